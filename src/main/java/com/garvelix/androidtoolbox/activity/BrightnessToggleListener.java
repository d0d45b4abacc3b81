/*
 * Click handler that flips a checkable text view and writes the matching screen brightness mode to
 * system settings. It shows the brightness slider only in manual mode.
 */
package com.garvelix.androidtoolbox.activity;

import android.provider.Settings;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.SeekBar;

class BrightnessToggleListener implements View.OnClickListener {
    final BatteryInfoActivity activity;
    final CheckedTextView checkedTextView;
    final SeekBar seekBar;

    BrightnessToggleListener(BatteryInfoActivity activity,
                             CheckedTextView checkedTextView,
                             SeekBar seekBar) {
        this.activity = activity;
        this.checkedTextView = checkedTextView;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        // Toggling first means isChecked below reads the new state: checked selects automatic
        // brightness, unchecked selects manual.
        checkedTextView.toggle();

        if (checkedTextView.isChecked()) {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            // In automatic mode the system picks the level, so the slider is hidden. INVISIBLE,
            // unlike GONE, keeps the slider's layout space, so the row does not shift when it
            // reappears.
            seekBar.setVisibility(View.INVISIBLE);
        } else {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            seekBar.setVisibility(View.VISIBLE);
        }
    }
}
