/*
 * Runs an update check in the background. doInBackground fetches JSON from the configured URL when
 * a network is connected, and onPostExecute compares data.versionCode with the installed
 * versionCode. When the remote code is higher, it shows a dialog linking to the market or download
 * URL. A missing network, fetch result or data object ends the check without any message.
 */
package com.velsatra.apps.beritakoranindonesia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker extends AsyncTask {
    /**
     * Sent as the request parameters; nothing here adds to it, so it stays empty.
     */
    private ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(1);
    private String url;
    Context context;

    private UpdateChecker() {
        super();
    }

	public UpdateChecker(String url, Context context) {
		super();
		this.url= url;
		this.context = context;
	}

	/**
	 * Returns null without any request when no network is connected. The urls argument is ignored;
	 * the constructor's url is sent with the empty params list.
	 */
	protected JSONObject requestVersionInfo(String... urls) {
        if (isNetworkAvailable(context)) {
            return new HttpJsonClient().getJsonFromUrl(this.url, this.params);
        } else {
            return null;
        }
    }

    protected void showUpdateDialog(JSONObject retdata) {
        if (retdata == null)
            return;

        int mversionCode = 1;
        String mversionName = "";
        String pname = "";


        try {
            // If the package lookup fails, mversionCode stays 1, so any remote code above 1 still
            // shows the dialog.
            mversionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            mversionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            pname = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        JSONObject data = null;
        try {
            data = retdata.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (data == null)
            return;

        String fpname = "";
        String fvCode = "";
        String fmessage = "";
        String fdownloadurl = "";
        String fmarketurl = "";
        String foklabel = "OK";
        String fcanlabel = "CANCEL";

        // Fields are read in order, and a missing key throws and skips the rest: if message is
        // absent, downloadURL, marketURL and both labels keep their defaults.
        try {
            fpname = data.getString("packageName");
            fvCode = data.getString("versionCode");
            fmessage = data.getString("message");
            fdownloadurl = data.getString("downloadURL");
            fmarketurl = data.getString("marketURL");
            foklabel = data.getString("oklabel");
            fcanlabel = data.getString("cancellabel");
        } catch (JSONException e) {
            e.printStackTrace();

        }

        // An empty versionCode means it or packageName was missing, so no comparison is made.
        if (fvCode.length() < 1)
            return;

        if (foklabel == null || foklabel.length() < 1)
            foklabel = "OK";
        if (fcanlabel == null || fcanlabel.length() < 1)
            fcanlabel = "CANCEL";

        // For example, a remote "12" against an installed 11 shows the dialog, while an equal or
        // lower code shows nothing.
        int nfvCode = Integer.parseInt(fvCode);

        if (mversionCode < nfvCode) {
            Resources r = context.getResources();
            new Dialog(context).setTitle(r.getString(R.string.st_infodialogtitle));
            String mUrl = fdownloadurl;
            // The market URL is used when it has at least 3 characters; otherwise the download URL
            // is used, even if it is empty.
            if (fmarketurl.length() >= 3) {
                mUrl = fmarketurl;
            }

            AlertDialog.Builder adb = new AlertDialog.Builder(context);
            adb.setTitle(r.getString(R.string.st_infodialogtitle));
            adb.setIcon(R.drawable.ic_launcher);
            adb.setMessage(fmessage);
            adb.setPositiveButton(foklabel, new OpenUrlListener(this, mUrl));
            adb.setNegativeButton(fcanlabel, new CancelListener(this));
            adb.show();
        }
    }


    protected boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs an active network that is both available and connected; with none,
        // getActiveNetworkInfo gives null and the result is false.
        return ((cm.getActiveNetworkInfo() != null) && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected());
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return requestVersionInfo((String[]) params);
    }

    @Override
    protected void onPostExecute(Object jobj) {
        // Runs on the UI thread, so the dialog can be shown here; a null result from the
        // background step makes showUpdateDialog return at once.
        showUpdateDialog((JSONObject) jobj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
