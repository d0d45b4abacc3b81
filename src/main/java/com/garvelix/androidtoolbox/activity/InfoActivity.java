/*
 * Inflates activity_info, then loads or hides the banner, then fills the label and version views.
 * setupAds must run after setContentView because it looks the AdView up in that layout. The
 * version comes from the PackageManager entry for getPackageName().
 */
package com.garvelix.androidtoolbox.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.AdsSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the app's name and version, read from its own package, above the ad banner.
 */
public class InfoActivity extends FragmentActivity {

  /**
   * With ads off the banner is set to GONE so it takes no layout space. With ads on, the request
   * is sent and an InfoAdListener holding this activity and the view is attached.
   */
  private void setupAds() {
    AdView adView = (AdView) findViewById(R.id.adView);
    if (AdsSettings.displayAds) {
      AdRequest request = new AdRequest.Builder().build();
      adView.loadAd(request);
      adView.setAdListener(new InfoAdListener(this, adView));
    } else {
      adView.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info);
    setupAds();

    PackageManager manager = getPackageManager();
    ((TextView) findViewById(R.id.app_name)).setText(getApplicationInfo().loadLabel(manager));
    // Flag 0 asks for no extra package data; only versionName is read from the result.
    try {
      ((TextView) findViewById(R.id.app_version)).setText(manager.getPackageInfo(getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // The app's own package is always installed.
    }
  }
}
