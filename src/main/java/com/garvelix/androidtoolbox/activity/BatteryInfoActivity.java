/*
 * Shows the battery's level, status, type, health, temperature and voltage, read once at creation.
 * It also offers quick toggles for Wi-Fi, Bluetooth and the ringer mode, plus dialogs for screen
 * timeout and brightness. onCreate reads the battery values through BatteryUtil and gives each
 * toggle button an icon that matches the current system state. onClick dispatches on the tapped
 * view's id. It either flips a state and swaps that button's top drawable to match, or it opens a
 * dialog whose OK listener applies the chosen setting. Ads load only when AdsSettings.displayAds
 * is on.
 */
package com.garvelix.androidtoolbox.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.AdsSettings;
import com.garvelix.androidtoolbox.util.Analytics;
import com.garvelix.androidtoolbox.util.BatteryUtil;
import com.garvelix.androidtoolbox.util.BluetoothUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BatteryInfoActivity extends FragmentActivity {
  private Button wifiSwitch, bluetoothSwitch, profileSwitch;
  private WifiManager wifiManager;
  /**
   * Seventeen battery images indexed by level/6, so a level from 0 to 100 maps to index 0 to 16.
   * For example, 50% gives 50/6 = 8, the ninth image, and 100% gives 16, the last.
   */
  private int[] batteryIcons = {
    R.drawable.battery_1, R.drawable.battery_2,
    R.drawable.battery_3, R.drawable.battery_4,
    R.drawable.battery_5, R.drawable.battery_6,
    R.drawable.battery_7, R.drawable.battery_8,
    R.drawable.battery_9, R.drawable.battery_10,
    R.drawable.battery_11, R.drawable.battery_12,
    R.drawable.battery_13, R.drawable.battery_14,
    R.drawable.battery_15, R.drawable.battery_16,
    R.drawable.battery_17
  };

  /**
   * With ads off, the ad view is set to GONE so it takes no layout space. With ads on, a request
   * is loaded and an AdHideListener is attached.
   */
  private void initAds() {
    AdView adView = (AdView) findViewById(R.id.adView);

    if (AdsSettings.displayAds) {
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);

      adView.setAdListener(new AdHideListener(this, adView));
    }
    else
      adView.setVisibility(View.GONE);
  }

  private void showScreenTimeoutDialog() {
    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layout = layoutInflater.inflate(R.layout.dialog_screen_timeout, (ViewGroup) findViewById(R.id.root));
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this).setView(layout);
    final RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.radioGroup);

    // get current screen timeout setting
    int defaultTimeout = 60000; // default to be 1 minute
    int currentTimeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, defaultTimeout);

    // auto check current timeout setting
    switch (currentTimeout) {
      case 15000:
        radioGroup.check(R.id.radio_0);
        break;
      case 30000:
        radioGroup.check(R.id.radio_1);
        break;
      case 60000:
        radioGroup.check(R.id.radio_2);
        break;
      case 120000:
        radioGroup.check(R.id.radio_3);
        break;
      case 300000:
        radioGroup.check(R.id.radio_4);
        break;
      case 600000:
        radioGroup.check(R.id.radio_5);
        break;
      // Any value not among the six listed, for example 45000 ms, preselects the same button as
      // 60000 ms.
      default:
        radioGroup.check(R.id.radio_2);
        break;
    }

    // Cancel has a null listener, so it only closes the dialog. ScreenTimeoutListener reads the
    // selected radio button when OK is pressed.
    alertDialog.setPositiveButton("OK", new ScreenTimeoutListener(this, radioGroup))
               .setNegativeButton("Cancel", null)
               .create()
               .show();
  }

  private void showBrightnessDialog() {
    final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(R.layout.dialog_screen_brightness, (ViewGroup) findViewById(R.id.seekbar_root));
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this).setView(view);

    final CheckedTextView autoBrightnessBox = (CheckedTextView) view.findViewById(R.id.auto_brightness);
    final SeekBar brightnessBar = (SeekBar) view.findViewById(R.id.seekBar);

    // A missing setting counts as manual.
    final int automatic = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    final int manual = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
    int brightnessMode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, manual);

    // In automatic mode the seek bar is hidden with INVISIBLE rather than GONE, so it keeps its
    // space in the dialog layout.
    if (brightnessMode == automatic) {
      autoBrightnessBox.setChecked(true);
      brightnessBar.setVisibility(View.INVISIBLE);
    }
    else {
      autoBrightnessBox.setChecked(false);
      brightnessBar.setVisibility(View.VISIBLE);
    }

    // The bar starts at the stored brightness, or at 100 when none is stored, in either mode.
    brightnessBar.setProgress(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100));
    // Both listeners receive the same box and bar. One is attached to taps on the box, and the
    // other is called when OK is pressed.
    autoBrightnessBox.setOnClickListener(new BrightnessToggleListener(this, autoBrightnessBox, brightnessBar));
    alertDialog.setPositiveButton("OK", new BrightnessConfirmListener(this, autoBrightnessBox, brightnessBar))
               .setNegativeButton("Cancel", null)
               .create()
               .show();
  }

  /**
   * Cycles the ringer from normal to vibrate to silent and back to normal, and sets the profile
   * button's icon to the mode just chosen. A mode outside these three leaves both the ringer and
   * the icon unchanged.
   */
  private void toggleRingerMode() {
    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    switch (audioManager.getRingerMode()) {
      case AudioManager.RINGER_MODE_SILENT:
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        profileSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sound, 0, 0);
        break;
      case AudioManager.RINGER_MODE_VIBRATE:
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        profileSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.mute, 0, 0);
        break;
      case AudioManager.RINGER_MODE_NORMAL:
        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        profileSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.vibrate, 0, 0);
        break;
    }
  }

  /**
   * The new icon is picked from the state read before the enable call, not from a fresh reading
   * taken after it.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.wifi_switch:
        if (wifiManager.isWifiEnabled()) {
          wifiManager.setWifiEnabled(false);
          wifiSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wifi_gray, 0, 0);
        }
        else {
          wifiManager.setWifiEnabled(true);
          wifiSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wifi_focus, 0, 0);
        }
        break;
      case R.id.bluetooth_switch:
        if (BluetoothUtil.isEnabled()) {
          BluetoothUtil.setEnabled(this, false);
          bluetoothSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bluetooth_gray, 0, 0);
        }
        else {
          BluetoothUtil.setEnabled(this, true);
          bluetoothSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bluetooth_focus, 0, 0);
        }
        break;
      case R.id.profile_switch:
        toggleRingerMode();
        break;
      case R.id.screen_brightness_switch:
        showBrightnessDialog();
        break;
      case R.id.screen_timeout_switch:
        showScreenTimeoutDialog();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_battery_info);

    initAds();
    Analytics.init();

    // update battery information
    int level = BatteryUtil.getLevel(this);
    ((TextView) findViewById(R.id.battery_title)).setText( level + "% - " + BatteryUtil.getStatus(this));
    ((ImageView) findViewById(R.id.battery_image)).setImageResource(batteryIcons[level/6]);
    ((TextView) findViewById(R.id.battery_type)).setText(BatteryUtil.getType(this));
    ((TextView) findViewById(R.id.battery_health)).setText(BatteryUtil.getHealth(this));
    ((TextView) findViewById(R.id.battery_temp)).setText(BatteryUtil.getTemperature(this));
    ((TextView) findViewById(R.id.battery_voltage)).setText(BatteryUtil.getVoltage(this));

    // setup Wifi toggle button
    wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
    wifiSwitch = (Button) findViewById(R.id.wifi_switch);
    // The Wi-Fi and Bluetooth buttons get their highlighted icon only when the radio is enabled.
    // When it is off, they keep whatever drawable the layout gives them.
    if (wifiManager.isWifiEnabled())
      wifiSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.wifi_focus, 0, 0);

    // setup Bluetooth toggle button
    bluetoothSwitch = (Button) findViewById(R.id.bluetooth_switch);
    if (BluetoothUtil.isEnabled())
      bluetoothSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bluetooth_focus, 0, 0);

    // setup Profile toggle button
    profileSwitch = (Button) findViewById(R.id.profile_switch);
    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    // Only silent and vibrate change the icon here; normal mode keeps the layout's drawable.
    switch (audioManager.getRingerMode()) {
      case AudioManager.RINGER_MODE_SILENT:
        profileSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.mute, 0, 0);
        break;
      case AudioManager.RINGER_MODE_VIBRATE:
        profileSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.vibrate, 0, 0);
        break;
    }

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.battery_info_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.battery_usage:
        final Intent batteryUsageIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        // resolveActivity returns null when no activity handles the power usage action. In that
        // case the menu tap does nothing, instead of startActivity throwing
        // ActivityNotFoundException.
        if ( getPackageManager().resolveActivity(batteryUsageIntent, 0) != null )  startActivity(batteryUsageIntent);
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
