/*
 * Rate-button handler: opens this app's store listing and closes the dialog. It then sets dntshow
 * to true through the editor from checkRateApp, so every later checkRateApp returns before
 * counting.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateOpenListener implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;
    private final SharedPreferences.Editor editor;

    RateOpenListener(Context context, Dialog dialog, SharedPreferences.Editor editor) {
        this.context = context;
        this.dialog = dialog;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.velsatra.apps.beritakoranindonesia")));
        dialog.dismiss();
        editor.putBoolean("dntshow", true);
        editor.commit();
    }
}
