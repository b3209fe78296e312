/*
 * Tests youtube_activity and GooglePlacesActivity against a local HTTP server. The server runs as
 * a separate Java process from stubs/server/StandInServer.java, on the port of the places_base_url
 * string. AsyncTasks run inline, so after setup and one idle of the main looper the list holds
 * rows built from the server's replies. Each test checks the shown rows, the fetched image width
 * and the VIEW intent a tap starts. The server process is destroyed after every test.
 */
package com.galnonor.ltech.islamickotha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnonor.ltech.islamickotha.googleplacesdetail.GooglePlacesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The videos and mosques screens against the stand-in stubs/server/StandInServer.java. */
@RunWith(RobolectricTestRunner.class)
public class NetworkListsTest {

    /**
     * The current test's server process. It stays null when a test starts none, and stopServer
     * then skips it.
     */
    private Process server;

    @Before
    public void runAsyncTasksAtOnce() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() throws InterruptedException {
        if (server != null) {
            server.destroy();
            // Waits for the process to exit so its port is free before the next test starts a
            // server.
            server.waitFor();
        }
    }

    /** Starts the stand-in on the port the app's strings name and waits until it answers. */
    private void startServer(String... dataDir) throws Exception {
        // The port comes from the app's own URL string, so the app's requests reach this server.
        // Any dataDir is appended as an extra argument.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.places_base_url)).getPort();
        // Runs the source file directly with the java launcher of the JDK running the tests.
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "stubs/server/StandInServer.java", "" + port));
        cmd.addAll(Arrays.asList(dataDir));
        // Stdout is discarded so a full pipe cannot block the server. Stderr goes to the test's
        // own output.
        server = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Tries to connect every 100 ms and rethrows the last error after 602 failed attempts,
        // about 60 seconds.
        for (int i = 0; ; i++) {
            try {
                new Socket("localhost", port).close();
                return;
            } catch (IOException e) {
                if (i > 600) throw e;
                Thread.sleep(100);
            }
        }
    }

    private ListView list(Class<? extends Activity> screen) {
        ListView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.gridView1);
        // Runs results posted to the main thread, such as the adapter being set, before the list
        // is read.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int imageWidth(View row) {
        // The bitmap width tells a served image from the 4-pixel-wide placeholder.
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.iconId)).getDrawable()).getBitmap().getWidth();
    }

    /**
     * Clicks the laid-out row at that position and reads the next started intent from the
     * application's shadow.
     */
    private static Intent tap(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void videosListTheFeedWithThumbnailsAndOpenTheTappedVideo() throws Exception {
        startServer();
        ListView list = list(youtube_activity.class);

        // Three laid-out rows, one for each video in the feed.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("নামাজ শিক্ষা", text(row, R.id.AlbumTitelName));
        assertEquals("দুই রাকাত নামাজ ধাপে ধাপে", text(row, R.id.description));
        assertEquals(16, imageWidth(row)); // the served 16x9 thumbnail, not the 4x4 placeholder

        // Tapping a row opens its link with ACTION_VIEW.
        Intent open = tap(list, 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://www.youtube.com/results?search_query=namaz+shikkha", open.getDataString());
    }

    @Test
    public void mosquesListOnlyThoseWithinTheRadiusAndOpenTheTappedPlace() throws Exception {
        startServer();
        ListView list = list(GooglePlacesActivity.class);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.AlbumTitelName));
        }
        // Baitul Mukarram (2.3 km) and Lalbagh's mosque (2.5 km) lie outside, Ahsan Manzil is no mosque
        assertEquals(Arrays.asList("Star Mosque (Tara Masjid)", "Binat Bibi Mosque", "Chawkbazar Shahi Mosque"), names);
        // Row 1 shows the place's area as its description and an 8-pixel-wide served image.
        assertEquals("Narinda, Dhaka", text(list.getChildAt(1), R.id.description));
        assertEquals(8, imageWidth(list.getChildAt(1)));

        Intent open = tap(list, 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The geo URI carries the tapped place's coordinates, with its name percent-encoded as the
        // label.
        assertEquals("geo:0,0?q=23.7135,90.4194(Binat%20Bibi%20Mosque)", open.getDataString());
    }

    @Test
    public void aSearchWithNoMatchShowsAnEmptyList() throws Exception {
        // Neither place passes the filter: one is no mosque and the other lies outside the radius.
        // The screen then sets no adapter and lays out no rows.
        Path data = Files.createTempDirectory("places");
        Files.writeString(data.resolve("places.txt"), "Ahsan Manzil|Kumartoli|23.7086|90.4060|museum\n"
                + "Baitul Mukarram|Paltan|23.7298|90.4127|mosque\n");
        startServer(data.toString());
        ListView list = list(GooglePlacesActivity.class);

        assertNull(list.getAdapter());
        assertEquals(0, list.getChildCount());
    }
}
