/*
 * Counts app launches in a private preferences file and, once the count reaches the threshold,
 * builds a plain dialog offering to view the developer's other apps. checkMoreApps is meant to be
 * called once per launch; it hands its editor to the dialog so the open button can reset the count
 * in the same file.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoreAppsPrompt {
    /**
     * Launch count at which the dialog starts to appear; below it checkMoreApps only stores the
     * count.
     */
    private static final int lncMoreApps = 20;

    public static void checkMoreApps(Context context ) {
        SharedPreferences prefs = context.getSharedPreferences("com.velsatra.apps.beritakoranindonesiamoreapps", Context.MODE_PRIVATE);
        boolean dontshow = prefs.getBoolean("dntshow", false);
        if (dontshow)
            return;

        SharedPreferences.Editor editor = prefs.edit();
        // The count is raised before the comparison: with nothing stored the first call writes 1,
        // the twentieth writes 20 and shows the dialog, and each later call shows it again until
        // the open button resets the count to 0.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        //Show the more apps dialog
        if (launch_count >= lncMoreApps) {
            showMoreAppsDialog(context, editor);
        }
        editor.commit();
    }

    public static void showMoreAppsDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog moreDialog = new Dialog(context);
        Resources r = context.getResources();
        moreDialog.setTitle(r.getString(R.string.st_infodialogtitle));

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText(r.getString(R.string.st_moreappstext));
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(context);
        b1.setText(r.getString(R.string.st_viewappsbutton));
        b1.setOnClickListener(new MoreAppsOpenListener(context, moreDialog, editor));
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText(r.getString(R.string.st_cancellabel));
        b2.setOnClickListener(new MoreAppsDismissListener(moreDialog));
        ll.addView(b2);

        moreDialog.setContentView(ll);
        moreDialog.show();
    }

}
