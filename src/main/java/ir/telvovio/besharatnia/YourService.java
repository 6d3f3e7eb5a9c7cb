package ir.telvovio.besharatnia;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the message alarm armed: started by AlarmActivity, it sets the repeating alarm of Alarm
 * and is restarted by the system if it is stopped.
 */
public class YourService extends Service {

	Alarm alarm = new Alarm();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		alarm.SetAlarm(this);
		// Each start sets the alarm again. START_STICKY has the system restart the service after
		// it is killed.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
