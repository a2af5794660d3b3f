// A stand-in for the Google Mobile Ads SDK (not rebuilt): the failure that every ad load here reports.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError() {
        super(3, "No ad to show: ads are not served here", "com.google.android.gms.ads");
    }
}
