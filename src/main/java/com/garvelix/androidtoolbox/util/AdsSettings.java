/*
 * Holds one process-wide flag read by screens such as InfoActivity, plus a factory for configured
 * progress dialogs.
 */
package com.garvelix.androidtoolbox.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Whether banner ads are shown, plus the progress dialog helper.
 */
public class AdsSettings {
  /** Set by SplashScreenActivity from the stored preference. */
  public static boolean displayAds;

  /** A new dialog with the given message and cancelable flag, not yet shown. */
  public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {
    // The dialog is tied to the given context, and the caller must show and later dismiss it.
    ProgressDialog dialog = new ProgressDialog(context);
    dialog.setMessage(message);
    dialog.setCancelable(cancelable);
    return dialog;
  }
}
