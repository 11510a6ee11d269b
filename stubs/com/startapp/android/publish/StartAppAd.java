/*
 * Stand-in for the StartApp ad SDK's interstitial, which is not rebuilt here. It shows no real
 * ad: loadAd() marks one as loaded, and showAd() "shows" a loaded one and at once calls the
 * listener back as that ad closes. Each step is logged under the tag "StartAppAd".
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    /** Called back when a shown ad closes. */
    public interface AdListener {
        void onAdClosed();
    }

    private static final String TAG = "StartAppAd";
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        loaded = true;
        Log.d(TAG, "loadAd");
    }

    public void showAd(AdListener listener) {
        if (!loaded) {
            Log.d(TAG, "showAd: no ad loaded");
            return;
        }
        loaded = false;
        Log.d(TAG, "showAd");
        listener.onAdClosed();
    }
}
