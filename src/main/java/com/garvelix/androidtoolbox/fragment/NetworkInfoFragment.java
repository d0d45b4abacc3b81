/*
 * Builds a list of facts about the active network: connection state, type and IP, then rows that
 * depend on the type, such as carrier, Wi-Fi speed, SSID and BSSID, then MAC, interface, gateway
 * and net mask. collectNetworkInfo sorts the active network into connectionType and asks
 * NetworkDetails to load only the matching data. onCreateView then copies those fields into
 * parallel title and value lists for InfoListAdapter, so collectNetworkInfo must run before
 * connectionType is read.
 */
package com.garvelix.androidtoolbox.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.adapter.InfoListAdapter;
import com.garvelix.androidtoolbox.util.NetworkDetails;

import java.util.ArrayList;

public class NetworkInfoFragment extends Fragment {

	/**
	 * These final fields have constant initialisers, which makes them constant expressions that
	 * can serve as case labels below.
	 */
	private final int wifiType = 0;
	private final int mobileType = 1;
	private final int bluetoothType = 2;
	private final int unknownType = 3;

	/**
	 * This starts at 0, which equals wifiType, and keeps that value when no network is connected.
	 */
	private int connectionType;

	private NetworkDetails collectNetworkInfo(){
		ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkDetails details = new NetworkDetails(getActivity());
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// Only an active network in the CONNECTED state is classified; otherwise none of the load
		// methods is called.
		if(null!=networkInfo && networkInfo.getDetailedState()==NetworkInfo.DetailedState.CONNECTED){
			if(networkInfo.getType()==ConnectivityManager.TYPE_WIFI){
				connectionType = wifiType;
				details.loadWifiInfo();
				// IP data is loaded only once the Wi-Fi info yields an SSID; on mobile, only once
				// a carrier was found.
				if(null!=details.ssid)
					details.loadIpInfo();
			}
			else if(networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
				connectionType = mobileType;
				details.loadMobileInfo();
				if(null!=details.carrier)
					details.loadIpInfo();
			}
			else if(networkInfo.getType()==ConnectivityManager.TYPE_BLUETOOTH){
				connectionType = bluetoothType;
			}
			else{
				connectionType = unknownType;
			}
		}
		return details;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.list_layout, container, false);
		NetworkDetails details = collectNetworkInfo();
		// The connection state comes from a separate NetworkDetails.isConnected check, not from
		// collectNetworkInfo.
		boolean isConnected = NetworkDetails.isConnected(getActivity());
		ArrayList infoTitle = new ArrayList();
		ArrayList infoData = new ArrayList();

		// Network connection state
		infoTitle.add("Network connected:");
		infoData.add(isConnected ? "Yes" : "No");

		// Network type
		if(isConnected){
			infoTitle.add("Network Type:");

			// connectionType only ever holds the four constants, so each connected case adds
			// exactly one value to match the title above.
			switch (connectionType) {
			case wifiType:
				infoData.add("Wifi");
				break;
			case mobileType:
				infoData.add("Mobile Network");
				break;
			case bluetoothType:
				infoData.add("Bluetooth");
				break;
			case unknownType:
				infoData.add("Unknown");
				break;
			default:
				break;
			}
		}

		// IP
		infoTitle.add("IP address:");
		// The IP row is added whether or not a network is connected.
		infoData.add(details.ipAddress);

		// Carrier Name
		if(isConnected && connectionType==mobileType){
			infoTitle.add("Carrier:");
			infoData.add(details.carrier);
		}

		// Wifi network speed
		if(isConnected && connectionType==wifiType){
			infoTitle.add("Speed:");
			// Link speed gets an Mbps suffix, so 72 becomes "72Mbps".
			infoData.add(details.linkSpeed+"Mbps");
		}

		//Connected Network	+ BSSID
		if(isConnected && connectionType==wifiType){
			infoTitle.add("Network:");
			infoData.add(details.ssid);
			infoTitle.add("BSSID:");
			infoData.add(details.bssid);
		}

		//MAC address
		infoTitle.add("Mac address:");
		infoData.add(details.macAddress);

		//Interface
		infoTitle.add("intf:");
		infoData.add(details.interfaceName.toUpperCase());

		//Gateway
		infoTitle.add("Gateway IP:");
		infoData.add(details.gateway);

		//NetMask
		infoTitle.add("Net mask IP:");
		infoData.add(details.netmask);
		
		InfoListAdapter listAdapter = new InfoListAdapter(getActivity(), infoTitle, infoData);
		ListView infoListView = (ListView)view.findViewById(R.id.list_info);
		infoListView.setAdapter(listAdapter);
		infoListView.setCacheColorHint(Color.TRANSPARENT);
		return view;
	}

}
