/*
 * Shows six buttons, each advertising another app with an HTML-formatted name and tagline, and
 * opens that app's store page when one is tapped. onCreateView renders each text with
 * Html.fromHtml and registers this fragment as the click listener for every button. onClick picks
 * a market: URI by button id and launches an ACTION_VIEW intent. If no installed app can handle
 * the URI, a short toast appears instead.
 */
package com.garvelix.androidtoolbox.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.garvelix.androidtoolbox.R;

public class MoreAppsFragment extends Fragment implements View.OnClickListener {

	/**
	 * Each text holds a bold, enlarged name, a line break and a smaller description; Html.fromHtml
	 * turns these tags into styled spans.
	 */
	private String photoGiftsText = "<b><big>Photo Gifts</big></b><br/><small>Create beautiful & personalized photo gifts on your phone!</small>";
	private String sketchMasterText = "<b><big>Sketch Master</big></b><br/><small>A master collection of sketch effects in one app</small>";
	private String pencilSketchText = "<b><big>Pencil Sketch</big></b><br/><small>An easy-to-use app to make you an artist by creating pencil sketch of your photos</small>";
	private String focusEffectText = "<b><big>Focus Effect</big></b><br/><small>Making your photos focus has never been easier!</small>";
	private String waterReflectionText = "<b><big>Water Reflection</big></b><br/><small>Become an artist by creating realistic water reflection of your photos</small>";
	private String cartoonMakerText = "<b><big>Cartoon Maker</big></b><br/><small>Automatic cartoon generator</small>";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.garvelix_apps, container, false);

		// Each button id must exist in the inflated layout; otherwise findViewById returns null
		// and the following setText throws.
		Button photoGifts = (Button)view.findViewById(R.id.photo_gifts);
		photoGifts.setText(Html.fromHtml(photoGiftsText));
		// This one listener serves all six buttons, and onClick tells them apart by view id.
		photoGifts.setOnClickListener(this);

		Button sketchMasterEffect = (Button)view.findViewById(R.id.sketch_master);
		sketchMasterEffect.setText(Html.fromHtml(sketchMasterText));
		sketchMasterEffect.setOnClickListener(this);
		
		Button pencilSketch = (Button)view.findViewById(R.id.pencil_sketch);
		pencilSketch.setText(Html.fromHtml(pencilSketchText));
		pencilSketch.setOnClickListener(this);
		
		Button waterReflection = (Button)view.findViewById(R.id.water_reflection);
		waterReflection.setText(Html.fromHtml(waterReflectionText));
		waterReflection.setOnClickListener(this);
		
		Button focusEffect = (Button)view.findViewById(R.id.focus_effect);
		focusEffect.setText(Html.fromHtml(focusEffectText));
		focusEffect.setOnClickListener(this);
		
		Button cartoonMaker = (Button)view.findViewById(R.id.cartoon_maker);
		cartoonMaker.setText(Html.fromHtml(cartoonMakerText));
		cartoonMaker.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Each case sets a market: details URI, and an unmatched id leaves the intent with no
		// data.
		switch (view.getId()) {
		case R.id.photo_gifts:
			intent.setData(Uri.parse("market://details?id=com.example.photogifts"));
			break;
		case R.id.sketch_master:
			intent.setData(Uri.parse("market://details?id=com.example.sketchmaster"));
			break;
		case R.id.pencil_sketch:
			intent.setData(Uri.parse("market://details?id=com.example.pencilsketch"));
			break;
		case R.id.water_reflection:
			intent.setData(Uri.parse("market://details?id=com.example.waterreflection"));
			break;
		case R.id.focus_effect:
			intent.setData(Uri.parse("market://details?id=com.example.focuseffect"));
			break;
		case R.id.cartoon_maker:
			intent.setData(Uri.parse("market://details?id=com.example.cartoonmaker"));
			break;
		default:
			break;
		}
		// ActivityNotFoundException is thrown when nothing on the device handles the URI, for
		// example on a device with no store app; the toast reports this instead of letting the
		// exception escape.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), "No app can open the store", Toast.LENGTH_SHORT).show();
		}
	}
}
