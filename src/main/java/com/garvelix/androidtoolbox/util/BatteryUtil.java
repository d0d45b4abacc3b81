/*
 * Every getter re-reads the last ACTION_BATTERY_CHANGED broadcast by registering a null receiver.
 * That returns the sticky intent without subscribing, so there is nothing to unregister and values
 * are current at call time. Each getter does its own lookup, so showing several figures means
 * several reads.
 */
package com.garvelix.androidtoolbox.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Battery figures from the sticky ACTION_BATTERY_CHANGED intent.
 */
public class BatteryUtil {

  private static Intent batteryIntent(Context context) {
    // registerReceiver with a null receiver only returns the current sticky intent, or null when
    // none has been sent.
    return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
  }

  /** Charge in percent, 0..100. */
  public static int getLevel(Context context) {
    Intent intent = batteryIntent(context);
    // Dividing by scale normalizes the raw level: level 25 of scale 50 gives 25 * 100 / 50 = 50.
    // Integer division drops any fraction.
    return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
      / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
  }

  public static String getStatus(Context context) {
    // A missing extra defaults to 0, which matches no case and gives "Unknown", as does
    // BATTERY_STATUS_UNKNOWN.
    switch (batteryIntent(context).getIntExtra(BatteryManager.EXTRA_STATUS, 0)) {
      case BatteryManager.BATTERY_STATUS_CHARGING: return "Charging";
      case BatteryManager.BATTERY_STATUS_DISCHARGING: return "Discharging";
      case BatteryManager.BATTERY_STATUS_FULL: return "Full";
      case BatteryManager.BATTERY_STATUS_NOT_CHARGING: return "Not charging";
      default: return "Unknown";
    }
  }

  /** The battery technology, e.g. "Li-ion". */
  public static String getType(Context context) {
    // Null when the extra is absent.
    return batteryIntent(context).getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
  }

  public static String getHealth(Context context) {
    switch (batteryIntent(context).getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
      case BatteryManager.BATTERY_HEALTH_GOOD: return "Good";
      case BatteryManager.BATTERY_HEALTH_OVERHEAT: return "Overheat";
      case BatteryManager.BATTERY_HEALTH_DEAD: return "Dead";
      case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: return "Over voltage";
      case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: return "Failure";
      case BatteryManager.BATTERY_HEALTH_COLD: return "Cold";
      default: return "Unknown";
    }
  }

  /** The extra is in tenths of a degree: 315 gives "31.5°C". */
  public static String getTemperature(Context context) {
    // Dividing by 10f keeps the tenth digit; a missing extra shows "0.0°C".
    return batteryIntent(context).getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + "°C";
  }

  public static String getVoltage(Context context) {
    // The raw millivolt value, so 4200 gives "4200 mV"; a missing extra gives "0 mV".
    return batteryIntent(context).getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV";
  }
}
