package com.velsatra.apps.beritakoranindonesia;

import android.util.Log;

import com.startapp.android.publish.StartAppAd;

/**
 * Called back when a shown interstitial closes; the list is then in front again on its own.
 */
class AdClosedListener implements StartAppAd.AdListener {
    final NewspaperAdapter adapter;

    AdClosedListener(NewspaperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        Log.d("AdClosedListener", "Interstitial closed");
    }
}
