// A stand-in for the Google Mobile Ads SDK (not rebuilt): the banner size the code asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {}
}
