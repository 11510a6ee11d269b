/*
 * Click handler that finishes the browser activity it was built with, closing that screen when the
 * bound view is tapped.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    CloseClickListener(MainBrowserActivity2 mainBrowserActivity2) {
        activity = mainBrowserActivity2;
    }
    final MainBrowserActivity2 activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
