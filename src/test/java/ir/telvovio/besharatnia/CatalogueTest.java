/*
 * Robolectric checks of two link pages: the catalogue reached through the main screen's r2 button
 * and the about page reached through grid item 8. Each test starts MainActivity, replays the
 * intent it started into a new activity, clicks views and reads the intent each click started.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

	@Test
	public void catalogueItemOpensItsDialogWhoseButtonsOpenAndShareItsLink() {
		MainActivity main = MainActivityTest.start();
		main.findViewById(R.id.r2).performClick();
		AboutActivity catalogue = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) catalogue.findViewById(R.id.gridView1);
		// The catalogue grid holds 139 entries; position 138 is the last one, labelled 139 because
		// the labels count from one.
		assertEquals(139, grid.getAdapter().getCount());

		grid.performItemClick(null, 138, 138);
		Dialog entry = ShadowDialog.getLatestDialog();
		// The dialog texts were set through PersianReshape, so the expected strings are reshaped
		// the same way before comparing.
		assertEquals(PersianReshape.reshape("برنامه ۱۳۹"), ((TextView) entry.findViewById(R.id.please)).getText().toString());
		assertEquals(PersianReshape.reshape("معرفی کوتاه برنامه ۱۳۹"), ((TextView) entry.findViewById(R.id.txt_dia)).getText().toString());
		entry.findViewById(R.id.share).performClick();
		Intent share = shadowOf(catalogue).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Only the end of the shared text is checked: the package name of entry 139.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/com.example.app139"));

		grid.performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.comente).performClick();
		// comente opens the store page of the entry's package; entry 0 maps to app1.
		assertEquals("market://details?id=com.example.app1", shadowOf(catalogue).getNextStartedActivity().getDataString());
	}

	@Test
	public void aboutPageButtonsStartTheirLinks() {
		MainActivity main = MainActivityTest.start();
		((GridView) main.findViewById(R.id.gridView1)).performItemClick(null, 8, 8);
		AboutMa about = Robolectric.buildActivity(AboutMa.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// views and links are parallel arrays: a click on the i-th view must start an intent whose
		// data is the i-th link.
		int[] views = { R.id.developer, R.id.rotate, R.id.img_teleg, R.id.img_sms, R.id.img_email, R.id.img_insta, R.id.img_site };
		String[] links = { "http://developer-site.example/", "market://details?id=ir.daldara.zarbolmasalqurani",
				"http://telegram.me/app_developer", "sms:09120000000", "mailto:app.developer@developer-site.example", "http://instagram.com/app.developer",
				"http://developer-site.example" };
		for (int i = 0; i < views.length; i++) {
			about.findViewById(views[i]).performClick();
			assertEquals(links[i], shadowOf(about).getNextStartedActivity().getDataString());
		}
		about.findViewById(R.id.about_other).performClick();
		Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// about_other shares the call string resource through a chooser.
		assertEquals(about.getString(R.string.call), share.getStringExtra(Intent.EXTRA_TEXT));
		about.findViewById(R.id.other_app).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
	}
}
