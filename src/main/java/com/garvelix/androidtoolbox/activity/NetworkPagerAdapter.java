/*
 * Supplies two swipeable pages to the network screen's pager. The page count and titles come from
 * the titles array, and getItem builds the matching fragment by position. FragmentPagerAdapter
 * calls getItem only when it holds no fragment for that position yet.
 */
package com.garvelix.androidtoolbox.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garvelix.androidtoolbox.fragment.NetworkInfoFragment;
import com.garvelix.androidtoolbox.fragment.TelephonyInfoFragment;

public class NetworkPagerAdapter extends FragmentPagerAdapter {

	final NetworkInfoActivity activity;

	/**
	 * Order must match the positions handled in getItem(): 0 is Internet, 1 is Telephony.
	 */
	private final String[] titles = new String[] {
			"Internet",
			"Telephony",
	};

	public NetworkPagerAdapter(NetworkInfoActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside 0–1 throws ArrayIndexOutOfBoundsException here.
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = null;
		switch (position) {
		case 0:
			// Fragment.instantiate creates the fragment through its public no-argument
			// constructor, using the activity as the Context.
			f = NetworkInfoFragment.instantiate(activity, NetworkInfoFragment.class.getName());
			break;
		case 1:
			f = TelephonyInfoFragment.instantiate(activity, TelephonyInfoFragment.class.getName());
			break;
		default:
			// Any unexpected position falls back to the Internet page.
			f = NetworkInfoFragment.instantiate(activity, NetworkInfoFragment.class.getName());
			break;
		}
		return f;
	}
}
