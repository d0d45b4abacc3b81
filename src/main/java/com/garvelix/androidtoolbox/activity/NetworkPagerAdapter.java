package com.garvelix.androidtoolbox.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ac;
import android.support.v4.app.u;

import com.garvelix.androidtoolbox.fragment.NetworkInfoFragment;
import com.garvelix.androidtoolbox.fragment.TelephonyInfoFragment;

public class NetworkPagerAdapter extends ac {

	final NetworkInfoActivity activity;

	/**
	 * Order must match the positions handled in a(): 0 is Internet, 1 is Telephony.
	 */
	private final String[] titles = new String[] {
			"Internet",
			"Telephony",
	};

	public NetworkPagerAdapter(NetworkInfoActivity activity, u fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int b() {
		return titles.length;
	}

	@Override
	public CharSequence c(int position) {
		// Positions outside 0..1 throw ArrayIndexOutOfBoundsException.
		return titles[position];
	}

	@Override
	public Fragment a(int position) {
		Fragment f = null;
		switch (position) {
		case 0:
			f = NetworkInfoFragment.instantiate(activity, NetworkInfoFragment.class.getName());
			break;
		case 1:
			f = TelephonyInfoFragment.instantiate(activity, TelephonyInfoFragment.class.getName());
			break;
		default:
			// Out-of-range positions fall back to the Internet page.
			f = NetworkInfoFragment.instantiate(activity, NetworkInfoFragment.class.getName());
			break;
		}
		return f;
	}
}
