/*
 * Robolectric tests of ApkInfoActivity. open publishes an ApkInfoItem through the static
 * ApkInfoActivity.apkInfo field before building the activity, because the screen reads that field
 * while it is created. The tests cover the displayed fields, the finish when no item is set, the
 * launch action with and without a launcher activity, and the uninstall action.
 */
package com.garvelix.androidtoolbox.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.model.ApkInfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApkInfoActivityTest {

  private ApkInfoActivity open(String packageName) {
    PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
    // The expected values below depend on what SoftwareInfoTest.install sets up: version name 2.1,
    // version code 21, a target SDK that maps to "4.4", two requested permissions, and the path
    // under /data/app.
    PackageInfo info = SoftwareInfoTest.install(packageName, "Camera App", 0);
    ApkInfoActivity.apkInfo = new ApkInfoItem(manager, info);
    return Robolectric.buildActivity(ApkInfoActivity.class).setup().get();
  }

  private String text(ApkInfoActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void showsTheAppsFields() {
    ApkInfoActivity activity = open("com.example.camera");
    assertEquals("Camera App", text(activity, R.id.applabel));
    // The action bar title carries the label as well as the label view.
    assertEquals("Camera App", activity.getActionBar().getTitle());
    assertEquals("com.example.camera", text(activity, R.id.package_name));
    assertEquals("2.1", text(activity, R.id.version_name));
    assertEquals("21", text(activity, R.id.version_code));
    assertEquals("4.4", text(activity, R.id.andversion));
    View version = activity.findViewById(R.id.andversion);
    ViewGroup fields = (ViewGroup) version.getParent();
    // The heading is taken as the sibling placed just before the value view, so the layout must
    // keep each heading immediately ahead of its value.
    TextView heading = (TextView) fields.getChildAt(fields.indexOfChild(version) - 1);
    assertEquals("Target Android version", heading.getText().toString());
    assertEquals("/data/app/com.example.camera.apk", text(activity, R.id.path));
    // "0.0 B" follows from File.length returning 0 for the APK path in the test file system.
    assertEquals("0.0 B", text(activity, R.id.app_size));
    assertEquals("android.permission.CAMERA\nandroid.permission.INTERNET", text(activity, R.id.req_permission));
    assertFalse(text(activity, R.id.insdate).isEmpty());
    // Only checks that a menu is created; the later tests drive items by id through RoboMenuItem.
    assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
  }

  @Test
  public void restoredWithoutItsItemTheScreenCloses() {
    ApkInfoActivity.apkInfo = null;
    // With apkInfo null, as when the screen is restored without the field being set, the activity
    // finishes during setup instead of showing empty fields.
    assertTrue(Robolectric.buildActivity(ApkInfoActivity.class).setup().get().isFinishing());
  }

  @Test
  public void launchStartsTheAppOrToastsWhenItCannot() throws Exception {
    ApkInfoActivity activity = open("com.example.camera");
    // checkActivities(true) makes starting an unresolvable Intent throw ActivityNotFoundException,
    // so the first launch takes the error path and shows the toast.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.launch));
    assertEquals("Error launching app", ShadowToast.getTextOfLatestToast());

    ComponentName main = new ComponentName("com.example.camera", "com.example.camera.Main");
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    // Registers com.example.camera.Main with a MAIN and LAUNCHER filter, which the launch action
    // resolves, so the second call starts that component.
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.launch));
    assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
  }

  @Test
  public void uninstallAsksToDeleteThePackageAndCloses() {
    ApkInfoActivity activity = open("com.example.camera");
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.uninstall));
    // Uninstall hands a delete request for the package URI to the system and finishes this screen
    // at the same time.
    Intent delete = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DELETE, delete.getAction());
    assertEquals("package:com.example.camera", delete.getDataString());
    assertTrue(activity.isFinishing());
  }
}
