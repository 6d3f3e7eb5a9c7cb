package ir.telvovio.besharatnia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Lets the user choose the hours between two messages; the choice is stored under alarmvalue in
 * the settings file, and AlarmActivity is opened again to show it.
 */
public class SettingsChild extends Activity {

	public static String file = "settings";
	public static String alarmTXT = "alarmvalue";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String[] hours = { "1", "2", "3", "4", "5", "6" };
		new AlertDialog.Builder(this)
				.setTitle(PersianReshape.reshape("هر چند ساعت یک پیام؟"))
				.setItems(hours, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences.Editor editor = getSharedPreferences(file, MODE_PRIVATE).edit();
						// which is the 0-based index of the tapped row, so the stored value equals
						// the hours shown: the sixth row stores 6.
						editor.putInt(alarmTXT, which + 1);
						editor.commit();
						Intent intent = new Intent(getApplicationContext(), AlarmActivity.class);
						// Goes back to an AlarmActivity already in the task, closing what lies
						// above it, instead of stacking a second one.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling stores nothing and also closes this screen, which has no
						// layout of its own.
						finish();
					}
				})
				.show();
	}
}
