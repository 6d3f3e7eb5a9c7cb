/*
 * Lets the user switch the repeating message notification on and off, and shows the stored
 * interval. Opening the screen lays out the controls in settup, starts YourService and schedules
 * the alarm at once through a plain Alarm instance, with a yellow toast to confirm. Later taps all
 * pass through the single onClick: on reschedules, off cancels, setTIME opens SettingsChild and
 * the back control returns to MainActivity. The interval shown comes from the same settings file
 * and alarmvalue key that Alarm reads when it schedules.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.daldara.zarbolmasalqurani.R;

public class AlarmActivity extends Activity implements View.OnClickListener {

	//
	View back, alarmLayout;
	Button set;
	Button on;
	Button off;
	TextView backLabel;
	TextView min;
	SharedPreferences data;
	//
	public static String wall = "wallvalue";
	/**
	 * The file and alarmTXT values must match Alarm's so that both classes read the same stored
	 * interval.
	 */
	public static String file = "settings";
	public static String scrTXT = "scrvalue";
	public static String colorTXT = "colorvalue";
	public static String alarmTXT = "alarmvalue";
	public static String NotiTXT = "notivalue";
	Context context;
	/**
	 * Used only as a helper for SetAlarm and CancelAlarm; it is not the receiver instance the
	 * system invokes.
	 */
	Alarm alarm = new Alarm();

	//

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_layout);
		//

		Log.d(alarmTXT, "ok");
		// Runs after setContentView, since every findViewById inside it needs the inflated layout.
		settup();
		Intent service = new Intent(this, YourService.class);
		// Started each time this screen is created; calling startService on a service that is
		// already running only delivers another start command.
		startService(service);
		//
		alarm.SetAlarm(getApplicationContext());
		Toast toast = Toast.makeText(AlarmActivity.this, "سیستم نمایش پیام در نوتیفیکیشن فعال شد", Toast.LENGTH_LONG);

		// Colors the message text inside the default toast view.
		TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
		v.setTextColor(Color.YELLOW);
		toast.show();

	}

	private void setWALLPAPER() {
		LinearLayout rl = (LinearLayout) findViewById(R.id.alarm_layout);

		data = getSharedPreferences(file, Context.MODE_PRIVATE);
		int walls = data.getInt(wall, 1);
		//
		switch (walls) {
		case 1:
			rl.setBackgroundResource(R.drawable.w1);
			break;
		case 2:
			rl.setBackgroundResource(R.drawable.w2);
			break;
		case 3:
			rl.setBackgroundResource(R.drawable.w3);
			break;
		default:
			break;

		}

	}

	private void finishthis() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		// clear the activities above the main screen
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// If a MainActivity already exists in the task, CLEAR_TOP brings it forward and closes
		// everything above it; finish also closes this screen when no such MainActivity exists.
		finish();
	}

	@SuppressWarnings("deprecation")
	private void settup() {

		back = findViewById(R.id.backtohome);
		set = (Button) findViewById(R.id.setTIME);
		on = (Button) findViewById(R.id.on);
		off = (Button) findViewById(R.id.off);
		alarmLayout = findViewById(R.id.alarm);
		backLabel = (TextView) findViewById(R.id.txtback);
		min = (TextView) findViewById(R.id.mininfo);

		back.setOnClickListener(this);
		set.setOnClickListener(this);
		on.setOnClickListener(this);
		off.setOnClickListener(this);
		alarmLayout.setOnClickListener(this);
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/byekan.TTF");
		backLabel.setText(PersianReshape.reshape(getResources().getString(R.string.back)));
		set.setText(PersianReshape.reshape(getResources().getString(R.string.settime)));
		on.setText(PersianReshape.reshape(getResources().getString(R.string.on)));
		off.setText(PersianReshape.reshape(getResources().getString(R.string.off)));
		backLabel.setTypeface(face);
		set.setTypeface(face);
		on.setTypeface(face);
		off.setTypeface(face);
		//
		data = getSharedPreferences(file, Context.MODE_PRIVATE);
		// With nothing stored this reads 0, so the label shows 0 and no case below sets a clock
		// background.
		int alarm = data.getInt(alarmTXT, 0);
		min.setText(String.valueOf(alarm));
		// Alarm.SetAlarm treats values above 6 as seconds, not hours, so no hour count is shown
		// for them. For example, 2 shows "2" with the clock2 background, while 600 leaves the
		// label empty and matches no case.
		if (alarm > 6) {
			min.setText(null);
		}
		switch (alarm) {
		case 1:
			alarmLayout.setBackgroundResource(R.drawable.clock1);
			break;
		case 2:
			alarmLayout.setBackgroundResource(R.drawable.clock2);
			break;
		case 3:
			alarmLayout.setBackgroundResource(R.drawable.clock3);
			break;
		case 4:
			alarmLayout.setBackgroundResource(R.drawable.clock4);
			break;
		case 5:
			alarmLayout.setBackgroundResource(R.drawable.clock5);
			break;
		case 6:
			alarmLayout.setBackgroundResource(R.drawable.clock6);
			break;
		case 7:
			alarmLayout.setBackgroundResource(R.drawable.clock7);
			break;
		case 8:
			alarmLayout.setBackgroundResource(R.drawable.clock8);
			break;
		case 9:
			alarmLayout.setBackgroundResource(R.drawable.clock9);
			break;
		case 10:
			alarmLayout.setBackgroundResource(R.drawable.clock10);
			break;
		case 11:
			alarmLayout.setBackgroundResource(R.drawable.clock11);
			break;
		case 12:
			alarmLayout.setBackgroundResource(R.drawable.clock12);
			break;
		case 13:
			min.setText(null);
			break;
		case 14:
			min.setText(null);
			break;
		case 15:
			min.setText(null);
			break;
		}
		Log.d(alarmTXT, "SETUP");
	}

	@Override
	public void onClick(View view) {
		// One listener serves all five registered controls, dispatched by view id; the alarm
		// layout has no case, so tapping it does nothing.
		switch (view.getId()) {

		case R.id.backtohome:
			finishthis();
			break;

		case R.id.setTIME: {
			Intent settings = new Intent(this, SettingsChild.class);
			startActivity(settings);
			break;
		}
		case R.id.on:

			// Rescheduling re-reads the stored interval, so it picks up a value changed in
			// SettingsChild.
			alarm.SetAlarm(getApplicationContext());
			Toast toast = Toast.makeText(AlarmActivity.this, "سیستم نمایش پیام در نوتیفیکیشن فعال شد", Toast.LENGTH_LONG);
			TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
			v.setTextColor(Color.YELLOW);
			toast.show();
			
			break;
			
			
			
		case R.id.off:
			// Removes only the repeating alarm; the stored interval stays, so pressing on later
			// restores the same schedule.
			alarm.CancelAlarm(getApplicationContext());
			
			Toast t = Toast.makeText(AlarmActivity.this, "غیر فعال شد", Toast.LENGTH_SHORT);

			TextView v2 = (TextView) t.getView().findViewById(android.R.id.message);
			v2.setTextColor(Color.RED);
			t.show();
			break;

		}

	}

}
