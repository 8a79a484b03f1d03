/*
 * Places an adaptive anchored banner ad into the activity's adView_container, sized to the full
 * screen width. loadBanner starts the Mobile Ads SDK, creates the AdView, reserves the banner's
 * height on the container and then loads a request. getAdSize supplies the size from the display
 * metrics.
 */
package org.garvivo.android.deliciousdaysmemo.common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.garvivo.android.deliciousdaysmemo.R;

public class AdBannerHelper {
    private Activity activity;

    public AdBannerHelper(Activity activity) {
        this.activity = activity;
    }

    public static AdSize getAdSize(Activity activity) {
        // window size
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // The ad API takes width in dp, so pixels are divided by density: 1080 px at density 2.625
        // gives 411 dp after the int cast truncates.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void loadBanner() {
        // The completion callback is empty, and the loading below does not wait for it.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The container must be a LinearLayout whose layout params are MarginLayoutParams, or the
        // casts fail. Each call adds another AdView to it.
        LinearLayout adContainerView = activity.findViewById(R.id.adView_container);
        AdView mAdView = new AdView(activity);
        // Keeps the banner's child views from taking focus.
        mAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        String adBannerId = "ca-app-pub-0000000000000000/0000000000";
        mAdView.setAdUnitId(adBannerId);
        adContainerView.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize(activity);
        adContainerView.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adContainerView.getLayoutParams();
        // Sets the container to the banner's height before the ad arrives, so the layout reserves
        // the space in advance.
        params.height = adSize.getHeightInPixels(activity.getApplicationContext());
        adContainerView.setLayoutParams(params);

        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }
}
