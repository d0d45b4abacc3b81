/*
 * Posted to the UI thread by SplashTimerTask; when it runs, it asks the splash activity to open
 * the main activity.
 */
package com.garvelix.androidtoolbox.activity;

class SplashRunnable implements Runnable {

	final SplashTimerTask timerTask;

	SplashRunnable(SplashTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() { 
		timerTask.activity.launchMainActivity();
	}
}
