/*
 * Checks the main screen's five card tabs, and that recreating MainActivity restores its
 * MainFragment instead of adding another one. The tagged helper counts fragments by tag, for this
 * test and for DeckDetailTest.
 */
package com.mirizo.activity.artifactcards;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public StubApi api = new StubApi();

    /** How many of the activity's fragments carry the tag. */
    static int tagged(FragmentActivity activity, String tag) {
        int count = 0;
        // Only the activity's own fragment manager is scanned, so fragments nested in child
        // managers are not counted.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tag.equals(fragment.getTag())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void startShowsTheFiveCardTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        // Tab order and titles are checked position by position.
        String[] titles = {"Heroes", "Spells", "Items", "Improvements", "Creeps"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void recreatedMainKeepsOneMainFragment() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        // One match means the restored MainFragment was reused rather than a second one added.
        assertEquals(1, tagged(main.get(), "MainFragment"));
    }
}
