/*
 * After a failed ad load, the volume screen's AdView is removed from the layout by setting it to
 * GONE; other ad events use AdListener's defaults.
 */
package com.garvelix.androidtoolbox.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class VolumeAdListener extends AdListener {

	final VolumeControlActivity activity;
	final AdView adView;

	VolumeAdListener(VolumeControlActivity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		adView.setVisibility(View.GONE);
	}
}
