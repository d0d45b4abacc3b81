/*
 * Toggles the camera torch on each click, with the activity's flashOn flag as the only record of
 * the current state. The activity's camera and cameraParameters must be set before the first
 * click.
 */
package com.garvelix.androidtoolbox.activity;

import android.hardware.Camera;
import android.view.View;

class FlashlightToggleListener implements View.OnClickListener {

	final FlashlightActivity activity;

	FlashlightToggleListener(FlashlightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.flashOn) {// On to Off
			// The same Parameters object is edited and then re-applied; changing the flash mode
			// has no effect until setParameters is called.
			activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			activity.camera.setParameters(activity.cameraParameters);
			activity.flashOn = false;
		}
		else {// Off to On
			activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			activity.camera.setParameters(activity.cameraParameters);
			activity.flashOn = true;
		}
	}
}
