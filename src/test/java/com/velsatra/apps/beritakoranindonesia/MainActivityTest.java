/*
 * Launches MainActivity under Robolectric again and again and checks what each launch and tap
 * does: the list of sources, opening a source with the ad cadence from the ad library's log lines,
 * and the two launch-count prompts. Launches within one test share their saved counts, so each
 * prompt test counts launches from its first line. Prompts are found by their text and read
 * through fixed child positions (text, then action, then cancel).
 */
package com.velsatra.apps.beritakoranindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        // setup() runs the full start-up, so each call counts as one launch and runs the prompts
        // and the update check again.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        // Builds the row fresh from the adapter with no recycled view, so it carries the adapter's
        // own click handling for that position.
        return list.getAdapter().getView(position, null, list);
    }

    /** The prompt's view group: its text, then its action button, then its cancel button. */
    private static ViewGroup prompt(Dialog dialog) {
        // The dialog's content frame holds the prompt layout as its first child; callers rely on
        // its child order 0, 1, 2.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** How many prompts with the given text have been shown in this test. */
    private static long promptsShown(MainActivity activity, int textId) {
        String text = activity.getString(textId);
        // Counts every dialog shown so far in the test, not just the latest, so a prompt cancelled
        // on one launch and shown again on the next gives 2.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> text.equals(((TextView) prompt(d).getChildAt(0)).getText().toString())).count();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void launchListsEverySourceWithItsTitleAndIcon() {
        MainActivity activity = launch();
        assertEquals(28, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
        for (int i = 0; i < 28; i++) {
            View row = row(activity, i);
            assertEquals(NewsSources.names[i], ((TextView) row.findViewById(R.id.program_title)).getText().toString());
            ImageView icon = row.findViewById(R.id.program_icon);
            assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void everyTapOpensItsRowAndEverySixthShowsTheInterstitial() {
        MainActivity activity = launch();
        // Twelve taps cover two full cycles of six, so the ad pattern must repeat.
        for (int tap = 1; tap <= 12; tap++) {
            // Clearing the log first means each tap's checks see only that tap's lines.
            ShadowLog.clear();
            row(activity, 3).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainBrowserActivity2.class.getName(), started.getComponent().getClassName());
            assertEquals(3, started.getIntExtra("position", -1));
            // Maps taps 1 to 12 onto 1 to 6: tap 5 gives 5 and an ad is loaded, tap 12 gives 6 and
            // the loaded ad is shown; showAd calls its listener at once, so the close is logged on
            // the same tap.
            int inCycle = (tap - 1) % 6 + 1;
            assertEquals("tap " + tap, inCycle == 5, logged("StartAppAd", "loadAd"));
            assertEquals("tap " + tap, inCycle == 6, logged("StartAppAd", "showAd"));
            assertEquals("tap " + tap, inCycle == 6, logged("AdClosedListener", "Interstitial closed"));
        }
    }

    @Test
    public void ratePromptShowsFromTheFifthLaunchUntilRatedAndCancelOnlyDismisses() {
        for (int i = 1; i <= 4; i++) {
            launch();
        }
        // No dialog at all is expected, so neither prompt may show before the fifth launch.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        MainActivity fifth = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, promptsShown(fifth, R.string.st_ratetext));
        // Child 2 is cancel: it must close the dialog and start nothing, and the prompt comes back
        // on the next launch.
        prompt(dialog).getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(fifth).getNextStartedActivity());

        MainActivity sixth = launch();
        assertEquals(2, promptsShown(sixth, R.string.st_ratetext));
        // Child 1 is the rate action, which opens the app's store page with ACTION_VIEW.
        prompt(ShadowDialog.getLatestDialog()).getChildAt(1).performClick();
        Intent store = shadowOf(sixth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.velsatra.apps.beritakoranindonesia",
                store.getDataString());

        launch();
        // After rating, two more launches add no rate prompt, so the count stays at 2.
        assertEquals(2, promptsShown(launch(), R.string.st_ratetext));
    }

    @Test
    public void moreAppsPromptShowsFromTheTwentiethLaunchUntilViewedAndCancelOnlyDismisses() {
        MainActivity activity = null;
        for (int i = 1; i <= 19; i++) {
            activity = launch();
        }
        // Counted by text because the rate prompt already shows from the fifth launch on.
        assertEquals(0, promptsShown(activity, R.string.st_moreappstext));

        activity = launch();
        assertEquals(1, promptsShown(activity, R.string.st_moreappstext));
        prompt(ShadowDialog.getLatestDialog()).getChildAt(2).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity = launch();
        assertEquals(2, promptsShown(activity, R.string.st_moreappstext));
        prompt(ShadowDialog.getLatestDialog()).getChildAt(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", page.getDataString());
        // After the action the saved launch count must be 0; the -1 default would fail this if the
        // key were missing.
        assertEquals(0, activity.getSharedPreferences("com.velsatra.apps.beritakoranindonesiamoreapps", Context.MODE_PRIVATE)
                .getLong("launch_count", -1));

        assertEquals(2, promptsShown(launch(), R.string.st_moreappstext));
    }
}
