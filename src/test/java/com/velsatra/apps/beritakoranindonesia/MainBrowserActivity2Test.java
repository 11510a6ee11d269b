/*
 * Tests the browser screen as opened by a real row tap on the launch screen, so the "position"
 * extra comes from the list. Robolectric's WebView only records the URL given to loadUrl, so the
 * tests call the installed WebViewClient and WebChromeClient callbacks by hand and then check the
 * last loaded URL, the progress bar, started intents and the "MyPref" preferences. The location
 * test depends on the page link saved when a page finishes, which the reload then uses.
 */
package com.velsatra.apps.beritakoranindonesia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainBrowserActivity2Test {

    /** Taps the row at the given position on the launch screen and opens what it starts. */
    private static MainBrowserActivity2 open(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        list.getAdapter().getView(position, null, list).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Building with the started intent is what passes the tapped position to onCreate.
        return Robolectric.buildActivity(MainBrowserActivity2.class, started).setup().get();
    }

    private static WebViewClient client(MainBrowserActivity2 browser) {
        // The client installed in onCreate, read back from the shadow so its callbacks can be
        // called directly.
        return shadowOf(browser.webView).getWebViewClient();
    }

    private static SharedPreferences myPref(MainBrowserActivity2 browser) {
        // The same preferences file that saveLastLink writes and reloadPage reads.
        return browser.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    @Test
    public void rowOpensItsSourceAndAFinishedPageHidesTheBarAndIsSaved() {
        MainBrowserActivity2 browser = open(1);
        assertEquals("http://kompas.com", shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());

        // onPageFinished is called by hand; it must hide the bar and save the page's URL as
        // "lastLink".
        client(browser).onPageFinished(browser.webView, "http://kompas.com");
        assertEquals(View.INVISIBLE, browser.progressBar.getVisibility());
        assertEquals("http://kompas.com", myPref(browser).getString("lastLink", null));
    }

    @Test
    public void telLinksOpenTheDialerWebLinksLoadInPlaceAndOtherSchemesOpenOutside() {
        MainBrowserActivity2 browser = open(0);
        WebView webView = browser.webView;
        // Finishing the first page hides the bar, so the tel and mailto checks can show those
        // links neither load a page nor show the bar.
        client(browser).onPageFinished(webView, NewsSources.urls[0]);

        // A true return means the WebView loads nothing itself; the number goes to the dialer
        // instead.
        assertTrue(client(browser).shouldOverrideUrlLoading(webView, "tel:0211234567"));
        Intent dial = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0211234567", dial.getDataString());
        assertEquals(NewsSources.urls[0], shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, browser.progressBar.getVisibility());

        assertTrue(client(browser).shouldOverrideUrlLoading(webView, "mailto:redaksi@example.com"));
        Intent mail = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:redaksi@example.com", mail.getDataString());
        assertEquals(NewsSources.urls[0], shadowOf(webView).getLastLoadedUrl());
        // With this set, starting an intent that no activity handles throws, so the whatsapp link
        // tests a scheme with no handler: the call must still return true and the screen must stay
        // open.
        shadowOf(browser.getApplication()).checkActivities(true);
        assertTrue(client(browser).shouldOverrideUrlLoading(webView, "whatsapp://send?text=berita"));
        assertFalse(browser.isFinishing());

        // Web links also return true, but they load in the same WebView and show the bar again.
        assertTrue(client(browser).shouldOverrideUrlLoading(webView, "https://news.example/a"));
        assertEquals("https://news.example/a", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
    }

    @Test
    public void aLoadErrorToastsAndTheCloseButtonCloses() {
        MainBrowserActivity2 failing = open(2);
        // A load error must show the connection error text as a toast and close the screen.
        client(failing).onReceivedError(failing.webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", NewsSources.urls[2]);
        assertEquals(failing.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertTrue(failing.isFinishing());

        MainBrowserActivity2 closing = open(2);
        closing.findViewById(R.id.close_button).performClick();
        assertTrue(closing.isFinishing());
    }

    private static AlertDialog askForLocation(MainBrowserActivity2 browser, List<Object[]> answers) {
        // The callback records each answer as origin, allow and retain, in the order given.
        shadowOf(browser.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(
                "https://maps.example/", (origin, allow, retain) -> answers.add(new Object[] { origin, allow, retain }));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt is titled with the app name that onCreate reads from resources.
        assertEquals(browser.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void locationPromptOkGrantsStoresAndReloadsAndDontAllowRefuses() {
        MainBrowserActivity2 browser = open(9);
        client(browser).onPageFinished(browser.webView, NewsSources.urls[9]);
        // Saves urls[9] as "lastLink", then moves to another page so a reload of the saved link
        // can be told apart from the current page.
        browser.webView.loadUrl("https://elsewhere.example/");
        assertTrue(browser.webView.getSettings().getJavaScriptEnabled());
        List<Object[]> answers = new ArrayList<>();

        askForLocation(browser, answers).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the button posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Object[] { "https://maps.example/", true, true }, answers.get(0));
        assertTrue(myPref(browser).getBoolean("geoLocation", false));
        // OK grants and keeps the permission, stores "geoLocation" as true and reloads the saved
        // link, not the current page, showing the bar.
        assertEquals(NewsSources.urls[9], shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());

        browser.webView.loadUrl("https://elsewhere.example/");
        // Hiding the bar first lets the check below tell whether a reload started.
        browser.progressBar.setVisibility(View.INVISIBLE);
        askForLocation(browser, answers).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Object[] { "https://maps.example/", false, false }, answers.get(1));
        // Refusing grants nothing and leaves the current page and the hidden bar as they were.
        assertEquals("https://elsewhere.example/", shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, browser.progressBar.getVisibility());
    }
}
