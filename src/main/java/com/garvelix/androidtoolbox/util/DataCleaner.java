/*
 * Each method removes one kind of data and returns without reporting how much was removed.
 * cleanCache walks the cache trees recursively on the file system; the other methods issue deletes
 * through the ContentResolver.
 */
package com.garvelix.androidtoolbox.util;

import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.SearchRecentSuggestions;

import java.io.File;

/**
 * Deletes cached files, call log rows, messages and Play Store search history. Runs off the UI
 * thread.
 */
public class DataCleaner {

  /** Empties the app's cache directories, keeping the directories themselves. */
  public static void cleanCache(Context context) {
    deleteContents(context.getCacheDir());
    deleteContents(context.getExternalCacheDir());
  }

  /**
   * Works depth first: a subdirectory is emptied before its own delete, since File.delete only
   * removes empty directories. A null dir, such as a missing external cache, or an unreadable
   * listing ends the walk quietly, and a file that can't be deleted is left while the loop
   * continues.
   */
  private static void deleteContents(File dir) {
    File[] files = dir == null ? null : dir.listFiles();
    if (files == null) return;
    for (File file : files) {
      if (file.isDirectory()) deleteContents(file);
      file.delete();
    }
  }

  /** type is one of the CallLog.Calls *_TYPE values. */
  public static void cleanCallLog(Context context, int type) {
    // The parameterized selection deletes only rows of the given type, such as
    // CallLog.Calls.MISSED_TYPE.
    context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + " = ?",
      new String[] {String.valueOf(type)});
  }

  public static void cleanSms(Context context, String uri) {
    deleteAll(context, uri);
  }

  public static void cleanMms(Context context, String uri) {
    deleteAll(context, uri);
  }

  private static void deleteAll(Context context, String uri) {
    // A null selection deletes every row the provider exposes at uri.
    context.getContentResolver().delete(Uri.parse(uri), null, null);
  }

  public static void cleanGooglePlay(Context context) {
    // clearHistory removes all saved queries kept under that suggestions provider authority.
    new SearchRecentSuggestions(context, "com.google.android.finsky.RecentSuggestionsProvider",
      SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES).clearHistory();
  }
}
