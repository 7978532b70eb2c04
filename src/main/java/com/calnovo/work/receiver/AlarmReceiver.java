/*
 * Declares a BroadcastReceiver subclass; Android calls its onReceive with the receiving context
 * and delivered intent.
 */
package com.calnovo.work.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }

}
