package com.calnovo.work.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Reports presses of the Home key, heard as the system's ACTION_CLOSE_SYSTEM_DIALOGS broadcast
 * with reason "homekey".
 */
public class HomeKeyWatcher {

	private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
	private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

	public interface OnHomePressedListener {
		void onHomePressed();
	}

	private Context mContext;
	private IntentFilter mFilter;
	private OnHomePressedListener mListener;
	private InnerReceiver mReceiver;
	/**
	 * Tracks registration so start and stop are never repeated. Unregistering a receiver that is
	 * not registered throws.
	 */
	private boolean isWatching = false;

	public HomeKeyWatcher(Context context) {
		mContext = context;
		mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
		// The receiver is created only here, so startWatch does nothing until a listener has been
		// set.
		mReceiver = new InnerReceiver();
	}

	/**
	 * Starts listening; does nothing without a listener or when already listening.
	 */
	public void startWatch() {
		if (mReceiver != null && !isWatching) {
			// The overload taking an export flag exists from API level 33.
			if (Build.VERSION.SDK_INT >= 33) {
				// The broadcast comes from the system, so the receiver has to be exported.
				mContext.registerReceiver(mReceiver, mFilter, Context.RECEIVER_EXPORTED);
			} else {
				mContext.registerReceiver(mReceiver, mFilter);
			}
			isWatching = true;
		}
	}

	/**
	 * Stops listening; does nothing when not listening.
	 */
	public void stopWatch() {
		if (mReceiver != null && isWatching) {
			mContext.unregisterReceiver(mReceiver);
			isWatching = false;
		}
	}

	private class InnerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
				// Other reasons come on the same broadcast and are ignored. A missing extra gives
				// null and is ignored too.
				String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
				if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) && mListener != null) {
					mListener.onHomePressed();
				}
			}
		}
	}
}
