/*
 * Static readers with no shared state: the core count comes from the runtime, total memory and CPU
 * load are parsed from /proc text files, and free memory comes from ActivityManager. getCpuUsage
 * sleeps between two samples, so it blocks its calling thread for about 200 ms and belongs off the
 * UI thread. Read failures give 0 instead of throwing.
 */
package com.garvelix.androidtoolbox.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU and memory figures read from the runtime, /proc and ActivityManager.
 */
public class HardwareStats {

  public static int getCpuCoreCount() {
    // availableProcessors counts the cores available to the VM, which can be fewer than are
    // present while some are offline.
    return Runtime.getRuntime().availableProcessors();
  }

  /** MemTotal of /proc/meminfo in MB, or 0 when it can't be read. */
  public static long getTotalMemoryMb() {
    try {
      BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          // e.g. "MemTotal:       16326520 kB"
          if (line.startsWith("MemTotal:")) return Long.parseLong(line.replaceAll("\\D+", "")) / 1024;
        }
      } finally {
        // Runs on the early return from inside the loop as well, so the file is always closed.
        reader.close();
      }
    } catch (IOException e) {
    }
    return 0;
  }

  /** Busy share (0..1) of the "cpu" line of /proc/stat over a short interval, or 0. */
  public static float getCpuUsage() {
    try {
      long[] first = readCpuTimes();
      // /proc/stat counters are cumulative since boot, so usage over an interval needs two
      // samples.
      Thread.sleep(200);
      long[] second = readCpuTimes();
      long total = second[0] - first[0];
      long idle = second[1] - first[1];
      // A delta of 1000 total and 250 idle jiffies gives 750 / 1000 = 0.75; a zero total delta
      // returns 0 instead of dividing by zero.
      return total == 0 ? 0 : (total - idle) / (float) total;
    } catch (Exception e) {
      // Also catches InterruptedException from the sleep and parse errors, reporting them all as
      // 0.
      return 0;
    }
  }

  /** {total, idle} jiffies of the first line, "cpu user nice system idle iowait irq softirq steal ...". */
  private static long[] readCpuTimes() throws IOException {
    BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
    // fields[0] is the "cpu" label; splitting on runs of whitespace handles the two spaces that
    // follow it.
    String[] fields = reader.readLine().trim().split("\\s+");
    reader.close();
    long total = 0;
    // guest times after steal are already counted in user and nice
    for (int i = 1; i < fields.length && i <= 8; i++) total += Long.parseLong(fields[i]);
    // Idle counts both idle and iowait time, fields 4 and 5.
    long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
    return new long[] {total, idle};
  }

  public static long getAvailableMemoryMb(Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    manager.getMemoryInfo(info);
    // availMem is in bytes; dividing by 1024 * 1024 gives whole MB, rounded down.
    return info.availMem / (1024 * 1024);
  }
}
