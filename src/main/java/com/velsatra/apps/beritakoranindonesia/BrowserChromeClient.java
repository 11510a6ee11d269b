package com.velsatra.apps.beritakoranindonesia;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BrowserChromeClient extends WebChromeClient {
    public BrowserChromeClient(MainBrowserActivity2 mainBrowserActivity) {
        super();
        activity = mainBrowserActivity;
    }

    final MainBrowserActivity2 activity;

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Only a fully loaded page (progress 100) shows the web view and hides the progress bar.
        if ( progress == 100 ) {
            activity.webView.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
