/*
 * Robolectric tests of BatteryInfoActivity. setUp sends a sticky ACTION_BATTERY_CHANGED before
 * building the activity, because BatteryUtil reads the sticky intent when the screen fills its
 * views. Helpers read a toggle's top compound icon, seed a system setting before opening its
 * dialog, and press a dialog's OK. The tests check the battery text, the usage menu item, the
 * Wi-Fi, Bluetooth and ringer toggles, and the brightness and timeout dialogs.
 */
package com.garvelix.androidtoolbox.activity;

import static android.media.AudioManager.*;
import static android.os.BatteryManager.*;
import static android.provider.Settings.System.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.BluetoothUtil;

import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoActivityTest {

  private BatteryInfoActivity activity;

  static void sendBatteryBroadcast() {
    // Level 25 of scale 50 is 50 percent and temperature 315 tenths is 31.5°C; the expected
    // strings in showsBatteryAndOpensUsage follow from these values.
    RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(EXTRA_LEVEL, 25).putExtra(EXTRA_SCALE, 50).putExtra(EXTRA_STATUS, BATTERY_STATUS_CHARGING)
        .putExtra(EXTRA_HEALTH, BATTERY_HEALTH_GOOD).putExtra(EXTRA_TECHNOLOGY, "Li-ion")
        .putExtra(EXTRA_TEMPERATURE, 315).putExtra(EXTRA_VOLTAGE, 4200));
  }

  @Before
  public void setUp() {
    sendBatteryBroadcast();
    activity = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
  }

  private int topIcon(int id) {
    // Index 1 of getCompoundDrawables is the top drawable, and getCreatedFromResId tells which
    // resource it was inflated from.
    return shadowOf(((TextView) activity.findViewById(id)).getCompoundDrawables()[1]).getCreatedFromResId();
  }

  private AlertDialog openDialog(int id, String setting, int value) {
    // The setting is written before the click so the dialog opens already showing that value.
    putInt(activity.getContentResolver(), setting, value);
    activity.findViewById(id).performClick();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private void pressOk(AlertDialog dialog) {
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling the main looper lets work posted from the OK handler run before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void assertToggles(int id, BooleanSupplier on, int onIcon, int offIcon) {
    // First checks that the icon matches the initial state. Then two clicks each flip the state
    // and swap the icon, covering both directions whatever the starting state.
    assertEquals(on.getAsBoolean() ? onIcon : offIcon, topIcon(id));
    for (int i = 0; i < 2; i++) {
      boolean was = on.getAsBoolean();
      activity.findViewById(id).performClick();
      assertEquals(!was, on.getAsBoolean());
      assertEquals(was ? offIcon : onIcon, topIcon(id));
    }
  }

  @Test
  public void showsBatteryAndOpensUsage() {
    String shown = "";
    for (int id : new int[] {R.id.battery_title, R.id.battery_type, R.id.battery_health, R.id.battery_temp,
        R.id.battery_voltage})
      shown += ((TextView) activity.findViewById(id)).getText() + "|";
    // The title joins level and status as "50% - Charging"; each field is followed by a bar so the
    // whole row compares as one string.
    assertEquals("50% - Charging|Li-ion|Good|31.5°C|4200 mV|", shown);
    ImageView icon = (ImageView) activity.findViewById(R.id.battery_image);
    // Fifty percent is expected to select the battery_9 drawable.
    assertEquals(R.drawable.battery_9, shadowOf(icon.getDrawable()).getCreatedFromResId());

    RoboMenu menu = new RoboMenu(activity);
    activity.onCreateOptionsMenu(menu);
    activity.onOptionsItemSelected(menu.findItem(R.id.battery_usage));
    // With nothing resolving ACTION_POWER_USAGE_SUMMARY, the item starts nothing; once a
    // ResolveInfo is registered, the same item starts that action.
    assertNull(shadowOf(activity).getNextStartedActivity());
    Intent usage = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(usage, new ResolveInfo());
    activity.onOptionsItemSelected(menu.findItem(R.id.battery_usage));
    assertEquals(usage.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void togglesSwitchWifiBluetoothAndRinger() {
    WifiManager wifi = activity.getSystemService(WifiManager.class);
    // Method references read live state after each click, so the assertions see the system value
    // rather than a cached one.
    assertToggles(R.id.wifi_switch, wifi::isWifiEnabled, R.drawable.wifi_focus, R.drawable.wifi_gray);
    assertToggles(R.id.bluetooth_switch, BluetoothUtil::isEnabled, R.drawable.bluetooth_focus,
        R.drawable.bluetooth_gray);

    AudioManager audio = activity.getSystemService(AudioManager.class);
    int[] modes = {RINGER_MODE_NORMAL, RINGER_MODE_VIBRATE, RINGER_MODE_SILENT, RINGER_MODE_NORMAL};
    int[] icons = {R.drawable.sound, R.drawable.vibrate, R.drawable.mute, R.drawable.sound};
    // The first pass only checks the starting mode; each later click advances normal to vibrate,
    // vibrate to silent, then silent back to normal.
    for (int i = 0; i < 4; i++) {
      if (i > 0) activity.findViewById(R.id.profile_switch).performClick();
      assertEquals(modes[i], audio.getRingerMode());
      assertEquals(icons[i], topIcon(R.id.profile_switch));
    }
  }

  @Test
  public void brightnessDialogSetsModeAndLevel() throws Exception {
    AlertDialog dialog = openDialog(R.id.screen_brightness_switch, SCREEN_BRIGHTNESS, 80);
    View auto = dialog.findViewById(R.id.auto_brightness);
    SeekBar bar = (SeekBar) dialog.findViewById(R.id.seekBar);
    // The seek bar starts at the seeded brightness of 80.
    assertEquals(80, bar.getProgress());
    for (int mode : new int[] {1, 0}) {
      // The first click turns automatic mode on (1) and hides the bar; the second turns it off (0)
      // and shows it again.
      auto.performClick();
      assertEquals(mode, getInt(activity.getContentResolver(), SCREEN_BRIGHTNESS_MODE));
      assertEquals(mode == 1 ? View.INVISIBLE : View.VISIBLE, bar.getVisibility());
    }
    bar.setProgress(120);
    pressOk(dialog);
    // OK writes the bar's progress to SCREEN_BRIGHTNESS and also starts DummyActivity, which is
    // checked by class name.
    assertEquals(120, getInt(activity.getContentResolver(), SCREEN_BRIGHTNESS));
    assertEquals(DummyActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void timeoutDialogSetsTimeout() throws Exception {
    AlertDialog dialog = openDialog(R.id.screen_timeout_switch, SCREEN_OFF_TIMEOUT, 300000);
    RadioGroup group = (RadioGroup) dialog.findViewById(R.id.radioGroup);
    // A seeded 300000 ms preselects radio_4; choosing radio_0 and pressing OK stores 15000 ms.
    assertEquals(R.id.radio_4, group.getCheckedRadioButtonId());
    group.check(R.id.radio_0);
    pressOk(dialog);
    assertEquals(15000, getInt(activity.getContentResolver(), SCREEN_OFF_TIMEOUT));
  }
}
