package com.velsatra.apps.beritakoranindonesia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class BrowserWebViewClient extends WebViewClient {
    BrowserWebViewClient(MainBrowserActivity2 mainBrowserActivity2) {
        super();
        activity = mainBrowserActivity2;
    }

    final MainBrowserActivity2 activity;

    @Override
    public void onPageFinished(WebView view, String url) {
        // Every finished page hides the progress bar and is saved as the last link.
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.saveLastLink();
        // pageCount moves from 0 to 1 only while interstitials are enabled; any other value is
        // left unchanged.
        if ( activity.pageCount == 0 && activity.interstitialEnabled ) {
            activity.pageCount = 1;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Any load error shows the connection message and closes the screen.
        Toast.makeText(activity.getApplicationContext(), activity.connectionErrorMessage, Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true means the web view never loads a URL by itself. tel: opens the dialer;
        // http: and https: are loaded here with the progress bar shown; any other scheme (mail,
        // app links) is handed to the app that views it, and the page stays when there is none.
        if ( url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(intent);
        } else if ( url.startsWith("http:") || url.startsWith("https:") ) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.webView.loadUrl(url);
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
            }
        }
        return true;
    }

}
