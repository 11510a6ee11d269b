/*
 * Not-now handler for the rating dialog; it only dismisses the dialog, so dntshow stays false.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.app.Dialog;
import android.view.View;

class RateDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    RateDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
