// Stand-in for the ad SDK's AdSize (no ad service is reached here): an anchored adaptive banner is
// 50 dp tall whatever its width.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private static final int HEIGHT_DP = 50;

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }

    public int getHeightInPixels(Context context) {
        return (int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }
}
