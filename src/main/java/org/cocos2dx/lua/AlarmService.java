/*
 * Turns the extras forwarded by AlarmReceiver into a status-bar notification that opens
 * AppActivity when tapped. onStart reads tickerText, title and msg, builds the notification and
 * posts it under one fixed ID, so a later alarm replaces the earlier notification instead of
 * adding another.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.netease.g20.R;

public class AlarmService extends Service {
 
	@Override
	public IBinder onBind(Intent intent) {
		//not supported
		return null;
	}
 
	@Override
	public void onCreate() {
		super.onCreate();
	}
 
	@Override
	public void onStart(Intent intent, int startId) {
		Log.i("g20", "AlarmService start");
		// With no intent there are no extras to show, so nothing is posted.
		if (intent == null) return;
		String tickerText = intent.getStringExtra("tickerText");
		String title = intent.getStringExtra("title");
		String msg = intent.getStringExtra("msg");
		Log.i("g20", String.valueOf(msg));
		
		int notificationID = 12345620;

		Notification notification = new Notification();
		notification.icon = R.drawable.icon;
		notification.tickerText = tickerText;
		notification.defaults = Notification.DEFAULT_SOUND;
		// Auto-cancel removes the notification once it is tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		NotificationManager notificationMgr = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		
		Intent mainIntent = new Intent(getApplicationContext(),AppActivity.class);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mainIntent.setAction(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0 and updates it.
		PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);  
		notification.setLatestEventInfo(getApplicationContext(), title, msg, pendingIntent);
		
		notificationMgr.notify(notificationID, notification);
		Log.i("g20", "AlarmService end");
	}
 
	@Override
	public void onDestroy() {
		// Starting the service from its own onDestroy brings it straight back after it stops.
		Intent service = new Intent(this, AlarmService.class);
	    this.startService(service);
		super.onDestroy();
	}
	
}
