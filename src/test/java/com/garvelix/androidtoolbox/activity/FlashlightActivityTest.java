/*
 * Checks the flashlight screen. When the camera feature is reported, setup opens the camera, sets
 * torch mode and starts the preview. Each tap on the flashlight button then switches the flash
 * mode in activity.cameraParameters and hands that same object to the camera. Without the feature,
 * the screen shows a toast and finishes.
 */
package com.garvelix.androidtoolbox.activity;

import static android.hardware.Camera.Parameters.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.garvelix.androidtoolbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlashlightActivityTest {

  @Test
  public void torchIsOnAndButtonSwitchesIt() {
    // Robolectric reports no camera feature unless it is set, which the second test relies on.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    ActivityController<FlashlightActivity> controller =
        Robolectric.buildActivity(FlashlightActivity.class).setup();
    FlashlightActivity activity = controller.get();
    assertEquals(FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
    assertTrue(shadowOf(activity.camera).isPreviewing());
    String[] modes = {FLASH_MODE_OFF, FLASH_MODE_TORCH};
    for (int i = 0; i < 2; i++) {
      // Another camera's parameters reach it only via setParameters.
      Camera.Parameters fresh = activity.cameraParameters = Camera.open(i + 1).getParameters();
      // Taps go off and then on again, matching the order of modes; assertSame proves the activity
      // passes its field's own object to setParameters.
      activity.findViewById(R.id.flashlight).performClick();
      assertSame(fresh, activity.camera.getParameters());
      assertEquals(modes[i], fresh.getFlashMode());
    }
    // A dialog pauses the screen without stopping it: the held camera stays in use.
    Camera held = activity.camera;
    controller.pause().resume();
    assertSame(held, activity.camera);
  }

  @Test
  public void withoutCameraTheScreenCloses() {
    FlashlightActivity activity = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
    assertEquals("Device not supported.", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }
}
