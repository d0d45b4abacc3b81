/*
 * Inflates list_layout, collects titles and values into two parallel lists from TelephonyManager,
 * and hands both to InfoListAdapter. The adapter pairs them by position, so every add to infoTitle
 * must be followed by the matching add to infoData. All values are read once when the view is
 * created and are not refreshed.
 */
package com.garvelix.androidtoolbox.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.adapter.InfoListAdapter;

import java.util.ArrayList;

/**
 * Builds a title/value list from the telephony getters that need no phone-state permission.
 */
public class TelephonyInfoFragment extends Fragment {

	/**
	 * Indexed by TelephonyManager.PHONE_TYPE_NONE, GSM, CDMA and SIP.
	 */
	private final String[] phoneTypes = {"None", "GSM", "CDMA", "SIP"};

	/**
	 * PIN, PUK and network-locked states all show as Locked; any other state, such as
	 * SIM_STATE_NOT_READY, falls to Unknown.
	 */
	private String simState(int state) {
		switch (state) {
		case TelephonyManager.SIM_STATE_READY:
			return "Ready";
		case TelephonyManager.SIM_STATE_ABSENT:
			return "Absent";
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			return "Locked";
		default:
			return "Unknown";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.list_layout, container, false);
		TelephonyManager manager = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		ArrayList infoTitle = new ArrayList();
		ArrayList infoData = new ArrayList();

		infoTitle.add("Phone type:");
		// getPhoneType's value is used directly as the array index, so only the four listed types
		// map; PHONE_TYPE_GSM (1) gives "GSM".
		infoData.add(phoneTypes[manager.getPhoneType()]);
		infoTitle.add("Network operator:");
		infoData.add(manager.getNetworkOperatorName());
		infoTitle.add("Network country:");
		// getNetworkCountryIso gives the lowercase ISO country code of the registered network, or
		// an empty string when there is none.
		infoData.add(manager.getNetworkCountryIso());
		infoTitle.add("SIM operator:");
		infoData.add(manager.getSimOperatorName());
		infoTitle.add("SIM state:");
		infoData.add(simState(manager.getSimState()));
		infoTitle.add("Roaming:");
		infoData.add(manager.isNetworkRoaming() ? "Yes" : "No");

		InfoListAdapter listAdapter = new InfoListAdapter(getActivity(), infoTitle, infoData);
		ListView infoListView = (ListView)view.findViewById(R.id.list_info);
		infoListView.setAdapter(listAdapter);
		// A transparent cache hint keeps the list from painting a solid background behind rows
		// while it scrolls.
		infoListView.setCacheColorHint(Color.TRANSPARENT);
		return view;
	}
}
