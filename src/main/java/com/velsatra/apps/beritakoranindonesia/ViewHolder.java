/*
 * Holds a row's title and icon views, which NewspaperAdapter.getView fills, plus the adapter that
 * created it.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    TextView title;
    ImageView icon;
    final NewspaperAdapter adapter;

    public ViewHolder(NewspaperAdapter newspaperAdapter) {
        super();
        adapter = newspaperAdapter;
    }
}
