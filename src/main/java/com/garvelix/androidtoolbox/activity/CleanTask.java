/*
 * On a worker thread, each CheckedTextView in the passed Vector is matched by id to one or more
 * DataCleaner calls, and unrecognised ids are skipped. When the loop ends, the UI-thread callback
 * closes the activity's progress dialog and shows the returned message as a toast.
 * CleanerConfirmListener shows that dialog before it executes this task.
 */
package com.garvelix.androidtoolbox.activity;

import android.os.AsyncTask;
import android.provider.CallLog;
import android.widget.CheckedTextView;
import android.widget.Toast;

import com.garvelix.androidtoolbox.R;
import com.garvelix.androidtoolbox.util.DataCleaner;

import java.util.Vector;

/**
 * The selected views are cleaned off the UI thread, and the toast is shown back on it.
 */
class CleanTask extends AsyncTask<Vector, Void, String> {

	final CleanerActivity activity;

	CleanTask(CleanerActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Vector... params) {
		// Only the first argument is read, and its elements must be CheckedTextView instances or
		// the cast below throws ClassCastException.
		Vector selectedViews = params[0];
		for(int i=0; i<selectedViews.size(); ++i) {
			int viewId = ((CheckedTextView)(selectedViews.elementAt(i))).getId();
			switch(viewId) {
			case R.id.clean_cache:
				DataCleaner.cleanCache(activity);			
				break;
			case R.id.clean_incoming_call:
				DataCleaner.cleanCallLog(activity, CallLog.Calls.INCOMING_TYPE);
				break;
			case R.id.clean_outgoing_call:
				DataCleaner.cleanCallLog(activity, CallLog.Calls.OUTGOING_TYPE);
				break;
			case R.id.clean_missed_call:
				DataCleaner.cleanCallLog(activity, CallLog.Calls.MISSED_TYPE);
				break;
			// Sent messages cover both the sent and outbox folders, for SMS and for MMS alike.
			case R.id.clean_sent_message:
				DataCleaner.cleanSms(activity, "content://sms/sent");
				DataCleaner.cleanSms(activity, "content://sms/outbox");
				DataCleaner.cleanMms(activity, "content://mms/sent");
				DataCleaner.cleanMms(activity, "content://mms/outbox");
				break;
			case R.id.clean_received_message:
				DataCleaner.cleanSms(activity, "content://sms/inbox");
				DataCleaner.cleanMms(activity, "content://mms/inbox");
				break;
			// Drafts are cleared for SMS only.
			case R.id.clean_draft_message:
				DataCleaner.cleanSms(activity, "content://sms/draft");
				break;
			// Failed messages cover both the failed and the undelivered SMS folders.
			case R.id.clean_failed_message:
				DataCleaner.cleanSms(activity, "content://sms/failed");
				DataCleaner.cleanSms(activity, "content://sms/undelivered");
				break;
			case R.id.clean_google_play:
				DataCleaner.cleanGooglePlay(activity);
				break;
			default:
				break;
			}
		}
		return "Clean Finished!"; // TODO: String Resource	
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The null and isShowing checks let this run safely whether the dialog was never created
		// or is already closed.
		if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Toast.makeText(activity, result, Toast.LENGTH_LONG).show();	
	}
}
