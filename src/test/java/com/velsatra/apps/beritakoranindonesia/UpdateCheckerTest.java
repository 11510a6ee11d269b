/*
 * Runs the launch-time update check against a local HTTP server bound to the port of the app's
 * update_url, which answers each request with whatever the test last wrote to a temporary JSON
 * file. Each test writes a reply, launches MainActivity and then looks for the update dialog and
 * what its OK button opens. The background request runs inline and its result is delivered by
 * idling the main looper.
 */
package com.velsatra.apps.beritakoranindonesia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    /**
     * The store link the OK button should open when the reply's market URL is usable.
     */
    private static final String MARKET_URL = "market://details?id=com.velsatra.apps.beritakoranindonesia";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Path versionFile;
    private HttpServer server;

    /** Serves a version file at the update URL that the app reads; the check runs inline. */
    @Before
    public void startUpdateServer() throws IOException {
        // Runs each AsyncTask's background work at once on the calling thread, so the request is
        // done before setup() returns; its result is still posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        versionFile = folder.newFile("version.json").toPath();
        String updateUrl = RuntimeEnvironment.getApplication().getString(R.string.update_url);
        // The port comes from the app's own update URL, so the app's request reaches this server;
        // the file is read on each request, so serve() can change the reply between launches.
        server = UpdateServer.start(Uri.parse(updateUrl).getPort(), versionFile);
    }

    @After
    public void stopUpdateServer() {
        // stop(0) frees the port at once for the next test's server.
        server.stop(0);
    }

    private void serve(String reply) throws IOException {
        Files.write(versionFile, reply.getBytes(UTF_8));
    }

    private static String version(String versionCode, String marketUrl) {
        // Builds a reply in the shape the check reads, with the version code as a string under
        // "data".
        return "{\"data\": {\"packageName\": \"com.velsatra.apps.beritakoranindonesia\", \"versionCode\": \""
                + versionCode + "\", \"message\": \"Versi baru tersedia\", \"downloadURL\": \"http://localhost/app.apk\","
                + " \"marketURL\": \"" + marketUrl + "\", \"oklabel\": \"Perbarui\", \"cancellabel\": \"Nanti\"}}";
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling delivers the posted result, which is when the update dialog gets shown.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks OK on the update dialog and returns the URL that it opens. */
    private static String acceptUpdate(MainActivity activity) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before reading the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    @Test
    public void aHigherVersionOnTheServerOffersTheUpdateOnLaunch() throws IOException {
        serve(version("2", MARKET_URL));
        MainActivity activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Versi baru tersedia", shadowOf(dialog).getMessage().toString());
        assertEquals("Perbarui", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Nanti", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(MARKET_URL, acceptUpdate(activity));
    }

    @Test
    public void aMarketUrlUnderThreeCharactersFallsBackToTheDownloadUrl() throws IOException {
        // "m" has one character, under the three the check needs, so OK opens the download URL
        // instead.
        serve(version("2", "m"));
        assertEquals("http://localhost/app.apk", acceptUpdate(launch()));
    }

    @Test
    public void noUpdateIsOfferedForAnEqualVersionAnIncompleteReplyOrNoServer() throws IOException {
        // An equal version, a reply under "version" instead of "data", "data" with no version
        // code, and text that is not JSON; the last makes getJsonFromUrl return null.
        for (String reply : new String[] { version("1", MARKET_URL), "{\"version\": {\"versionCode\": \"2\"}}",
                "{\"data\": {\"packageName\": \"com.velsatra.apps.beritakoranindonesia\"}}", "not json" }) {
            serve(reply);
            launch();
            // Dialogs stay recorded within a test, so null here means none was shown on any launch
            // of the loop so far.
            assertNull(reply, ShadowAlertDialog.getLatestAlertDialog());
        }
        // With the server stopped the request fails and getJsonFromUrl returns null; the launch
        // must still build the full list with no dialog.
        server.stop(0);
        MainActivity activity = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(28, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void noNetworkMakesNoRequest() throws IOException {
        serve(version("2", MARKET_URL));
        Context app = RuntimeEnvironment.getApplication();
        // No active network: even though the served reply would offer an update, no dialog may
        // appear.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
