/*
 * Pins two utility rules. formatSize divides by 1024 until the number is below 1024, stopping at
 * GB, and keeps one decimal. AndroidVersions names only levels 1 to 35.
 */
package com.garvelix.androidtoolbox.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class UtilRulesTest {

  @Test
  public void formatSizeKeepsTheNumberUnder1024WithOneDecimal() {
    assertEquals("1023.0 B", StorageInfo.formatSize(1023));
    assertEquals("1.0 KB", StorageInfo.formatSize(1024));
    assertEquals("1.5 GB", StorageInfo.formatSize(1536L * 1024 * 1024));
    // GB is the largest unit, so 2048 GB stays in GB.
    assertEquals("2048.0 GB", StorageInfo.formatSize(2048L * 1024 * 1024 * 1024));
  }

  @Test
  public void androidVersionsCoverLevels1To35Only() {
    assertEquals("KitKat", AndroidVersions.getCodeName(19));
    assertEquals("4.4", AndroidVersions.getVersionName(19));
    assertEquals("1.0", AndroidVersions.getVersionName(1));
    assertEquals("Unknown", AndroidVersions.getCodeName(0));
    assertEquals("Unknown", AndroidVersions.getVersionName(36));
  }
}
