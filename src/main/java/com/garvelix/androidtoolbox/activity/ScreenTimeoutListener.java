/*
 * Dialog button handler that reads which radio button is checked and writes the matching
 * screen-off timeout, in milliseconds, to system settings. The button index passed as which is not
 * consulted.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.DialogInterface;
import android.provider.Settings;
import android.widget.RadioGroup;

import com.garvelix.androidtoolbox.R;

class ScreenTimeoutListener implements DialogInterface.OnClickListener {
    final BatteryInfoActivity activity;
    final RadioGroup radioGroup;

    ScreenTimeoutListener(BatteryInfoActivity activity, RadioGroup radioGroup) {
        this.activity = activity;
        this.radioGroup = radioGroup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each radio id maps to a fixed duration: 15 s, 30 s, 1 min, 2 min, 5 min or 10 min. With
        // no button checked the id is -1, no case matches, and the setting is left unchanged.
        switch(radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_0:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 1000 * 15);
                break;
            case R.id.radio_1:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 1000 * 30);
                break;
            case R.id.radio_2:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 1000 * 60);
                break;
            case R.id.radio_3:
                // 1000 * 60 * 2 is 120000 ms. The later cases give 300000 ms and 600000 ms the
                // same way.
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 1000 * 60 * 2);
                break;
            case R.id.radio_4:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 1000 * 60 * 5);
                break;
            case R.id.radio_5:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 1000 * 60 * 10);
                break;
        }
    }
}
