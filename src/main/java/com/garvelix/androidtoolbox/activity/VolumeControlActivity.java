/*
 * Lets the user set the ringer mode and the volumes of six audio streams. onCreate finds the six
 * sliders and the three mode buttons, then calls onClick with the button matching the current
 * ringer mode. onClick applies that mode, highlights the chosen button, enables or disables the
 * ring, system and notification sliders, and rereads every slider from AudioManager. Each slider
 * gets a VolumeSeekBarListener for its stream type. A banner ad loads only when
 * AdsSettings.displayAds is set.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.AdsSettings;
import com.garvelix.androidtoolbox.util.Analytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VolumeControlActivity extends FragmentActivity {
    /**
     * Must be assigned before onClick first runs, because onClick and initVolumeSlider call into
     * it. onCreate sets it ahead of the initial onClick.
     */
    AudioManager audioManager;
    private SeekBar alarmSeekBar;
    private Button normalModeButton;
    private Button silentModeButton;
    private Button vibrateModeButton;
    private SeekBar musicSeekBar;
    private SeekBar notificationSeekBar;
    private SeekBar ringSeekBar;
    private SeekBar systemSeekBar;
    private SeekBar voiceSeekBar;

    /**
     * The slider range is the stream's own maximum, so one step of progress is one volume step: a
     * stream with max 15 at level 7 shows 7 of 15. setMax comes first so the new progress is not
     * clamped to the old range. Each call replaces the slider's previous listener.
     */
    private void initVolumeSlider(SeekBar source, int streamType) {
        source.setMax(audioManager.getStreamMaxVolume(streamType));
        source.setProgress(audioManager.getStreamVolume(streamType));
        source.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, streamType));
    }

    private void setupAds() {
        AdView adView = (AdView) this.findViewById(R.id.adView);
        if (AdsSettings.displayAds) {
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
            adView.setAdListener(new VolumeAdListener(this, adView));
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Rereads all six streams so the sliders show whatever volumes the system reports after a
     * ringer change.
     */
    private void updateSliders() {
        initVolumeSlider(alarmSeekBar, AudioManager.STREAM_ALARM);
        initVolumeSlider(musicSeekBar, AudioManager.STREAM_MUSIC);
        initVolumeSlider(ringSeekBar, AudioManager.STREAM_RING);
        initVolumeSlider(systemSeekBar, AudioManager.STREAM_SYSTEM);
        initVolumeSlider(voiceSeekBar, AudioManager.STREAM_VOICE_CALL);
        initVolumeSlider(notificationSeekBar, AudioManager.STREAM_NOTIFICATION);
    }

    /**
     * view must be a Button, because it is cast to one below for the highlight. Ids other than the
     * three mode ids change no mode, but still highlight the view and reload the sliders.
     */
    public void onClick(View view) {
        // All three buttons are reset to white first, so only the chosen one ends up yellow.
        normalModeButton.setTextColor(Color.WHITE);
        silentModeButton.setTextColor(Color.WHITE);
        vibrateModeButton.setTextColor(Color.WHITE);
        switch (view.getId()) {
            case R.id.mode_normal:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                // Normal mode lets the ring, system and notification sliders be adjusted again.
                // Vibrate and silent disable those three, while the alarm, music and voice sliders
                // stay enabled in every mode.
                ringSeekBar.setEnabled(true);
                systemSeekBar.setEnabled(true);
                notificationSeekBar.setEnabled(true);
                break;
            case R.id.mode_vibrate:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                ringSeekBar.setEnabled(false);
                systemSeekBar.setEnabled(false);
                notificationSeekBar.setEnabled(false);
                break;
            case R.id.mode_silent:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                ringSeekBar.setEnabled(false);
                systemSeekBar.setEnabled(false);
                notificationSeekBar.setEnabled(false);
                break;
        }
        ((Button) view).setTextColor(Color.YELLOW);

        updateSliders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_volume_control);
        // setupAds looks up the ad view, so it must follow setContentView.
        setupAds();
        Analytics.onScreenCreated();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        alarmSeekBar = (SeekBar) findViewById(R.id.alarm);
        musicSeekBar = (SeekBar) findViewById(R.id.music);
        ringSeekBar = (SeekBar) findViewById(R.id.ring);
        systemSeekBar = (SeekBar) findViewById(R.id.system);
        voiceSeekBar = (SeekBar) findViewById(R.id.voice);
        notificationSeekBar = (SeekBar) findViewById(R.id.notification);

        normalModeButton = (Button) findViewById(R.id.mode_normal);
        silentModeButton = (Button) findViewById(R.id.mode_silent);
        vibrateModeButton = (Button) findViewById(R.id.mode_vibrate);

        // Calling onClick with the current mode's button syncs the highlight, slider enabling and
        // slider values at start-up. It also sets the ringer to the mode it is already in.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                onClick(silentModeButton);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                onClick(vibrateModeButton);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                onClick(normalModeButton);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.more_apps_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.more_apps:
                Intent intent = new Intent(this, GarveLixAppsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

        // The super result is returned for every item, including more_apps after it has started
        // the activity.
        return super.onOptionsItemSelected(item);
    }
}
