/*
 * Robolectric tests of the main screen's card jobs against the StubApi rule. They cover the first
 * download with its progress dialog, a later start that reads the database while the API cannot be
 * reached, the stats and taps of rows, search and colour filtering, and images loaded through
 * Glide. They also cover the errors for a database whose cards table is missing. The helpers wait
 * on observable state: cached pager pages with rows, each page's LoadState, and the latest toast.
 * Several tests end with waitLoaded so no download is still running when they return.
 */
package com.mirizo.activity.artifactcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirizo.activity.artifactcards.adapter.CardPagerAdapter;
import com.mirizo.activity.artifactcards.app.AppProviders;
import com.mirizo.activity.artifactcards.artifact.detail.ArtifactCardDetailActivity;
import com.mirizo.activity.artifactcards.artifact.main.ArtifactCardViewModel;
import com.mirizo.activity.artifactcards.db.ArtifactAppDatabase;
import com.mirizo.activity.artifactcards.image.glide.GlideHelper;
import com.mirizo.activity.artifactcards.image.glide.GlideRequests;
import com.mirizo.activity.artifactcards.util.LoadState;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The card jobs as a user runs them: first start, later starts, rows, search and filter, images. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class CardJobsTest {
    /**
     * The expected hero tab order for the stubbed data, the order the first test calls "by
     * attack".
     */
    private static final List<String> HEROES = Arrays.asList("Orrin Starweaver", "Selwyn Tidecaller",
            "Yrsa Mossbeard", "Brakka Ironhide", "Vesk the Hollow");

    @Rule
    public StubApi api = new StubApi();

    /** Shows the tab at position and returns its list once it has rows. */
    private static RecyclerView page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        CardPagerAdapter adapter = (CardPagerAdapter) pager.getAdapter();
        // A page exists only once the adapter has cached its fragment, and that fragment's view
        // must be the list with at least one row bound.
        StubApi.waitFor(() -> adapter.getCachedFragment(position) != null
                && ((RecyclerView) adapter.getCachedFragment(position).getView()).getChildCount() > 0);
        return (RecyclerView) adapter.getCachedFragment(position).getView();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the children laid out count, which the tall h900dp screen makes enough for
            // these lists.
            names.add(text(list.getChildAt(i), R.id.card_name));
        }
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until no tab is downloading any more. */
    private static void waitLoaded(MainActivity activity) {
        // The tabs are child fragments of the fragment tagged "MainFragment", and each owns its
        // ArtifactCardViewModel.
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (Fragment page : main.getChildFragmentManager().getFragments()) {
            LiveData<LoadState> state = ViewModelProviders.of(page).get(ArtifactCardViewModel.class).getLoadState();
            // A null value also passes, so a page that never started a download does not block the
            // wait.
            StubApi.waitFor(() -> state.getValue() != LoadState.LOADING);
        }
    }

    private static String deadAddress() throws Exception {
        // Binding port 0 and closing at once yields an address with nothing listening, so any call
        // there fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    private static int storedCards() {
        // Counts the rows really stored in the cards table, apart from the count kept in
        // RefreshPrefs.
        try (Cursor cursor = ArtifactAppDatabase.companion.getInstance().query("SELECT * FROM cards", null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void firstStartDownloadsSavesAllAndListsHeroesByAttack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog must be showing right after setup, before the download has ended.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertEquals("Downloading cards", shadowOf(dialog).getTitle());
        waitLoaded(activity);
        assertFalse(dialog.isShowing());
        // The stub data has 20 cards, and both the saved count and the table must hold all of
        // them.
        assertEquals(20, AppProviders.getRefreshPrefs().getCount());
        assertEquals(20, storedCards());
        assertEquals(HEROES, names(page(activity, 0)));
    }

    @Test
    public void laterStartReadsDatabaseAndUpdateWithoutApiShowsError() throws Exception {
        // A view model outside any activity does the first download, so the database and the count
        // are filled before the address is broken.
        ArtifactCardViewModel earlier = new ArtifactCardViewModel(RuntimeEnvironment.getApplication());
        earlier.loadCardsFromApi("Hero");
        StubApi.waitFor(() -> earlier.getLoadState().getValue() == LoadState.LOADED);
        // From here the API cannot be reached, so the tab lists below can only come from the
        // database.
        StubApi.point(deadAddress());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HEROES, names(page(activity, 0)));
        assertEquals(Arrays.asList("Cinder Rush", "Rootbind", "Molten Cleave", "Drowning Tide", "Starfall Echo",
                "Night Harvest"), names(page(activity, 1)));

        // The update button downloads again even though cards are stored, and the dead address
        // makes that download fail.
        activity.findViewById(R.id.updateCardsButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Any toast ends the wait; the next line checks that it is the API error, and the dialog
        // must be dismissed by then.
        StubApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_loading_from_api), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rowsShowTheirStatsAndATapOpensTheDetail() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView heroes = page(activity, 0);
        View orrin = heroes.getChildAt(0);
        assertEquals("Blue", text(orrin, R.id.card_color));
        // Orrin is blue, so the colour text uses the blue that Card.textColor gives for "Blue".
        assertEquals(Color.rgb(0x15, 0x65, 0xC0), ((TextView) orrin.findViewById(R.id.card_color)).getCurrentTextColor());
        assertEquals("Common", text(orrin, R.id.card_rarity));
        assertEquals(Arrays.asList("3", "8", "1"), Arrays.asList(text(orrin, R.id.card_attack_value),
                text(orrin, R.id.card_health_value), text(orrin, R.id.card_armor_value)));
        assertEquals(View.VISIBLE, orrin.findViewById(R.id.card_armor_image).getVisibility());
        // Brakka is the fourth hero, and both of its armor views must be gone.
        View brakka = heroes.getChildAt(3);
        assertEquals(View.GONE, brakka.findViewById(R.id.card_armor_value).getVisibility());
        assertEquals(View.GONE, brakka.findViewById(R.id.card_armor_image).getVisibility());
        // The second row of the third tab shows a gold cost of 9.
        assertEquals("9", text(page(activity, 2).getChildAt(1), R.id.card_gold_value));
        View creep = page(activity, 4).getChildAt(0);
        assertEquals(Arrays.asList("Ashfield Militia", "2", "1"), Arrays.asList(text(creep, R.id.card_name),
                text(creep, R.id.card_mana_value), text(creep, R.id.card_armor_value)));

        // Tapping the first hero's card view starts the detail with that card's id, 1004, as the
        // card_id extra.
        page(activity, 0).getChildAt(0).findViewById(R.id.root_cv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtifactCardDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1004", started.getStringExtra("card_id"));
        // Lets the tabs' downloads end before the test returns.
        waitLoaded(activity);
    }

    @Test
    public void searchAndColourNarrowTheLists() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView heroes = page(activity, 0);
        RecyclerView spells = page(activity, 1);
        EditText search = activity.findViewById(R.id.search_view);
        // isMatchQuery ignores case, so "tide" matches "Selwyn Tidecaller" and "Drowning Tide" and
        // no other name.
        search.setText("tide");
        StubApi.waitFor(() -> names(heroes).size() == 1 && names(spells).size() == 1);
        assertEquals(Arrays.asList("Selwyn Tidecaller"), names(heroes));
        assertEquals(Arrays.asList("Drowning Tide"), names(spells));
        // Clearing the query brings back all five heroes in their first order.
        search.setText("");
        StubApi.waitFor(() -> names(heroes).size() == 5);
        assertEquals(HEROES, names(heroes));
        // With red ticked, isMatchColor keeps only cards whose colorName is in the filter, which
        // leaves Brakka among the heroes.
        activity.findViewById(R.id.check_red).performClick();
        StubApi.waitFor(() -> names(heroes).size() == 1);
        assertEquals(Arrays.asList("Brakka Ironhide"), names(heroes));
        waitLoaded(activity);
    }

    @Test
    public void rowIconLoadsThroughGlideAfterThePlaceholder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView icon = page(activity, 0).getChildAt(0).findViewById(R.id.icon_iv);
        // Glide's cross-fade shows a TransitionDrawable. Layer 0 is the placeholder mark, and
        // layer 1 must be a loaded bitmap, not the mark again.
        StubApi.waitFor(() -> icon.getDrawable() instanceof TransitionDrawable);
        TransitionDrawable shown = (TransitionDrawable) icon.getDrawable();
        assertEquals(R.drawable.artifact_image_mark, shadowOf(shown.getDrawable(0)).getCreatedFromResId());
        assertTrue(shown.getDrawable(1) instanceof BitmapDrawable);
        assertNotEquals(R.drawable.artifact_image_mark, shadowOf(shown.getDrawable(1)).getCreatedFromResId());
        // GlideHelper.with must hand out the generated GlideRequests type.
        assertTrue(GlideHelper.with(activity) instanceof GlideRequests);
        waitLoaded(activity);
    }

    @Test
    public void failedSaveAndFailedReadShowTheirErrors() {
        // An in-memory database with its cards table dropped becomes the shared instance, so
        // saving the downloaded cards fails with the update error.
        ArtifactAppDatabase broken = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                ArtifactAppDatabase.class).build();
        broken.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE cards");
        ArtifactAppDatabase.companion.setInstance(broken);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitLoaded(first);
        assertEquals(first.getString(R.string.error_updating_local_db), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A count above 0 marks the cards as stored, so the next start reads the database, and the
        // missing table gives the read error.
        AppProviders.getRefreshPrefs().setCount(20);
        // Clearing the toasts makes the wait below see only the second start's toast.
        ShadowToast.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        StubApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(first.getString(R.string.error_loading_local_db), ShadowToast.getTextOfLatestToast());
    }
}
