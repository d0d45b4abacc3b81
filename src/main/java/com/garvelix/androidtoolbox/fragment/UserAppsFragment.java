/*
 * Keeps every listing and selection behavior of BuiltInAppsFragment and overrides only the
 * includes filter it applies to each ApplicationInfo.
 */
package com.garvelix.androidtoolbox.fragment;

import android.content.pm.ApplicationInfo;

/**
 * Lists the user-installed packages, those without FLAG_SYSTEM; selecting one opens
 * ApkInfoActivity.
 */
public class UserAppsFragment extends BuiltInAppsFragment {

	@Override
	protected boolean includes(ApplicationInfo info) {
		// Updated system packages keep FLAG_SYSTEM, so they are left out too.
		return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
	}
}
