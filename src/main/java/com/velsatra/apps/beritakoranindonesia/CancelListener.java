/*
 * Negative-button handler for the update dialog; its click does nothing beyond the dialog closing
 * itself.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;

    CancelListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
