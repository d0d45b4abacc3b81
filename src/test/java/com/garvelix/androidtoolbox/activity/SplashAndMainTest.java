/*
 * Covers the splash screen and the main menu. The splash copies the stored ads preference into the
 * static AdsSettings.displayAds. It waits on a timer before opening MainActivity and finishing,
 * and does so at once when resumed after a pause. On the main screen, each of the nine tiles
 * starts its own screen, and the ad-free item opens a store page.
 */
package com.garvelix.androidtoolbox.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.AdsSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMainTest {

  /**
   * getNextStartedActivity consumes the intent, so this check works once per started activity.
   */
  private static void assertOpensMain(Activity splash) {
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void splashStoresAdsPreferenceAndOpensMainAfterItsTimer() throws Exception {
    // The preference file and key must match the ones the splash reads.
    RuntimeEnvironment.getApplication().getSharedPreferences("pref_name_may_23th", Context.MODE_PRIVATE)
      .edit().putBoolean("should_display_ads_may_23th", false).commit();
    // Set true first, so reading false afterwards proves the splash copied the stored value.
    AdsSettings.displayAds = true;
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    assertFalse(AdsSettings.displayAds);
    assertNull(shadowOf(splash).getNextStartedActivity());

    // The splash timer counts real time, so the test sleeps past it and then idles the paused main
    // looper to deliver the delayed start; the timer must be under 3.5 seconds.
    Thread.sleep(3500);
    shadowOf(Looper.getMainLooper()).idle();
    assertOpensMain(splash);
  }

  @Test
  public void splashResumedAfterPauseOpensMainAtOnceWithAdsByDefault() {
    ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
    // With nothing stored, ads stay on.
    assertTrue(AdsSettings.displayAds);
    controller.pause().resume();
    assertOpensMain(controller.get());
  }

  @Test
  public void mainTilesOpenTheirScreensAndAdFreeOpensStore() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    int[] tiles = {R.id.flashlight, R.id.hardware, R.id.software, R.id.Network, R.id.status,
      R.id.battery, R.id.cleaner, R.id.volume, R.id.info};
    Class[] screens = {FlashlightActivity.class, HardwareInfoActivity.class, SoftwareInfoActivity.class,
      NetworkInfoActivity.class, StatusActivity.class, BatteryInfoActivity.class, CleanerActivity.class,
      VolumeControlActivity.class, InfoActivity.class};
    for (int i = 0; i < tiles.length; i++) {
      // performClick returns true only when a click listener is attached, so every tile must have
      // one.
      assertTrue(main.findViewById(tiles[i]).performClick());
      assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    main.onOptionsItemSelected(new RoboMenuItem(R.id.ad_free));
    Intent store = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.example.androidtoolboxpro", store.getDataString());
  }
}
