/*
 * Each method hands its work to AdNetworks except rateMe, which builds a market link from the
 * running package name. Both banner methods fill the strip that layout_strip made last, so a
 * screen must call layout_strip first; the Activity they receive plays no part in the banner.
 */
package com.cyverel.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import adnetworks.AdNetworks;

/**
 * The screens' rate button and ads. layout_strip makes the banner strip that a screen adds to its
 * admobAD container and keeps it for the banner call that follows.
 */
public class AdClass {
    LinearLayout strip;

    public void StartAppAds(Activity activity) {
        AdNetworks.fullScreen(activity);
    }

    /**
     * Each call makes a new strip and replaces the kept one, so banners requested afterwards go
     * only into the newest strip.
     */
    public LinearLayout layout_strip(Context context) {
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.VERTICAL);
        return strip;
    }

    public void AdMobBanner1(Activity activity) {
        AdNetworks.banner(strip);
    }

    public void AdMobBanner2(Activity activity) {
        AdNetworks.banner(strip);
    }

    public void AdMobInterstitial(Activity activity) {
        AdNetworks.fullScreen(activity);
    }

    public void StartAppFullPage(Activity activity) {
        AdNetworks.fullScreen(activity);
    }

    // Opens this app's page in the store.
    public void rateMe(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
