/*
 * Checks that the font picked in SettingsActivity persists and is applied to both the main grid's
 * item text and DialogAbout. Also checks that PersianReshape yields the expected joined letter
 * forms. The font test runs MainActivity, opens settings through grid item 9, and then reads the
 * stored choice back through a fresh MainActivity and a fresh SettingsActivity.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Under Robolectric's legacy typeface shadow, a face loaded from an asset reports the asset
	 * path as its family name, which is what the asserts compare.
	 */
	static String font(TextView view) {
		Typeface face = view.getTypeface();
		return ((ShadowLegacyTypeface) Shadow.extract(face)).getFontDescription().getFamilyName();
	}

	@Test
	public void chosenFontIsWhatTheGridAndCatalogueDialogLoad() {
		MainActivity main = MainActivityTest.start();
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		assertEquals("fonts/byekan.TTF", font((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.myname)));
		grid.performItemClick(null, 9, 9);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertTrue(((RadioButton) settings.findViewById(R.id.radioButton1)).isChecked());
		settings.findViewById(R.id.radioButton3).performClick();

		// Restarting shows that the choice carries over into a new activity, not only into the one
		// already open.
		main = MainActivityTest.start();
		grid = (GridView) main.findViewById(R.id.gridView1);
		assertEquals("fonts/Nazi.TTF", font((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.myname)));
		new DialogAbout(main, 0).show();
		Dialog about = ShadowDialog.getLatestDialog();
		assertEquals("fonts/Nazi.TTF", font((TextView) about.findViewById(R.id.please)));
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertTrue(((RadioButton) settings.findViewById(R.id.radioButton3)).isChecked());
	}

	@Test
	public void reshapeGivesPersianLettersTheirJoinedForms() {
		// The escapes pin exact code points, so a lookalike form would fail the test.
		assertEquals("\uFE91\uFEB4\uFE98\uFEE6", PersianReshape.reshape("بستن"));
		assertEquals("\uFB58\uFBFF\uFE8E\uFEE1", PersianReshape.reshape("پیام"));
	}
}
