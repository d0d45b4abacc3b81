/*
 * Ties one seek bar to one audio stream, so every progress change becomes that stream's volume
 * with a feedback sound. Touch start and stop need no handling.
 */
package com.garvelix.androidtoolbox.activity;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final VolumeControlActivity activity;
	final int volumeStream;

	VolumeSeekBarListener(VolumeControlActivity activity, int volumeStream) {
		this.activity = activity;
		this.volumeStream = volumeStream;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress is used directly as the volume index, so the bar's maximum must equal the
		// stream's maximum volume. fromUser is not checked, so a programmatic setProgress also
		// changes the volume.
		activity.audioManager.setStreamVolume(volumeStream, progress, AudioManager.FLAG_PLAY_SOUND);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
