/*
 * Counts launches in the apprater preferences file and, from the fifth launch on, shows a plain
 * dialog asking the user to rate the app. checkRateApp stops for good once dntshow is true, which
 * RateOpenListener sets after it opens the store page. Cancelling leaves the flag false, so the
 * dialog comes back on the next call.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RateAppPrompt {
    private static final int usesBeforeRateLaunch = 5;

    public static void checkRateApp(Context context ) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        boolean dontshow = prefs.getBoolean("dntshow", false);
        if (dontshow)
            return;

        SharedPreferences.Editor editor = prefs.edit();
        // The first call stores 1; calls 5, 6 and onward each store the new count and show the
        // dialog, until the rate button sets dntshow.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        //Show the rate dialog
        if (launch_count >= usesBeforeRateLaunch) {
            showRateDialog(context, editor);
        }
        // Committed after the dialog is built; the dialog's rate button later commits its own
        // change through this same editor.
        editor.commit();
    }

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog rateDialog = new Dialog(context);
        Resources r = context.getResources();
        rateDialog.setTitle(r.getString(R.string.st_infodialogtitle));

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText(r.getString(R.string.st_ratetext));
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(context);
        b1.setText(r.getString(R.string.st_ratenowbutton));
        b1.setOnClickListener(new RateOpenListener(context, rateDialog, editor));
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText(r.getString(R.string.st_cancellabel));
        b2.setOnClickListener(new RateDismissListener(rateDialog));
        ll.addView(b2);

        rateDialog.setContentView(ll);
        rateDialog.show();
    }

}
