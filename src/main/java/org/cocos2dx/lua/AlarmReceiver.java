/*
 * Receives a broadcast, such as a fired alarm, and forwards it to AlarmService by starting that
 * service.
 */
package org.cocos2dx.lua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
 
    @Override
    public void onReceive(Context context, Intent intent) {
    	Log.i("g20", "AlarmReceiver onReceive");
    	Intent service = new Intent(context, AlarmService.class);
    	// Copies every extra, so the tickerText, title and msg keys reach AlarmService.
    	service.putExtras(intent);
        context.startService(service);
        Log.i("g20", "Start service");
    }
}
