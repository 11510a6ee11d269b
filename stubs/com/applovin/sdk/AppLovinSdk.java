/*
 * Stand-in for the AppLovin ad SDK, which is not rebuilt here: a(Context) starts nothing.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static void a(Context context) {
    }
}
