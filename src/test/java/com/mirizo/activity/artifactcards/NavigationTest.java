/*
 * Switches MainActivity's bottom navigation between settings, decks and home against the stub API,
 * and checks what each page shows. select idles the main looper after each switch, and page reads
 * the fragment that MainFragment holds in app_holder.
 */
package com.mirizo.activity.artifactcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Rule
    public StubApi api = new StubApi();

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void settingsShowItsToolbarAndTheAddresses() {
        select(R.id.artifact_settings);

        Toolbar toolbar = activity.findViewById(R.id.toolbar_settings);
        assertTrue(toolbar.isShown());
        assertEquals("Settings", toolbar.getTitle().toString());
        assertEquals("Settings", activity.getSupportActionBar().getTitle().toString());
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) page();
        assertEquals(2, settings.getPreferenceScreen().getPreferenceCount());
        // StubApi wrote these addresses before the activity started, so the preferences show the
        // stub server's url and its prices.json path.
        assertEquals(api.url, ((EditTextPreference) settings.findPreference("api_url")).getText());
        assertEquals(api.url + "prices.json", ((EditTextPreference) settings.findPreference("prices_url")).getText());
    }

    @Test
    public void decksAndBackToTheCards() {
        View cards = activity.findViewById(R.id.card_holder);
        select(R.id.artifact_deck);
        // While the deck page shows, the card holder is taken out of the layout, not just covered.
        assertEquals(View.GONE, cards.getVisibility());
        assertTrue(activity.findViewById(R.id.add_deck_view).isShown());

        select(R.id.artifact_home);
        assertEquals(View.VISIBLE, cards.getVisibility());
        // Going home empties app_holder, so no page fragment remains over the cards.
        assertEquals(null, page());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertTrue(tabs.isShown());
        assertEquals(5, tabs.getTabCount());
    }

    private void select(int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        // The navigation change posts its fragment work, and idling applies it before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page shown over the cards, or null. */
    private Fragment page() {
        // The lookup goes through MainFragment's child manager, because the pages are nested
        // there.
        return activity.getSupportFragmentManager().findFragmentByTag("MainFragment")
                .getChildFragmentManager().findFragmentById(R.id.app_holder);
    }
}
