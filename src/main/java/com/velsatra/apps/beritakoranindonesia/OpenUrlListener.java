/*
 * Positive-button handler for the update dialog: it starts a view intent for the chosen market or
 * download URL from the checker's context.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;
    private final String url;

    OpenUrlListener(UpdateChecker checker, String url) {
        this.checker = checker;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        checker.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
