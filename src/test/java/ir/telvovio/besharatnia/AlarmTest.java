/*
 * Robolectric checks of the alarm path. The alarm screen starts YourService, whose start arms a
 * repeating alarm, and the on and off buttons arm and cancel it. The interval dialog of
 * SettingsChild stores the hours and returns to AlarmActivity. A fired alarm posts a notification
 * that opens msg with a database message, and msg shows, shares and counts.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

	/**
	 * JUnit makes a new instance for each test, so both fields are taken from that test's
	 * application.
	 */
	Application app = RuntimeEnvironment.getApplication();
	ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	/**
	 * Reaches AlarmActivity as a user would: grid item 0 of the main screen starts it, and the
	 * started intent is replayed into a new controller, since Robolectric does not launch started
	 * activities by itself.
	 */
	static AlarmActivity openAlarmScreen() {
		MainActivity main = MainActivityTest.start();
		((GridView) main.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
		return Robolectric.buildActivity(AlarmActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void alarmScreenArmsCancelsAndChangesTheInterval() {
		AlarmActivity screen = openAlarmScreen();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(YourService.class.getName(), service.getComponent().getClassName());
		// Alarms armed by the screen itself are cleared so the next assertion sees only the one
		// set by the service's start.
		alarms.getScheduledAlarms().clear();
		Robolectric.buildService(YourService.class, service).create().startCommand(0, 1);
		// With no interval stored, the alarm repeats every 600 seconds.
		assertEquals(600 * 1000L, alarms.getNextScheduledAlarm().getIntervalMs());

		screen.findViewById(R.id.off).performClick();
		assertNull(alarms.getNextScheduledAlarm());
		screen.findViewById(R.id.on).performClick();
		assertEquals(600 * 1000L, alarms.getNextScheduledAlarm().getIntervalMs());

		screen.findViewById(R.id.setTIME).performClick();
		Robolectric.buildActivity(SettingsChild.class, shadowOf(screen).getNextStartedActivity()).setup();
		AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 5 is the sixth entry, which SettingsChild stores as which + 1 = 6 hours.
		shadowOf(choice).clickOnItem(5);
		Intent back = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmActivity.class.getName(), back.getComponent().getClassName());
		AlarmActivity again = Robolectric.buildActivity(AlarmActivity.class, back).setup().get();
		assertEquals("6", ((TextView) again.findViewById(R.id.mininfo)).getText().toString());
		// 6 * 3600 * 1000 = 21,600,000 ms, so the reopened screen has armed the alarm with the
		// stored hours.
		assertEquals(6 * 3600 * 1000L, alarms.getNextScheduledAlarm().getIntervalMs());
	}

	@Test
	public void firedAlarmPostsARandomMessageThatOpensTheMessageWindow() throws Exception {
		openAlarmScreen();
		// Sending the alarm's PendingIntent delivers its broadcast, and idling the main looper
		// lets the receiver post the notification.
		alarms.getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();

		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		assertEquals(msg.class.getName(), open.getComponent().getClassName());
		List<String> messages = new ArrayList<String>();
		hotornot db = new hotornot(app);
		db.open();
		// The text is picked at random, so the test only checks that it is one of the stored
		// messages.
		for (Contact c : db.getalldata()) {
			messages.add(c.getSend());
		}
		db.close();
		assertTrue(messages.contains(open.getStringExtra("message")));
	}

	@Test
	public void messageWindowShowsSharesAndCounts() {
		Intent intent = new Intent(app, msg.class).putExtra("message", "پیام آزمایشی");
		msg window = Robolectric.buildActivity(msg.class, intent).setup().get();
		assertEquals("پیام آزمایشی", ((TextView) window.findViewById(R.id.msgTXT)).getText().toString());
		// coc reads as 1 when absent; one opening of msg leaves it at 2, and the second opening
		// below raises it to 3.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("coc", 1));

		window.findViewById(R.id.btnshare).performClick();
		Intent chooser = shadowOf(window).getNextStartedActivity();
		// The share button starts a chooser whose EXTRA_INTENT holds the send intent with the
		// text.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("پیام آزمایشی", share.getStringExtra(Intent.EXTRA_TEXT));

		window.findViewById(R.id.btnMSG).performClick();
		assertTrue(window.isFinishing());
		Robolectric.buildActivity(msg.class, intent).setup();
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("coc", 1));
	}
}
