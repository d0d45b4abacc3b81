// No analytics service can be had, so this class is a plain stand-in: it only logs each event.
package com.garvelix.androidtoolbox.util;

import android.app.Activity;
import android.util.Log;

/**
 * Writes one log line per analytics event.
 */
public class Analytics {
  /**
   * Tag shared by every event line, so filtering the log on it shows all events.
   */
  private static final String TAG = "Analytics";

  /**
   * Logs the activity's fully qualified class name, so activity must not be null.
   */
  public static void start(Activity activity) {
    Log.i(TAG, "start " + activity.getClass().getName());
  }

  public static void init() {
    Log.i(TAG, "init");
  }

  public static void onScreenCreated() {
    Log.i(TAG, "screen created");
  }
}
