/* Stand-in for the ad service's request and its builder (ads are not rebuilt). */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
