/*
 * Shows the details of one app held in the static apkInfo field, which another screen must fill
 * before starting this one. onCreate inflates the layout and puts the app's label and icon on the
 * action bar. It then looks up ten text views and copies the matching apkInfo fields into them.
 * The options menu uses the same package name either to launch the app or to pass it to the system
 * uninstall screen, and this screen closes after the uninstall screen is started.
 */
package com.garvelix.androidtoolbox.activity;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.model.ApkInfoItem;

public class ApkInfoActivity extends FragmentActivity {
  /**
   * Must be set before this activity starts; when it is null, as after the process was killed and
   * the screen restored, onCreate closes the screen.
   */
  public static ApkInfoItem apkInfo;
  TextView appLabelView;
  TextView appSizeView;
  TextView androidVersionView;
  TextView installDateView;
  TextView lastModifiedView;
  TextView packageNameView;
  TextView pathView;
  TextView permissionView;
  TextView versionNameView;
  TextView versionCodeView;

  /**
   * Copies each apkInfo field into its own view. It reads the view fields, so initViews must run
   * first, or every setText call fails on a null reference.
   */
  private void bindData() {
    appLabelView.setText(apkInfo.appLabel);
    packageNameView.setText(apkInfo.packageName);
    appSizeView.setText(apkInfo.appSize);
    versionNameView.setText(apkInfo.versionName);
    versionCodeView.setText(apkInfo.versionCode);
    androidVersionView.setText(apkInfo.androidVersion);
    pathView.setText(apkInfo.path);
    installDateView.setText(apkInfo.installDate);
    lastModifiedView.setText(apkInfo.lastModified);
    permissionView.setText(apkInfo.permissions);
  }

  private void initViews() {
    appLabelView = (TextView) findViewById(R.id.applabel);
    packageNameView = (TextView) findViewById(R.id.package_name);
    versionNameView = (TextView) findViewById(R.id.version_name);
    versionCodeView = (TextView) findViewById(R.id.version_code);
    appSizeView = (TextView) findViewById(R.id.app_size);
    permissionView = (TextView) findViewById(R.id.req_permission);
    androidVersionView = (TextView) findViewById(R.id.andversion);
    pathView = (TextView) findViewById(R.id.path);
    installDateView = (TextView) findViewById(R.id.insdate);
    lastModifiedView = (TextView) findViewById(R.id.last_modify);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Returning before setContentView means no views are looked up or bound when there is no item.
    if (apkInfo == null) { finish(); return; }
    setContentView(R.layout.activity_apkinfo);
    ActionBar actionbar = getActionBar();
    // The label and the icon are each applied only when non-null. Nothing is applied when
    // getActionBar() returns null.
    if (apkInfo.appLabel != null && actionbar != null) actionbar.setTitle(apkInfo.appLabel);
    if (apkInfo.icon != null && actionbar != null) actionbar.setIcon(apkInfo.icon);

    initViews();
    bindData();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.apk_info_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      case R.id.launch:
        // getLaunchIntentForPackage returns the app's launcher entry, or null when it has none. In
        // that case an intent whose action string is the package name is tried instead, and either
        // start that finds no handler ends in the toast below.
        Intent intent = getPackageManager().getLaunchIntentForPackage(apkInfo.packageName);
        try {
          if (intent != null) startActivity(intent);
          else startActivity(new Intent(apkInfo.packageName));
        } catch (ActivityNotFoundException e) {
          Toast.makeText(this, "Error launching app", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.uninstall:
        // The static flag on SoftwareInfoActivity is set before the system uninstall screen opens,
        // and this screen finishes right after starting it.
        SoftwareInfoActivity.adsEnabled = true;
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
        uninstallIntent.setData(Uri.parse("package:" + apkInfo.packageName));
        startActivity(uninstallIntent);
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

}
