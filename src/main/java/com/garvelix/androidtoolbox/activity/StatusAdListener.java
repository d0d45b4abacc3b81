/*
 * When the status screen's banner ad fails to load, the AdView is set to GONE so it stops taking
 * layout space; super still runs first.
 */
package com.garvelix.androidtoolbox.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class StatusAdListener extends AdListener {

	final StatusActivity activity;
	final AdView adView;

	StatusAdListener(StatusActivity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		adView.setVisibility(View.GONE);
	}
}
