/*
 * Tests the software info screen's four pages against packages installed into Robolectric's
 * package manager before the activity is built. The user list shows only non-system packages, and
 * the built-in list shows only updated system apps. The OS page shows the runtime's API level, and
 * the last page holds the shared store buttons. Tapping an app stores it in the static
 * ApkInfoActivity.apkInfo and starts ApkInfoActivity.
 */
package com.garvelix.androidtoolbox.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.model.ApkInfoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SoftwareInfoTest {
  private SoftwareInfoActivity activity;
  private ViewPager pager;

  /**
   * Every package gets version 2.1 (code 21), the same two permissions, target SDK 19 and an apk
   * path built from its name; only name, label and flags vary, and the flags decide which list
   * shows it.
   */
  static PackageInfo install(String packageName, String label, int flags) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.versionName = "2.1";
    info.versionCode = 21;
    info.requestedPermissions = new String[] {"android.permission.CAMERA", "android.permission.INTERNET"};
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.nonLocalizedLabel = label;
    info.applicationInfo.flags = flags;
    info.applicationInfo.targetSdkVersion = 19;
    info.applicationInfo.sourceDir = "/data/app/" + packageName + ".apk";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    return info;
  }

  @Before
  public void setUp() {
    // Four cases: zeta installed before Alpha so the list must reorder them, an updated system
    // app, and a plain system app that neither app list shows.
    install("com.example.zeta", "zeta", 0);
    install("com.example.alpha", "Alpha", 0);
    install("com.example.updated", "Updated", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
    install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
    activity = Robolectric.buildActivity(SoftwareInfoActivity.class).setup().get();
    pager = (ViewPager) activity.findViewById(R.id.pager);
  }

  /**
   * Idles after selecting so the page's fragment exists; the tag is the one FragmentPagerAdapter
   * gives it.
   */
  private Fragment page(int position) {
    pager.setCurrentItem(position);
    shadowOf(Looper.getMainLooper()).idle();
    return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
  }

  private ListView appList(int position) {
    return (ListView) page(position).getView().findViewById(R.id.list_info);
  }

  private String labels(ListView list) {
    String labels = "";
    // Items are ApkInfoItem objects; each label gets a trailing comma, so a two-app list reads
    // "Alpha,zeta,".
    for (int i = 0; i < list.getAdapter().getCount(); i++) labels += ((ApkInfoItem) list.getItemAtPosition(i)).appLabel + ",";
    return labels;
  }

  @Test
  public void fourTabs() {
    assertEquals(4, pager.getAdapter().getCount());
    String titles = "";
    for (int i = 0; i < 4; i++) titles += pager.getAdapter().getPageTitle(i) + ",";
    assertEquals("User Apps,Built-in Apps,Android OS,More Apps,", titles);
  }

  @Test
  public void userAppsListsNonSystemAppsSortedAndTapOpensDetails() {
    ListView list = appList(0);
    String labels = labels(list);
    // Other installed packages may appear around them, but Alpha must come before zeta and zeta
    // must be last.
    assertTrue(labels, labels.matches("(.*,)?Alpha,(.*,)?zeta,"));
    assertFalse(labels, labels.contains("Updated") || labels.contains("System"));

    // Clicks the last row, which the pattern proves is zeta; no view is passed, so the handler
    // must go by position.
    list.performItemClick(null, labels.split(",").length - 1, 0);
    assertEquals("zeta", ApkInfoActivity.apkInfo.appLabel);
    assertEquals(ApkInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void builtInAppsListsUpdatedSystemAppsOnly() {
    ListView list = appList(1);
    assertEquals("Updated,", labels(list));
    list.performItemClick(null, 0, 0);
    assertEquals("com.example.updated", ApkInfoActivity.apkInfo.packageName);
  }

  @Test
  public void androidOsShowsApiLevelAndVersion() {
    ListView list = (ListView) page(2).getView().findViewById(R.id.list_info);
    // The expected text ties this test to an API 35 runtime and the names AndroidVersions gives
    // that level.
    assertEquals("Android API Level: 35\nAndroid Version Code: Vanilla Ice Cream\nAndroid Version: 15\n",
      InfoScreensTest.rows(list));
  }

  @Test
  public void moreAppsButtonsOpenStorePages() {
    InfoScreensTest.assertStoreButtons(activity, page(3).getView());
  }

  @Test
  public void adFreeOpensStore() {
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.ad_free));
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals("market://details?id=com.example.androidtoolboxpro", store.getDataString());
  }
}
