/*
 * Each time its broadcast arrives, posts a notification holding one randomly chosen message from
 * the hotornot store; it also schedules or cancels that broadcast through AlarmManager. SetAlarm
 * and CancelAlarm build the same PendingIntent (this class, request code 0), so the alarm one sets
 * is the alarm the other removes. The repeat interval comes from the alarmvalue key in the
 * settings preferences, which AlarmActivity also reads.
 */
package ir.telvovio.besharatnia;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import ir.daldara.zarbolmasalqurani.R;

import java.util.List;
import java.util.Random;

public class Alarm extends BroadcastReceiver {

	SharedPreferences preferences;
	SharedPreferences data;
	private List<Contact> list;
	//
	public static String file = "settings";
	public static String alarmTXT = "alarmvalue";
	public static String NotiTXT = "notivalue";
	//
	public static String num = "ran";

	@Override
	public void onReceive(Context context, Intent intent) {

		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);

		// A partial wake lock keeps the CPU running while the database is read and the
		// notification is posted, since the broadcast may arrive while the device sleeps; it is
		// released only after notify.
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				"");

		wl.acquire();

		hotornot info = new hotornot(context);
		info.open();
		list = info.getalldata();
		info.close();

	// nextInt needs a positive bound, so an empty list makes it throw IllegalArgumentException.
	final	int i = new Random().nextInt(list.size());
		

		//
		Log.d("step", "select case 1");
		Intent notificationIntent = new Intent(context, msg.class);
		notificationIntent.putExtra("message", list.get(i).getSend());
		// FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code, so a
		// tap opens msg with this message rather than an older extra.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Resources res = context.getResources();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		builder.setContentIntent(contentIntent);
		builder.setSmallIcon(R.drawable.sms_icon);
		builder.setLargeIcon(BitmapFactory.decodeResource(res,
				R.drawable.ic_launcher));
		builder.setTicker(PersianReshape.reshape("یکی دیگه"));
		builder.setWhen(System.currentTimeMillis());
		builder.setAutoCancel(true);
		builder.setContentTitle(PersianReshape.reshape("یه پیام دیگه"));
		
		int p = PreferenceManager.getDefaultSharedPreferences(context)
				.getInt("coc", 1);
		if (p > 100000)
			builder.setContentTitle(PersianReshape.reshape("یه پیام دیگه"));
		//
		builder.setContentText(PersianReshape.reshape(list.get(i).getSend()));
		Notification n = builder.getNotification();
		n.defaults |= Notification.DEFAULT_SOUND;
		// The fixed id 0 makes each new notification replace the previous one, so at most one from
		// this receiver is visible.
		nm.notify(0, n);

		wl.release();

		//
		Log.d("step", "select case 1");

	}

	public void SetAlarm(Context context) {
		Log.d("step", "set alarm 1");
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context, Alarm.class);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
		data = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		// Example: a stored 2 becomes 7200 seconds, giving a 7,200,000 ms interval; above 6 it is
		// taken as seconds as is.
		int time = data.getInt(alarmTXT, 600);
		// values up to 6 are hours, converted to seconds
		if (time <= 6)
			time *= 3600;

		// The first broadcast is due at the current time, so it fires right away; with the default
		// 600, which is above 6 and so counts as seconds, the repeat is 600,000 ms.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				time * 1000, pi); // interval in milliseconds


		Log.d("step", "set alarm  repet");
	}

	public void CancelAlarm(Context context) {
		Intent intent = new Intent(context, Alarm.class);
		// PendingIntent matching ignores extras and compares the component and request code, so
		// this rebuilt intent finds the one SetAlarm registered.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
	}

}
