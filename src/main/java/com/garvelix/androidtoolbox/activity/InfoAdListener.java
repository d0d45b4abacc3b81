/*
 * When the info screen's banner ad fails to load, it is set to GONE so it takes no layout space;
 * other ad events keep AdListener's default behaviour.
 */
package com.garvelix.androidtoolbox.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class InfoAdListener extends AdListener {

	final InfoActivity activity;
	final AdView adView;

	InfoAdListener(InfoActivity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		adView.setVisibility(View.GONE);
	}
}
