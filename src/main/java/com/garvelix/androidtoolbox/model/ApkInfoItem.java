/*
 * Builds every display string once in the constructor from a PackageInfo and the PackageManager.
 * The fields are snapshots, so later package changes are not reflected. compareTo lets a list of
 * items be sorted alphabetically regardless of label case.
 */
package com.garvelix.androidtoolbox.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.garvelix.androidtoolbox.util.AndroidVersions;
import com.garvelix.androidtoolbox.util.StorageInfo;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * Display texts and icon of one installed package, ordered by label ignoring case.
 */
public class ApkInfoItem implements Comparable<ApkInfoItem> {
  public String appLabel, packageName, versionName, versionCode, appSize, androidVersion, path,
    installDate, lastModified, permissions;
  public Drawable icon;

  public ApkInfoItem(PackageManager pm, PackageInfo info) {
    appLabel = pm.getApplicationLabel(info.applicationInfo).toString();
    packageName = info.packageName;
    versionName = info.versionName;
    versionCode = String.valueOf(info.versionCode);
    path = info.applicationInfo.sourceDir;
    // Measures only the base APK at sourceDir; File.length gives 0 when the file can't be read,
    // which formats as "0.0 B".
    appSize = StorageInfo.formatSize(new File(path).length());
    // Target SDK 19, for example, becomes "4.4"; levels outside the table give "Unknown".
    androidVersion = AndroidVersions.getVersionName(info.applicationInfo.targetSdkVersion);
    // One default-locale date and time format serves both timestamps, which are epoch
    // milliseconds.
    DateFormat format = DateFormat.getDateTimeInstance();
    installDate = format.format(new Date(info.firstInstallTime));
    lastModified = format.format(new Date(info.lastUpdateTime));
    // requestedPermissions is null when the package requests none; otherwise each permission goes
    // on its own line.
    permissions = info.requestedPermissions == null ? "None" : TextUtils.join("\n", info.requestedPermissions);
    icon = pm.getApplicationIcon(info.applicationInfo);
  }

  @Override
  public int compareTo(ApkInfoItem other) {
    return appLabel.compareToIgnoreCase(other.appLabel);
  }
}
