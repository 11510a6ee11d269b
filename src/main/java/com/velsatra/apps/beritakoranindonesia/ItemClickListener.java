/*
 * Row click handler: opens MainBrowserActivity2 with this row's fixed position as the position
 * extra, then counts the tap toward the adapter's interstitial ad schedule.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.content.Intent;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final NewspaperAdapter adapter;
    private final int position;

    ItemClickListener(NewspaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent mainbrowser = new Intent(adapter.context, MainBrowserActivity2.class);
        mainbrowser.putExtra("position", position);
        adapter.context.startActivity(mainbrowser);
        adapter.countClickAndShowAd();
    }
}
