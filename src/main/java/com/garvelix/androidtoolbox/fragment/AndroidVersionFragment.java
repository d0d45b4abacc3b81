/*
 * Builds a three-row list about the running Android release: API level, code name and version
 * name, each derived from Build.VERSION.SDK_INT through AndroidVersions. Titles and values go into
 * two parallel lists that InfoListAdapter pairs by index.
 */
package com.garvelix.androidtoolbox.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.adapter.InfoListAdapter;
import com.garvelix.androidtoolbox.util.AndroidVersions;

import java.util.ArrayList;

public class AndroidVersionFragment extends Fragment {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.list_layout, container, false);
		ArrayList infoTitle = new ArrayList();
		ArrayList infoData = new ArrayList();
		
		infoTitle.add("Android API Level:");
		// Concatenating with "" turns the int into text, so level 19 becomes "19".
		infoData.add(""+Build.VERSION.SDK_INT);
		infoTitle.add("Android Version Code:");
		infoData.add(AndroidVersions.getCodeName(Build.VERSION.SDK_INT));
		infoTitle.add("Android Version:");
		infoData.add(AndroidVersions.getVersionName(Build.VERSION.SDK_INT));
		InfoListAdapter listAdapter = new InfoListAdapter(getActivity(), infoTitle, infoData);
		ListView infoListView = (ListView)view.findViewById(R.id.list_info);
		infoListView.setAdapter(listAdapter);
		// A transparent cache hint keeps the list background visible while scrolling.
		infoListView.setCacheColorHint(Color.TRANSPARENT);
		return view;
	}

}
