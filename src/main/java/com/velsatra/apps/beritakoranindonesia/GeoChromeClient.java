/*
 * Chrome client that answers a page's location request with a confirmation dialog. The Ok button
 * goes to GeoAllowListener and Don't Allow goes to GeoDenyListener; each holds the callback and
 * origin, so the web view's pending request gets its answer. Progress updates are ignored.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class GeoChromeClient extends WebChromeClient {
    public GeoChromeClient(MainBrowserActivity2 mainBrowserActivity2) {

        super();
        activity = mainBrowserActivity2;
    }

    final MainBrowserActivity2 activity;

    @Override
    public void onProgressChanged(WebView view, int progress) {

    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        Log.d(activity.logTag, "In the OnGeoLocationPermissions");
        SharedPreferences savedPreferences = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The stored flag is copied into the activity but does not decide whether the dialog
        // appears; the dialog is built and shown on every request.
        activity.geoLocationAllowed = savedPreferences.getBoolean("geoLocation", false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setIcon(R.drawable.ic_launcher).setTitle(activity.appName)
                .setMessage("Would Like to Use Your Current Location")
                .setPositiveButton("Ok", new GeoAllowListener(this,callback, origin))
                .setNegativeButton("Don't Allow", new GeoDenyListener(this,callback,origin)).create();
        alertDialog.show();

    }
}
