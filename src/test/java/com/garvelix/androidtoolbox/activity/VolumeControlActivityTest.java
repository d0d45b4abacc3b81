/*
 * Tests the volume screen's six stream sliders and three ringer buttons against Robolectric's
 * audio manager. It also tests the ad banner on five screens: the banner starts visible only when
 * ads are on, and it is gone once the ad view's failed load has been delivered.
 */
package com.garvelix.androidtoolbox.activity;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.AdsSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VolumeControlActivityTest {

  @Test
  public void slidersSetVolumesAndRingerButtonsSetMode() {
    int[] sliders = {R.id.alarm, R.id.music, R.id.voice, R.id.ring, R.id.system, R.id.notification};
    int[] streams = {STREAM_ALARM, STREAM_MUSIC, STREAM_VOICE_CALL, STREAM_RING, STREAM_SYSTEM, STREAM_NOTIFICATION};
    // Volumes are set before setup, so the sliders must read them at creation, with slider i
    // starting at i + 1.
    ActivityController<VolumeControlActivity> controller = Robolectric.buildActivity(VolumeControlActivity.class);
    AudioManager audio = controller.get().getSystemService(AudioManager.class);
    for (int i = 0; i < 6; i++) audio.setStreamVolume(streams[i], i + 1, 0);
    VolumeControlActivity activity = controller.setup().get();
    for (int i = 0; i < 6; i++) {
      SeekBar slider = (SeekBar) activity.findViewById(sliders[i]);
      assertEquals(i + 1, slider.getProgress());
      // Moving a slider must write that stream's volume straight to the audio manager.
      slider.setProgress(0);
      assertEquals(0, audio.getStreamVolume(streams[i]));
    }

    int[] buttons = {R.id.mode_vibrate, R.id.mode_normal, R.id.mode_silent};
    int[] modes = {RINGER_MODE_VIBRATE, RINGER_MODE_NORMAL, RINGER_MODE_SILENT};
    // Modes go vibrate, normal, silent: ring, system and notification sliders switch off, back on,
    // then off, while alarm, music and voice stay enabled.
    for (int b = 0; b < 3; b++) {
      activity.findViewById(buttons[b]).performClick();
      assertEquals(modes[b], audio.getRingerMode());
      for (int i = 0; i < 6; i++) // the last three go off with the ringer
        assertEquals(i < 3 || b == 1, activity.findViewById(sliders[i]).isEnabled());
    }
  }

  @Test
  public void bannerHidesOnFailureOrWhenAdsOff() {
    // A battery broadcast is sent first, through BatteryInfoActivityTest's helper, for the battery
    // screen built in the loop.
    BatteryInfoActivityTest.sendBatteryBroadcast();
    for (boolean ads : new boolean[] {true, false}) {
      AdsSettings.displayAds = ads;
      for (Class<?> screen : new Class<?>[] {VolumeControlActivity.class, StatusActivity.class,
          BatteryInfoActivity.class, CleanerActivity.class, InfoActivity.class}) {
        ActivityController<?> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).create();
        View banner = controller.get().findViewById(R.id.adView);
        // After create alone, the banner follows displayAds, because the failed load is posted and
        // has not run yet.
        assertEquals(ads ? View.VISIBLE : View.GONE, banner.getVisibility());
        // Starting, resuming and showing the screen lets the posted no-fill reach the listener,
        // which must hide the banner even with ads on.
        controller.start().resume().visible();
        assertEquals(screen.getName(), View.GONE, banner.getVisibility());
      }
    }
  }
}
