package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad library's request builder, written from HistoryFragment.loadAds: b(String)
 * names a test device, a() finishes the request. No ad service is reached.
 */
public class f {

    final List<String> testDevices = new ArrayList<>();

    public f b(String device) {
        testDevices.add(device);
        return this;
    }

    public f a() {
        return this;
    }
}
