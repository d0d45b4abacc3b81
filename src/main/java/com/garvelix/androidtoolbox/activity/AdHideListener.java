/*
 * Ad listener that collapses its banner when loading fails: onAdFailedToLoad runs the base
 * handler, then sets the ad view to GONE so it takes no layout space.
 */
package com.garvelix.androidtoolbox.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdHideListener extends AdListener {
    final BatteryInfoActivity activity;
    final AdView adView;

    AdHideListener(BatteryInfoActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        adView.setVisibility(View.GONE);
    }
}
