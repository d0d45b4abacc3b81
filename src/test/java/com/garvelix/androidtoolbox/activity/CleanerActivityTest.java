/*
 * Drives the cleaner screen end to end under Robolectric. Clicking clean with nothing checked only
 * shows a toast. The menu's select-all and clear-all items set all nine checkboxes at once. A
 * confirmed clean of three items empties the cache folder, records the content-resolver deletes
 * and reports success. Background work is made to run inline, and the main looper is idled after
 * confirming so the posted results run before the assertions.
 */
package com.garvelix.androidtoolbox.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.*;

import com.garvelix.androidtoolbox.R;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CleanerActivityTest {

  @Test
  public void cleansCheckedItemsAfterConfirming() throws Exception {
    // Runs each task's background work on the calling thread, so the cleaning has happened by the
    // time idle() drains what it posted to the main thread.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    CleanerActivity activity = Robolectric.buildActivity(CleanerActivity.class).setup().get();
    activity.findViewById(R.id.clean).performClick();
    assertEquals("Nothing is checked. Please choose items to clean", ShadowToast.getTextOfLatestToast());

    RoboMenu menu = new RoboMenu(activity);
    activity.onCreateOptionsMenu(menu);
    int[] boxes = {R.id.clean_cache, R.id.clean_google_play, R.id.clean_incoming_call, R.id.clean_outgoing_call,
        R.id.clean_missed_call, R.id.clean_sent_message, R.id.clean_received_message, R.id.clean_draft_message,
        R.id.clean_failed_message};
    // select_all runs before clear_all, so every box ends unchecked; each of the three later
    // clicks then checks exactly one item, which the dialog text confirms.
    for (int item : new int[] {R.id.select_all, R.id.clear_all}) {
      activity.onOptionsItemSelected(menu.findItem(item));
      for (int id : boxes)
        assertEquals(item == R.id.select_all, ((CheckedTextView) activity.findViewById(id)).isChecked());
    }

    File cached = new File(activity.getCacheDir(), "dir/file");
    // A file inside a subfolder means the cleaner must remove nested content, since the cache
    // directory is expected to end up completely empty.
    assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
    for (int id : new int[] {R.id.clean_cache, R.id.clean_missed_call, R.id.clean_sent_message})
      activity.findViewById(id).performClick();
    activity.findViewById(R.id.clean).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Cache\nMissed calls\nSent messages\n",
        ((TextView) dialog.findViewById(R.id.cleaning_items)).getText().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(0, activity.getCacheDir().list().length);
    List<String> deleted = new ArrayList<>();
    // Robolectric's content resolver records deletes instead of running them; each one is
    // flattened to "uri where args" so order and selection compare in one assertion.
    for (ShadowContentResolver.DeleteStatement d : shadowOf(activity.getContentResolver()).getDeleteStatements())
      deleted.add(d.getUri() + " " + d.getWhere() + " " + Arrays.toString(d.getSelectionArgs()));
    // Missed calls are deleted by call type, 3 being CallLog.Calls.MISSED_TYPE; sent messages
    // clear both the sent and outbox tables of SMS and MMS with no selection.
    assertEquals(Arrays.asList("content://call_log/calls type = ? [3]", "content://sms/sent null null",
        "content://sms/outbox null null", "content://mms/sent null null", "content://mms/outbox null null"), deleted);
    assertEquals("Clean Finished!", ShadowToast.getTextOfLatestToast());
    // The progress dialog shown during cleaning must be dismissed once the work is done.
    assertFalse(activity.progressDialog.isShowing());
  }
}
