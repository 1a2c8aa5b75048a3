/* Stand-in for the ad service's request (ads are not rebuilt). */
package com.google.android.gms.ads;

public final class AdRequest {
}
