/*
 * Robolectric tests for the azan alarm and the content details screen. The first test presses the
 * azan test button in Settings and checks that an alarm for AzanReceiver is set about ten seconds
 * ahead. It then fires that alarm and follows the posted notification into promo_details,
 * comparing the title with the database row named by the intent's id. The second test opens
 * promo_details for a known id and an unknown id, and checks the shown text, the favourite button
 * and the share chooser. It reads the favourites screen through ContentTest's static helpers.
 */
package com.galnonor.ltech.islamickotha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.alarm.AzanReceiver;
import com.galnonor.ltech.islamickotha.alarm.promo_details;
import com.galnonor.ltech.islamickotha.db_handler.LocalStorageHandler;
import com.galnonor.ltech.islamickotha.favorite.favorite_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AzanTest {

    /**
     * Returns the text of the TextView with this id. The cast fails if the id names another kind
     * of view.
     */
    static String text(promo_details screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void testAzanButtonSoundsTheAzanAndNotifiesWithinTenSeconds() {
        Context app = RuntimeEnvironment.getApplication();
        // Gives every media source a 1000 ms duration and no preparation delay, so Robolectric's
        // MediaPlayer shadow accepts the source and can play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Home is started first because it fills the database. The notification's row lookup below
        // depends on that data.
        Robolectric.buildActivity(MainActivity.class).setup();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Taken before the click so the measured lead includes any scheduling delay. The 9000 to
        // 11000 ms window allows one second either side of ten seconds.
        long before = System.currentTimeMillis();
        settings.findViewById(R.id.ajan_test).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        long ahead = alarm.triggerAtTime - before;
        assertTrue(String.valueOf(ahead), ahead >= 9000 && ahead <= 11000);
        // The alarm's PendingIntent must target AzanReceiver, so firing it below runs that
        // receiver.
        assertEquals(AzanReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // fireAlarm delivers the PendingIntent. Idling the main looper then runs whatever the
        // delivery queued, before the checks read the player and the notification.
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        // mediaPlayer is a static field of Settings, so the test can read it without a Settings
        // instance. The assertion expects the fired alarm to have started it.
        assertTrue(Settings.mediaPlayer.isPlaying());
        // The first posted notification must be on the azan channel. Its content intent must open
        // promo_details and carry an id extra.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("azan", posted.getChannelId());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(promo_details.class.getName(), open.getComponent().getClassName());
        // Column 1 of the matching row is the title that the details screen and the notification
        // text must both show.
        Cursor row = new LocalStorageHandler(app).get_singel_data_deatails(open.getStringExtra("id"));
        assertTrue(row.moveToFirst());
        promo_details details = Robolectric.buildActivity(promo_details.class, open).setup().get();
        assertEquals(row.getString(1), text(details, R.id.AlbumTitelName));
        assertEquals(row.getString(1), posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void contentDetailsShowsTheRowFavouritesAndSharesIt() {
        // Runs AsyncTask work on the calling thread so any loading it does finishes inside setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent open = new Intent(app, promo_details.class).putExtra("id", "10");
        // recreate() rebuilds the activity from its saved state, so the checks cover the text
        // after recreation.
        promo_details details = Robolectric.buildActivity(promo_details.class, open).setup().recreate().get();
        assertEquals("পাঁচ ওয়াক্ত নামাজের দৃষ্টান্ত", text(details, R.id.AlbumTitelName));
        assertTrue(text(details, R.id.description).endsWith("(সহিহ বুখারি: ৫২৮; সহিহ মুসলিম: ৬৬৭)"));

        // After the favourite click the button hides, and favorite_activity lists exactly that one
        // entry.
        details.findViewById(R.id.add_favor).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.add_favor).getVisibility());
        favorite_activity favourites = Robolectric.buildActivity(favorite_activity.class).setup().get();
        assertEquals(1, ContentTest.list(favourites).getAdapter().getCount());
        assertEquals("পাঁচ ওয়াক্ত নামাজের দৃষ্টান্ত", ContentTest.text(ContentTest.row(favourites, 0), R.id.AlbumTitelName));

        // The share click starts a chooser. Its EXTRA_INTENT is the inner send intent, which
        // carries the title as its subject.
        details.findViewById(R.id.button_share).performClick();
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("পাঁচ ওয়াক্ত নামাজের দৃষ্টান্ত", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // Id 99 has no row. The screen falls back to the home title with an empty description, and
        // a favourite click adds nothing, so the favourites count stays at 1.
        promo_details missing = Robolectric.buildActivity(promo_details.class, new Intent(app, promo_details.class).putExtra("id", "99")).setup().get();
        assertEquals("ইসলামিক কথা", text(missing, R.id.AlbumTitelName));
        assertEquals("", text(missing, R.id.description));
        missing.findViewById(R.id.add_favor).performClick();
        favourites = Robolectric.buildActivity(favorite_activity.class).setup().get();
        assertEquals(1, ContentTest.list(favourites).getAdapter().getCount());
    }
}
