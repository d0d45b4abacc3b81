/*
 * Screen where the user ticks which kinds of data to clean from nine check boxes, then confirms in
 * a dialog that lists the chosen labels. onClick toggles a box when it is tapped. For the clean
 * button, it either warns that nothing is ticked or opens the confirmation dialog. The checked
 * boxes are collected in a fixed order and handed to CleanerConfirmListener. A progress dialog is
 * built in onCreate and dismissed in onDestroy if it is still showing.
 */
package com.garvelix.androidtoolbox.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.AdsSettings;
import com.garvelix.androidtoolbox.util.Analytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Vector;

public class CleanerActivity extends FragmentActivity {
  private CheckedTextView cacheBox, draftMessageBox, failedMessageBox, googlePlayBox,
    incomingCallBox, missedCallBox, outgoingCallBox, receivedMessageBox, sentMessageBox;
  /**
   * Created once in onCreate and left package-visible; onDestroy dismisses it if it is still
   * showing.
   */
  ProgressDialog progressDialog;

  private void initAds() {
    AdView adView = (AdView) findViewById(R.id.adView);

    if (AdsSettings.displayAds) {
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);

      adView.setAdListener(new CleanerAdListener(this, adView));
    }
    else adView.setVisibility(View.GONE);
  }

  /**
   * True only when all nine boxes are unchecked; onClick uses it to keep an empty confirmation
   * dialog from opening.
   */
  private boolean nothingChecked() {
    return (!cacheBox.isChecked() && !googlePlayBox.isChecked() && !incomingCallBox.isChecked() && !outgoingCallBox.isChecked() &&
      !missedCallBox.isChecked() &&  !sentMessageBox.isChecked() && !receivedMessageBox.isChecked() &&
      !draftMessageBox.isChecked() && !failedMessageBox.isChecked());
  }

  /**
   * Collects the checked boxes in the same fixed order used throughout this class. For example,
   * ticking cache and missed calls gives a two-entry vector: the cache box first, then the missed
   * call box.
   */
  private void confirmClean() {
    Vector vector = new Vector();
    if (cacheBox.isChecked()) vector.add(cacheBox);
    if (googlePlayBox.isChecked()) vector.add(googlePlayBox);
    if (incomingCallBox.isChecked()) vector.add(incomingCallBox);
    if (outgoingCallBox.isChecked()) vector.add(outgoingCallBox);
    if (missedCallBox.isChecked()) vector.add(missedCallBox);
    if (sentMessageBox.isChecked()) vector.add(sentMessageBox);
    if (receivedMessageBox.isChecked()) vector.add(receivedMessageBox);
    if (draftMessageBox.isChecked()) vector.add(draftMessageBox);
    if (failedMessageBox.isChecked()) vector.add(failedMessageBox);

    // Each label is followed by a newline, so the dialog lists one item per line and ends with a
    // trailing line break.
    String toBeCleaned = "";
    for (int i = 0; i < vector.size(); i++)
      toBeCleaned += ((CheckedTextView) vector.get(i)).getText() + "\n";

    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(R.layout.dialog_clean_confirmation, (ViewGroup) findViewById(R.id.root));
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this).setView(view);

    TextView textView = (TextView) view.findViewById(R.id.cleaning_items);
    textView.setText(toBeCleaned);

    // The vector holds the check box views themselves, not their label text.
    alertDialog.setPositiveButton("Clean", new CleanerConfirmListener(this, vector))
      .setNegativeButton("Cancel", new CleanerDismissListener(this))
      .create()
      .show();
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.clean_cache:
      case R.id.clean_google_play:
      case R.id.clean_incoming_call:
      case R.id.clean_missed_call:
      case R.id.clean_outgoing_call:
      case R.id.clean_sent_message:
      case R.id.clean_received_message:
      case R.id.clean_draft_message:
      case R.id.clean_failed_message:
        ( (CheckedTextView) view).toggle();
        break;

      case R.id.clean:
        if (nothingChecked()) Toast.makeText(this, "Nothing is checked. Please choose items to clean", Toast.LENGTH_SHORT).show();
        else confirmClean();
        break;

      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cleaner);

    initAds();
    Analytics.init();

    cacheBox = (CheckedTextView) findViewById(R.id.clean_cache);
    googlePlayBox = (CheckedTextView) findViewById(R.id.clean_google_play);
    incomingCallBox = (CheckedTextView) findViewById(R.id.clean_incoming_call);
    outgoingCallBox = (CheckedTextView) findViewById(R.id.clean_outgoing_call);
    missedCallBox = (CheckedTextView) findViewById(R.id.clean_missed_call);
    sentMessageBox = (CheckedTextView) findViewById(R.id.clean_sent_message);
    receivedMessageBox = (CheckedTextView) findViewById(R.id.clean_received_message);
    draftMessageBox = (CheckedTextView) findViewById(R.id.clean_draft_message);
    failedMessageBox = (CheckedTextView) findViewById(R.id.clean_failed_message);

    progressDialog = AdsSettings.createProgressDialog(this, "Cleaning...", false);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.cleaner_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    // Dismissing a dialog that is still showing before super.onDestroy keeps it from outliving the
    // activity window it is attached to.
    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // select_all ticks all nine boxes. Every other menu item, whatever its id, unticks all nine,
    // because check stays false.
    int id = item.getItemId();
    boolean check = false;
    switch (id) {
      case R.id.select_all:
        check = true;
        break;
    }
    cacheBox.setChecked(check);
    googlePlayBox.setChecked(check);
    incomingCallBox.setChecked(check);
    outgoingCallBox.setChecked(check);
    missedCallBox.setChecked(check);
    sentMessageBox.setChecked(check);
    receivedMessageBox.setChecked(check);
    draftMessageBox.setChecked(check);
    failedMessageBox.setChecked(check);
    return super.onOptionsItemSelected(item);
  }
}
