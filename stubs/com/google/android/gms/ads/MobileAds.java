// A stand-in for the Google Mobile Ads SDK (not rebuilt): initialisation completes at once, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, Runnable onInitializationComplete) {
        new Handler(Looper.getMainLooper()).post(onInitializationComplete);
    }
}
