/*
 * isEnabled reads the default adapter and reports false on a device that has none. setEnabled asks
 * the adapter obtained through BluetoothManager to switch, and enable and disable only start a
 * change that completes later.
 */
package com.garvelix.androidtoolbox.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Reads and switches the Bluetooth adapter.
 */
public class BluetoothUtil {

  public static boolean isEnabled() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    return adapter != null && adapter.isEnabled();
  }

  public static void setEnabled(Context context, boolean enabled) {
    BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    if (enabled) manager.getAdapter().enable();
    else manager.getAdapter().disable();
  }
}
