/*
 * Shows a splash screen for three seconds, then opens MainActivity. onCreate reads the ad
 * preference into AdsSettings.displayAds, tints the spinner, starts analytics and schedules a
 * SplashTimerTask on a Timer. onPause cancels that timer, so resuming after any pause launches the
 * main screen at once.
 */
package com.garvelix.androidtoolbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.AdsSettings;
import com.garvelix.androidtoolbox.util.Analytics;

import java.util.Timer;

public class SplashScreenActivity extends Activity {
    private Timer timer;
    private boolean paused;

    final void launchMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    private boolean shouldDisplayAds() {
        SharedPreferences preferences = getSharedPreferences("pref_name_may_23th", MODE_PRIVATE);

        // A missing key means ads are shown: both the contains branch and the getBoolean default
        // give true, so only a stored false hides them.
        return preferences.contains("should_display_ads_may_23th") ? preferences.getBoolean("should_display_ads_may_23th", true)
                : true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        // The static flag is set before any other screen opens, so later screens can read it when
        // deciding whether to load a banner.
        AdsSettings.displayAds = shouldDisplayAds();

        ProgressBar spinner = (ProgressBar) findViewById(R.id.spinner);
        spinner.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        Analytics.start(this);

        paused = false;
        timer = new Timer();
        // The delay is 3000 ms. The task receives this activity and runs on the Timer's own
        // background thread, not the UI thread.
        timer.schedule(new SplashTimerTask(this), 3000L);
    }

    @Override
    public void onPause() {
        // A cancelled Timer cannot schedule again, which is why onResume launches directly rather
        // than restarting the countdown.
        timer.cancel();
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // the timer was cancelled while paused, so continue right away
        if (paused) {
            launchMainActivity();
        }
    }
}
