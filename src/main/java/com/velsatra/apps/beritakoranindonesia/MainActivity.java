package com.velsatra.apps.beritakoranindonesia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * The launcher: lists the news sources, then runs the launch-time prompts and the update check.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new NewspaperAdapter(this, NewsSources.names, NewsSources.iconIds));

        RateAppPrompt.checkRateApp(this);
        MoreAppsPrompt.checkMoreApps(this);
        // doInBackground casts its params to String[], so they are passed as one.
        String updateUrl = getString(R.string.update_url);
        new UpdateChecker(updateUrl, this).execute(new String[] { updateUrl });
    }
}
