/*
 * List adapter that turns parallel title and icon arrays into rows inflated from the program_item
 * layout, and counts row taps to show a StartApp interstitial ad at a fixed interval. Each row
 * gets its own ItemClickListener, which opens the browser screen and then calls
 * countClickAndShowAd.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.applovin.sdk.AppLovinSdk;
import com.startapp.android.publish.StartAppAd;

public class NewspaperAdapter extends BaseAdapter {

    Context context;
    String[] titles;
    int[] icons;
    private static LayoutInflater inflater = null;
    /**
     * With 6, taps 1 to 4 do nothing, tap 5 preloads the ad, and tap 6 shows it and resets the
     * count to 0, so the cycle repeats every six taps.
     */
    private int adInterval = 6;
    private int clickCount = 0;
    private static int sectionIndex = 0;
    private static int rowCount = 2;
    private static int columnCount = 5;
    private StartAppAd startAppAd;
    // preloads the interstitial one click before it is due, then shows it
    final void countClickAndShowAd() {
        clickCount++;
        if ( clickCount == adInterval - 1) {
            startAppAd.loadAd();
        }
        if ( clickCount == adInterval) {
            clickCount = 0;
            startAppAd.showAd(new AdClosedListener(this));
        }
    }
    public NewspaperAdapter(MainActivity mainActivity, String[] titles, int[] icons) {
        this.titles = titles;
        context = mainActivity;
        this.icons = icons;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        startAppAd = new StartAppAd(context);
        AppLovinSdk.a(context);
    }

    @Override
    public int getCount() {        return titles.length;    }

    @Override
    public Object getItem(int i) {        return i;    }

    @Override
    public long getItemId(int i) {        return i;    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder(this);
        View rowView;
        rowView = inflater.inflate( R.layout.program_item, null);

        holder.title = rowView.findViewById(R.id.program_title);
        holder.icon = rowView.findViewById(R.id.program_icon);

        holder.title.setText(titles[i]);
        // icons must be at least as long as titles, because getCount uses titles.length and this
        // line indexes icons with the same i.
        holder.icon.setImageResource(icons[i]);

        rowView.setOnClickListener(new ItemClickListener(this, i));
        return rowView;

    }
}
