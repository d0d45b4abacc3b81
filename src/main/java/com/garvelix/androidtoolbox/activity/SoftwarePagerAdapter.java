/*
 * Feeds four pages to the software screen's pager: the count and tab titles come from titles, and
 * getItem chooses each page's fragment by position. The activity serves only as the Context for
 * creating fragments. The FragmentManager goes to the superclass, which keeps fragments it has
 * already created and reuses them.
 */
package com.garvelix.androidtoolbox.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garvelix.androidtoolbox.fragment.AndroidVersionFragment;
import com.garvelix.androidtoolbox.fragment.BuiltInAppsFragment;
import com.garvelix.androidtoolbox.fragment.MoreAppsFragment;
import com.garvelix.androidtoolbox.fragment.UserAppsFragment;

class SoftwarePagerAdapter extends FragmentPagerAdapter {

	final SoftwareInfoActivity activity;

	/**
	 * Order must match getItem(): 0 user apps, 1 built-in apps, 2 Android OS, 3 more apps.
	 */
	private final String[] titles = new String[] {
			"User Apps",
			"Built-in Apps",
			"Android OS",
			"More Apps",
	};

	public SoftwarePagerAdapter(SoftwareInfoActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Adding a page means extending both titles and the getItem switch; otherwise the new
		// position reaches the default branch.
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = null;
		switch (position) {
		case 0:
			f = UserAppsFragment.instantiate(activity, UserAppsFragment.class.getName());
			break;
		case 1:
			f = BuiltInAppsFragment.instantiate(activity, BuiltInAppsFragment.class.getName());
			break;
		case 2:
			f = AndroidVersionFragment.instantiate(activity, AndroidVersionFragment.class.getName());
			break;
		case 3:
			f = MoreAppsFragment.instantiate(activity, MoreAppsFragment.class.getName());
			break;
		default:
			// Any position beyond 3 gets the more-apps page again.
			f = MoreAppsFragment.instantiate(activity, MoreAppsFragment.class.getName());
			break;
		}
		return f;
	}
}
