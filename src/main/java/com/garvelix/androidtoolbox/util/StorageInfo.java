/*
 * Both getters query StatFs on the data partition, multiply block count by block size in long
 * arithmetic and pass the byte total to the shared formatSize.
 */
package com.garvelix.androidtoolbox.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Internal storage sizes as text.
 */
public class StorageInfo {

  public static String getTotalInternalStorage() {
    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    return formatSize(stat.getBlockCountLong() * stat.getBlockSizeLong());
  }

  public static String getAvailableInternalStorage() {
    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    return formatSize(stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
  }

  /** One decimal in the largest unit up to GB that keeps it under 1024, e.g. 1536 MB gives "1.5 GB". */
  public static String formatSize(long bytes) {
    String[] units = {"B", "KB", "MB", "GB"};
    double size = bytes;
    int unit = 0;
    // The unit cap stops at GB, so 2048 GB stays "2048.0 GB"; values below 1024 stay in bytes, and
    // 0 gives "0.0 B".
    while (size >= 1024 && unit < units.length - 1) {
      size /= 1024;
      unit++;
    }
    // String.format uses the default locale, so the decimal mark may be a comma.
    return String.format("%.1f %s", size, units[unit]);
  }
}
