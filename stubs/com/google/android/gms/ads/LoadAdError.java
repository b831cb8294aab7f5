// Stand-in for Google Mobile Ads: it serves no ads.
package com.google.android.gms.ads;

/** The only outcome here: no ad to fill the request. */
public class LoadAdError {

    @Override
    public String toString() {
        return "LoadAdError: no fill";
    }
}
