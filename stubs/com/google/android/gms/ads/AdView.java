/* Stand-in for the ad service's banner (ads are not rebuilt): a plain view with the word "Ad".
   a(request) loads it, a() stops it. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public final class AdView extends TextView {
    AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
    }

    public void a(AdRequest request) {
        this.request = request;
    }

    public void a() {
        request = null;
    }
}
