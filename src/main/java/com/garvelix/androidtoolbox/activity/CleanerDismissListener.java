/*
 * Click handler with an empty body, so a dialog button wired to it starts no work of its own.
 */
package com.garvelix.androidtoolbox.activity;

import android.content.DialogInterface;

class CleanerDismissListener implements DialogInterface.OnClickListener {

	final CleanerActivity activity;

	CleanerDismissListener(CleanerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismiss dialog
	}
}
