/*
 * Robolectric tests for the content screens backed by LocalStorageHandler: the dua list, hadith
 * categories and their entries, and the favourites screen. They also check that starting the home
 * screen seeds the database. Each test starts MainActivity first, since that fills the tables. It
 * then reads and clicks rows built through the adapters' getView. AsyncTask work runs inline
 * before every test so lists are filled when setup returns. The static helpers here are reused by
 * AzanTest.
 */
package com.galnonor.ltech.islamickotha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;
import com.galnonor.ltech.islamickotha.duaToththo.dua_activity;
import com.galnonor.ltech.islamickotha.favorite.favorite_activity;
import com.galnonor.ltech.islamickotha.thotho.thotho_activity;
import com.galnonor.ltech.islamickotha.thotho.thotho_list_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the returned screen is ready
     * to read and click.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Extras come as alternating key and value pairs, so with(X, "PAGE", "Thotho") adds one string
     * extra. An odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    static Intent with(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /**
     * The list screens tested here all keep their list under the id gridView1.
     */
    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.gridView1);
    }

    /**
     * Asks the adapter to build the row with no recycled view. This way rows can be read and
     * clicked whether or not the ListView has laid them out, and the click listeners are the ones
     * the adapter sets.
     */
    static View row(Activity a, int position) {
        ListView list = list(a);
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Reads the count and closes the cursor so no test leaves a cursor open.
     */
    static int count(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void homeLoadsTheShippedContentOnlyIntoAnEmptyTable() {
        LocalStorageHandler db = new LocalStorageHandler(RuntimeEnvironment.getApplication());
        // A fresh app has an empty table, so get_max_id returns no rows.
        assertEquals(0, count(db.get_max_id()));
        start(MainActivity.class, null);
        // The first home start seeds 6 duas and 3 hadith categories.
        assertEquals(6, count(db.get_dua()));
        assertEquals(3, count(db.get_thotho_category()));
        // Home is started again after the delete. Counts of 1 dua and 0 entries show the remaining
        // rows were not refilled to 6 and 3.
        db.delete("");
        start(MainActivity.class, null);
        assertEquals(1, count(db.get_dua()));
        assertEquals(0, count(db.get_thotho("%")));
    }

    @Test
    public void duaListShowsDuasWithFavouriteAndShare() {
        start(MainActivity.class, null);
        dua_activity duas = start(dua_activity.class, null);
        // One row for each of the six seeded duas.
        assertEquals(6, list(duas).getAdapter().getCount());
        View first = row(duas, 0);
        assertEquals("পিতা-মাতার জন্য দোয়া", text(first, R.id.AlbumTitelName));
        assertTrue(text(first, R.id.description).contains("১৭:২৪"));

        // Favouriting hides the row's add button and makes this dua the first favourite.
        first.findViewById(R.id.add_favor).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.add_favor).getVisibility());
        favorite_activity favourites = start(favorite_activity.class, null);
        assertEquals("পিতা-মাতার জন্য দোয়া", text(row(favourites, 0), R.id.AlbumTitelName));

        // The share chooser's inner intent text starts with the title followed by " : ".
        first.findViewById(R.id.button_share).performClick();
        Intent share = shadowOf(duas).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("পিতা-মাতার জন্য দোয়া : "));
    }

    @Test
    public void hadithCategoriesListOnlyTheirOwnEntries() {
        start(MainActivity.class, null);
        thotho_activity categories = start(thotho_activity.class, null);
        assertEquals(3, list(categories).getAdapter().getCount());
        View first = row(categories, 0);
        // A category row shows a two-digit serial in iconId and the name, with a leading space, in
        // arbi.
        assertEquals("01", text(first, R.id.iconId));
        assertEquals(" আখলাক", text(first, R.id.arbi));

        // Clicking position 1 passes the second category's name as the CATEGORY extra.
        // thotho_list_activity then lists only that category's two entries, in the order asserted.
        list(categories).performItemClick(first, 1, 1);
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals("নামাজ", open.getStringExtra("CATEGORY"));
        thotho_list_activity entries = start(thotho_list_activity.class, open);
        assertEquals(2, list(entries).getAdapter().getCount());
        assertEquals("জামাতে নামাজের মর্যাদা", text(row(entries, 0), R.id.AlbumTitelName));
        assertEquals("পাঁচ ওয়াক্ত নামাজের দৃষ্টান্ত", text(row(entries, 1), R.id.AlbumTitelName));

        // Home on the entries screen goes up by starting the category list.
        entries.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(thotho_activity.class.getName(), shadowOf(entries).getNextStartedActivity().getComponent().getClassName());

        // A category with no entries leaves the list with no adapter rather than an empty one.
        thotho_list_activity none = start(thotho_list_activity.class, with(thotho_list_activity.class, "CATEGORY", "রোজা"));
        assertNull(list(none).getAdapter());
    }

    @Test
    public void favouritesFromBothListsUnfavouriteToastAndUp() {
        start(MainActivity.class, null);
        // Favourites the sixth dua (index 5) and the first entry of one category, so the
        // favourites screen holds one of each.
        row(start(dua_activity.class, null), 5).findViewById(R.id.add_favor).performClick();
        row(start(thotho_list_activity.class, with(thotho_list_activity.class, "CATEGORY", "ঈমান")), 0)
                .findViewById(R.id.add_favor).performClick();

        // PAGE and CATEGORY decide where Home returns. With PAGE Thotho it starts
        // thotho_list_activity and passes CATEGORY on.
        favorite_activity favourites = start(favorite_activity.class, with(favorite_activity.class, "PAGE", "Thotho", "CATEGORY", "ঈমান"));
        assertEquals(2, list(favourites).getAdapter().getCount());
        // The hadith favourite is listed before the dua, although it was added second.
        assertEquals("ভাইয়ের জন্য যা পছন্দ", text(row(favourites, 0), R.id.AlbumTitelName));
        assertEquals("ঘুমানোর আগের দোয়া", text(row(favourites, 1), R.id.AlbumTitelName));
        // Clicking the button on a listed favourite removes it without a toast. The next screen's
        // count drops from 2 to 1.
        row(favourites, 0).findViewById(R.id.add_favor).performClick();
        assertEquals(0, ShadowToast.shownToastCount());

        favourites.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent up = shadowOf(favourites).getNextStartedActivity();
        assertEquals(thotho_list_activity.class.getName(), up.getComponent().getClassName());
        assertEquals("ঈমান", up.getStringExtra("CATEGORY"));

        favourites = start(favorite_activity.class, with(favorite_activity.class, "PAGE", "DuaActivity"));
        assertEquals(1, list(favourites).getAdapter().getCount());
        // Removing the last favourite empties the table for the MainActivity case below.
        row(favourites, 0).findViewById(R.id.add_favor).performClick();
        favourites.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(dua_activity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());

        // With no favourites the adapter is null and exactly one toast appears. PAGE MainActivity
        // sends Home to the home screen.
        favourites = start(favorite_activity.class, with(favorite_activity.class, "PAGE", "MainActivity"));
        assertNull(list(favourites).getAdapter());
        assertEquals(1, ShadowToast.shownToastCount());
        favourites.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
    }
}
