/*
 * Positive-button handler for the location prompt. It grants the origin location access, stores a
 * geoLocation flag of true in the MyPref preferences, shows the progress bar and reloads the page
 * so it runs again with access.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;

class GeoAllowListener implements DialogInterface.OnClickListener {
    GeoAllowListener(GeoChromeClient geoChromeClient, GeolocationPermissions.Callback callback, String origin) {
        owner = geoChromeClient;
        this.callback = callback;
        this.origin = origin;
    }

    final GeoChromeClient owner;
    private final GeolocationPermissions.Callback callback;
    private final String origin;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The third argument, true, asks the web view to keep this grant for the origin rather
        // than ask again.
        callback.invoke(origin,true,true);
        SharedPreferences prefs = owner.activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("geoLocation", true);
        editor.commit();
        Log.d(owner.activity.logTag, "GeoLocation = true");
        owner.activity.progressBar.setVisibility(View.VISIBLE);
        owner.activity.reloadPage();
    }
}
