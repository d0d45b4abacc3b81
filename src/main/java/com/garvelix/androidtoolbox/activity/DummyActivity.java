/*
 * Starts and closes itself at once in onCreate, without ever setting a layout.
 */
package com.garvelix.androidtoolbox.activity;

import android.app.Activity;
import android.os.Bundle;

public class DummyActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    finish();
  }
}
