/*
 * On a dialog click, the activity's progress dialog is shown and a fresh CleanTask starts on the
 * selected views; CleanTask dismisses the dialog when it finishes.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.DialogInterface;

import java.util.Vector;

class CleanerConfirmListener implements DialogInterface.OnClickListener {

	final CleanerActivity activity;
	final Vector selectedViews;

	CleanerConfirmListener(CleanerActivity activity, Vector selectedViews) {
		this.activity = activity;
		this.selectedViews = selectedViews;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(!activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		}
		// A new task is created for each click, because an AsyncTask instance can be executed only
		// once.
		new CleanTask(activity).execute(selectedViews);
	}
}
