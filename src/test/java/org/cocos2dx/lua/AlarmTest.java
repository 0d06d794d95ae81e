/*
 * Checks that an alarm broadcast reaches AlarmReceiver, which starts AlarmService, whose start
 * posts one tap-to-open notification that a later alarm replaces rather than adds to. Also checks
 * that destroying the service starts it again and that a null start intent is tolerated.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import com.netease.g20.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Idling the main looper lets the receiver run; Robolectric only records the started service,
	 * so it is built from that intent and started by hand.
	 */
	Notification alarm(String msg) {
		app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("tickerText", "ticker " + msg)
				.putExtra("title", "title " + msg).putExtra("msg", msg));
		ShadowLooper.idleMainLooper();
		Robolectric.buildService(AlarmService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		assertEquals(1, shadowOf(manager).size());
		return shadowOf(manager).getNotification(12345620);
	}

	@Test
	public void alarmPostsNotificationThatOpensTheApp() {
		alarm("first");
		// Two alarms in a row still leave one notification, so the fixed id is reused.
		Notification notification = alarm("second");
		assertEquals("ticker second", notification.tickerText);
		assertEquals("title second", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("second", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.icon, notification.icon);
		assertEquals(Notification.DEFAULT_SOUND, notification.defaults);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertTrue(tap.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(tap.getAction()));
		// Equality also means no other flag is set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tap.getFlags());
		assertEquals(AppActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
	}

	@Test
	public void destroyedServiceStartsItselfAgain() {
		Robolectric.buildService(AlarmService.class).create().destroy();
		assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Passes only if onStart accepts a null intent without throwing.
		Robolectric.buildService(AlarmService.class).create().get().onStart(null, 1);
	}
}
