/*
 * Hides the cleaner screen's banner when an ad fails to load. GONE takes the view out of the
 * layout, so no empty gap is left.
 */
package com.garvelix.androidtoolbox.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class CleanerAdListener extends AdListener {

	final CleanerActivity activity;
	final AdView adView;

	CleanerAdListener(CleanerActivity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		adView.setVisibility(View.GONE);
	}
}
