/*
 * Negative-button handler for the location prompt: it refuses the origin location access, and with
 * retain false no decision is remembered for later requests.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

class GeoDenyListener implements DialogInterface.OnClickListener {
    GeoDenyListener(GeoChromeClient owner, GeolocationPermissions.Callback callback, String origin) {
        this.owner = owner;
        this.callback = callback;
        this.origin = origin;
    }
    final GeoChromeClient owner;
    private final GeolocationPermissions.Callback callback;
    private final String origin;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.invoke(origin,false,false);
    }
}
