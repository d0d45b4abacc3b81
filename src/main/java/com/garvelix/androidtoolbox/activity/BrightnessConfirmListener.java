/*
 * When a dialog button using this listener is clicked and brightnessView is unchecked, the seek
 * bar's value is applied to the system brightness setting and to this window, and then
 * DummyActivity is started. When brightnessView is checked, the click does nothing.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.SeekBar;

class BrightnessConfirmListener implements DialogInterface.OnClickListener {

	final CheckedTextView brightnessView;
	final SeekBar brightnessBar;
	final BatteryInfoActivity batteryActivity;

	BrightnessConfirmListener(BatteryInfoActivity batteryActivity, CheckedTextView brightnessView, SeekBar brightnessBar) {
		this.batteryActivity = batteryActivity;
		this.brightnessView = brightnessView;
		this.brightnessBar = brightnessBar;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The checked state is the only gate; which button was pressed is not consulted.
		if(!brightnessView.isChecked()) {
			Settings.System.putInt(batteryActivity.getContentResolver(), 
					Settings.System.SCREEN_BRIGHTNESS, brightnessBar.getProgress());
			WindowManager.LayoutParams lp = batteryActivity.getWindow().getAttributes();
			int brightness = brightnessBar.getProgress();
			// The system setting gets the raw progress, but values below 10 are raised by 10 for
			// the window. Progress 3 becomes 13, giving 13/255 ≈ 0.051, while progress 200 stays
			// 200, giving ≈ 0.784.
			brightness = brightness < 10 ? brightness+10: brightness;
			// The cast comes before the division because integer division would give 0 for every
			// value below 255.
			lp.screenBrightness = (float)brightness/255;
			batteryActivity.getWindow().setAttributes(lp);
			Intent intent = new Intent(batteryActivity, DummyActivity.class);
			batteryActivity.startActivity(intent);
		}
	}
}
