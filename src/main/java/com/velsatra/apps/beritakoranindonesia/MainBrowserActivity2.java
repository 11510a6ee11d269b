package com.velsatra.apps.beritakoranindonesia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The browser screen: loads the news source at the "position" extra in its own WebView.
 */
public class MainBrowserActivity2 extends Activity {
    WebView webView;
    ProgressBar progressBar;
    int pageCount = 0;
    boolean interstitialEnabled = true;
    String connectionErrorMessage;
    String logTag = "MainBrowserActivity2";
    boolean geoLocationAllowed = false;
    String appName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        appName = getString(R.string.app_name);
        connectionErrorMessage = getString(R.string.connection_error);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);

        // The location prompt needs both JavaScript and geolocation.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new GeoChromeClient(this));
        findViewById(R.id.close_button).setOnClickListener(new CloseClickListener(this));

        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(NewsSources.urls[getIntent().getIntExtra("position", 0)]);
    }

    /**
     * Stores the current page in the "MyPref" preferences that the location code uses.
     */
    void saveLastLink() {
        getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit()
                .putString("lastLink", webView.getUrl()).commit();
    }

    /**
     * Loads the saved link again, or the current page when none is saved.
     */
    void reloadPage() {
        webView.loadUrl(getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE)
                .getString("lastLink", webView.getUrl()));
    }
}
