// Stand-in for the ad service's listener: the screens override the failed load.
package com.google.android.gms.ads;

/**
 * The library's listener also has onAdLoaded and other callbacks.
 */
public abstract class AdListener {
  public void onAdFailedToLoad(int errorCode) {
  }
}
