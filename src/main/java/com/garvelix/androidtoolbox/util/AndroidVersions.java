/*
 * Maps an API level to its version number or code name through two parallel tables indexed by
 * level minus one. Both tables must keep the same length and ascending level order, since lookup
 * bounds-checks against the table it is given.
 */
package com.garvelix.androidtoolbox.util;

/**
 * Code name and version of each API level from 1 to 35.
 */
public class AndroidVersions {
  private static final String[] CODE_NAMES = {"Base", "Base", "Cupcake", "Donut", "Eclair", "Eclair",
    "Eclair", "Froyo", "Gingerbread", "Gingerbread", "Honeycomb", "Honeycomb", "Honeycomb",
    "Ice Cream Sandwich", "Ice Cream Sandwich", "Jelly Bean", "Jelly Bean", "Jelly Bean", "KitKat",
    "KitKat Watch", "Lollipop", "Lollipop", "Marshmallow", "Nougat", "Nougat", "Oreo", "Oreo", "Pie",
    "Quince Tart", "Red Velvet Cake", "Snow Cone", "Snow Cone v2", "Tiramisu", "Upside Down Cake",
    "Vanilla Ice Cream"};
  private static final String[] VERSIONS = {"1.0", "1.1", "1.5", "1.6", "2.0", "2.0.1", "2.1", "2.2",
    "2.3", "2.3.3", "3.0", "3.1", "3.2", "4.0", "4.0.3", "4.1", "4.2", "4.3", "4.4", "4.4W", "5.0",
    "5.1", "6.0", "7.0", "7.1", "8.0", "8.1", "9", "10", "11", "12", "12L", "13", "14", "15"};

  public static String getCodeName(int sdk) {
    return lookup(CODE_NAMES, sdk);
  }

  public static String getVersionName(int sdk) {
    return lookup(VERSIONS, sdk);
  }

  private static String lookup(String[] table, int sdk) {
    // Level 1 reads index 0; level 19 gives "4.4" or "KitKat"; 0, negatives and levels above 35
    // give "Unknown".
    return sdk >= 1 && sdk <= table.length ? table[sdk - 1] : "Unknown";
  }
}
