/*
 * Lists the installed packages whose system app has been updated, sorted, and opens
 * ApkInfoActivity for a package when it is tapped. Each PackageInfo is filtered by includes,
 * wrapped as an ApkInfoItem and sorted before the adapter sees it. The chosen item reaches the
 * next screen through the static ApkInfoActivity.apkInfo field, not through the Intent.
 */
package com.garvelix.androidtoolbox.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.activity.ApkInfoActivity;
import com.garvelix.androidtoolbox.adapter.AppListAdapter;
import com.garvelix.androidtoolbox.model.ApkInfoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuiltInAppsFragment extends Fragment implements AdapterView.OnItemClickListener {
	
	private ListView listView;
	private ArrayList apps; 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.list_layout, container, false);
		PackageManager manager = getActivity().getPackageManager();
		// GET_PERMISSIONS asks the package manager to fill in each package's requested permissions
		// as well.
		List info = manager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		apps = new ArrayList();
		for (int i = 0; i < info.size(); i++) {
			PackageInfo packageInfo = (PackageInfo) info.get(i);
			if (includes(packageInfo.applicationInfo)) {
				apps.add(new ApkInfoItem(manager, packageInfo));
			}
		}
		// Sorting relies on ApkInfoItem's natural ordering; elements that are not Comparable would
		// throw ClassCastException.
		Collections.sort(apps);
		listView = (ListView) rootView.findViewById(R.id.list_info);
		listView.setAdapter(new AppListAdapter(getActivity(), apps));
		listView.setOnItemClickListener(this);
		// A transparent cache colour hint keeps the list background visible while scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);
		return rootView;
	}

	protected boolean includes(ApplicationInfo info) {
		// Returns true only when the FLAG_UPDATED_SYSTEM_APP bit is set, meaning a preinstalled
		// app that has received an update. Plain system apps and user-installed apps are excluded.
		return (info.flags  & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The static field must be set before startActivity, so ApkInfoActivity finds the item
		// when it starts.
		ApkInfoActivity.apkInfo = (ApkInfoItem)parent.getItemAtPosition(position); 
		Intent intent = new Intent(getActivity(), ApkInfoActivity.class);
		startActivity(intent);
	}

}
