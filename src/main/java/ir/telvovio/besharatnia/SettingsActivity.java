/*
 * Ties each of three radio buttons to a font path in assets. On creation a button is checked when
 * its path equals the stored font, and a click stores that path at once. byekan is taken as the
 * choice while nothing is stored.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;

import ir.daldara.zarbolmasalqurani.R;

/**
 * Chooses the font of the lists: the path of the chosen font in assets is stored under "font" in
 * the default preferences.
 */
public class SettingsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_layout);
		font(R.id.radioButton1, "fonts/byekan.TTF");
		font(R.id.radioButton2, "fonts/bkamranb.TTF");
		font(R.id.radioButton3, "fonts/Nazi.TTF");
	}

	private void font(int id, final String path) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		RadioButton button = (RadioButton) findViewById(id);
		// The default passed to getString equals the first button's path, so before any choice is
		// saved the byekan button appears checked.
		button.setChecked(path.equals(prefs.getString("font", "fonts/byekan.TTF")));
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("font", path);
				// commit writes synchronously, so a screen opened right after this click reads the
				// new font.
				editor.commit();
			}
		});
	}
}
