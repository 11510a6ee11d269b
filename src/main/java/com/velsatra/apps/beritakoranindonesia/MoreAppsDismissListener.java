/*
 * Cancel-button handler for the more-apps dialog; it only dismisses the dialog and leaves
 * launch_count unchanged.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.app.Dialog;
import android.view.View;

class MoreAppsDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    MoreAppsDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
