/*
 * Runs on the Timer's background thread and hands the launch of the main activity to the UI thread
 * through runOnUiThread and SplashRunnable.
 */
package com.garvelix.androidtoolbox.activity;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {

	final SplashScreenActivity activity;

	SplashTimerTask(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new SplashRunnable(this));
	}
}
