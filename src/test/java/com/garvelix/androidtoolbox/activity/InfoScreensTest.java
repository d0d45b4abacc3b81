/*
 * Tests the hardware list, the other-apps screen and the about screen. It also provides two
 * helpers that other test classes reuse: rows flattens any info ListView into "title value" lines,
 * and assertStoreButtons checks the six app buttons. Hardware figures come from the Robolectric
 * environment, so most are matched by pattern rather than by value.
 */
package com.garvelix.androidtoolbox.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.AdsSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

  /** Each row of an info list as "title value". */
  static String rows(ListView list) {
    // The adapter is asked for each row with no recycled view; a row lacking item_title or
    // item_content fails with a NullPointerException.
    ListAdapter adapter = list.getAdapter();
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < adapter.getCount(); i++) {
      View row = adapter.getView(i, null, list);
      text.append(((TextView) row.findViewById(R.id.item_title)).getText()).append(' ')
        .append(((TextView) row.findViewById(R.id.item_content)).getText()).append('\n');
    }
    return text.toString();
  }

  /**
   * Clicks each of the six app buttons under root and checks that it opens the store page of the
   * app whose name it shows.
   */
  static void assertStoreButtons(Activity activity, View root) {
    int[] ids = {R.id.photo_gifts, R.id.sketch_master, R.id.pencil_sketch, R.id.water_reflection,
      R.id.focus_effect, R.id.cartoon_maker};
    for (int id : ids) {
      Button button = (Button) root.findViewById(id);
      // The store id comes from the first line of the button text with spaces removed and
      // lower-cased: a text such as "Pencil Sketch\nFree" gives the suffix pencilsketch.
      String name = button.getText().toString().split("\n")[0];
      button.performClick();
      // getNextStartedActivity removes the intent it returns, so each click is checked against its
      // own intent.
      assertEquals("market://details?id=com.example." + name.replace(" ", "").toLowerCase(),
        shadowOf(activity).getNextStartedActivity().getDataString());
    }
  }

  @Test
  public void hardwareListsDeviceFiguresAndMenuOpensOtherApps() {
    HardwareInfoActivity activity = Robolectric.buildActivity(HardwareInfoActivity.class).setup().get();
    String rows = rows((ListView) activity.findViewById(R.id.list_info));
    assertTrue(rows, rows.contains("Manufacturer: " + Build.MANUFACTURER + "\nModel: " + Build.MODEL + "\n"));
    assertTrue(rows, rows.contains("CPU Cores: " + Runtime.getRuntime().availableProcessors() + "\n"));
    // The two spaces after "Memory:" are part of the expected text; the amount has at most one
    // decimal and a GB or MB unit.
    assertTrue(rows, rows.matches("(?s).*Memory:  \\d+(\\.\\d)?(GB|MB)\n.*"));
    assertTrue(rows, rows.matches("(?s).*Screen resolution: \\d+ X \\d+\nScreen density: \\d+dpi\n.*"));
    // Storage takes the form UtilRulesTest expects from StorageInfo.formatSize, with one decimal
    // and a unit from B to GB.
    assertTrue(rows, rows.matches("(?s).*Internal Storage: \\d+\\.\\d [KMG]?B\nHardware Serial Number: .*"));

    assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    // A bare RoboMenuItem carries only an id, so the activity must pick the action by item id
    // alone.
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.more_apps));
    assertEquals(GarveLixAppsActivity.class.getName(),
      shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void otherAppsButtonsOpenTheirStorePages() {
    GarveLixAppsActivity activity = Robolectric.buildActivity(GarveLixAppsActivity.class).setup().get();
    assertStoreButtons(activity, activity.getWindow().getDecorView());
  }

  @Test
  public void infoShowsAppNameAndVersion() {
    // displayAds is a static that other tests change, so this test sets it before the screen is
    // built.
    AdsSettings.displayAds = false;
    InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
    assertEquals("Android Toolbox", ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
    assertEquals("1.0", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());
  }
}
