// A stand-in for the Google Mobile Ads SDK (not rebuilt): the media of a native ad, which never loads here.
package com.google.android.gms.ads;

public interface MediaContent {
    Object getVideoController();
}
