/*
 * View-apps button handler: opens the developer's store page, closes the dialog and resets
 * launch_count to zero, so the prompt waits another full run of launches before it appears again.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class MoreAppsOpenListener implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;
    private final SharedPreferences.Editor editor;

    MoreAppsOpenListener(Context context, Dialog dialog, SharedPreferences.Editor editor) {
        this.context = context;
        this.dialog = dialog;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
        dialog.dismiss();
        // The editor is the one checkMoreApps created, so this reset lands in the same preferences
        // file that counts launches.
        editor.putLong("launch_count", 0);
        editor.commit();
    }
}
