package com.velsatra.apps.beritakoranindonesia;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Posts form-encoded params to a URL and reads the reply as JSON.
 */
public class HttpJsonClient {

    /**
     * Returns null when the request or the parse fails.
     */
    public JSONObject getJsonFromUrl(String url, List<NameValuePair> params) {
        try {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse response = new DefaultHttpClient().execute(post);
            return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
        } catch (Exception e) {
            Log.e("HttpJsonClient", "Request to " + url + " failed", e);
            return null;
        }
    }
}
