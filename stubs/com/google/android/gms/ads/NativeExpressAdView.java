/*
 * Only the layout-inflation constructor exists, unlike the real view, which offers others.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad library's ad view: a plain view that shows where an ad would be. Loading an
 * ad reaches no network; it only marks the place.
 */
public class NativeExpressAdView extends TextView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the ad of the request: here it only shows the placeholder text. */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
