/*
 * Checks the status screen's CPU, memory and storage rows and charts, both after setup and after
 * the refresh menu item. percent pulls the percentage out of a row's text. assertStatsShown
 * requires each used and free pair to add up to 100, and the memory rows to agree with
 * HardwareStats.
 */
package com.garvelix.androidtoolbox.activity;

import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.widget.*;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.HardwareStats;

import java.util.regex.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

  private StatusActivity activity;

  /**
   * The text must be the prefix, a space, then a whole, possibly negative percent with optional
   * parentheses: "Idle: (97%)" gives 97, and any other shape fails.
   */
  private int percent(int id, String regex) {
    String text = ((TextView) activity.findViewById(id)).getText().toString();
    Matcher m = Pattern.compile(regex + " \\(?(-?\\d+)%\\)?").matcher(text);
    assertTrue(text, m.matches());
    return Integer.parseInt(m.group(1));
  }

  private void assertStatsShown() {
    for (int id : new int[] {R.id.cpu_chart, R.id.memory_chart, R.id.internal_storage_chart})
      assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap());
    assertEquals(100, percent(R.id.cpu_used, "Used:") + percent(R.id.cpu_idle, "Idle:"));
    long free = HardwareStats.getAvailableMemoryMb(activity), used = HardwareStats.getTotalMemoryMb() - free;
    // The prefix includes the MB figures, so the row must show the same used and free values
    // HardwareStats returns now.
    int memory = percent(R.id.memory_used, "Used: " + used + " MB");
    // Used is truncated: 1000 used and 2000 free gives 33, and Free must then read 67.
    assertEquals((int) (used * 1.0f / (used + free) * 100), memory);
    assertEquals(100 - memory, percent(R.id.memory_idle, "Free: " + free + " MB"));
    String size = ": [\\d.,]+ [KMG]?B";
    assertEquals(100, percent(R.id.internal_storage_used, "Used" + size)
        + percent(R.id.internal_storage_idle, "Free" + size));
  }

  @Test
  public void showsChartsAndRefreshRecomputesThem() {
    activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
    assertStatsShown();

    for (int id : new int[] {R.id.cpu_used, R.id.memory_used, R.id.internal_storage_used})
      ((TextView) activity.findViewById(id)).setText("");
    RoboMenu menu = new RoboMenu(activity);
    activity.onCreateOptionsMenu(menu);
    activity.onOptionsItemSelected(menu.findItem(R.id.refresh));
    assertStatsShown();
  }
}
