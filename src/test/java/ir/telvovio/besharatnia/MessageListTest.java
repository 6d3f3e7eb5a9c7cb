/*
 * Robolectric checks of the message list screen AndroidSQLite. Each grid section opens the list of
 * its category, and the search field moves the selection to a message number. Ticked rows reach
 * the favourites section after a fresh start. The bar's buttons change the screen, window and text
 * size, and the upgrade label's animation ends with the screen.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

	/** Taps a section of the main grid and opens the list it starts. */
	static AndroidSQLite section(int position) {
		// Each call starts a new MainActivity and list, so a later section call reads the database
		// again rather than reusing rows in memory.
		MainActivity main = MainActivityTest.start();
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		grid.performItemClick(null, position, position);
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(AndroidSQLite.class, intent).setup().get();
	}

	static ListView list(AndroidSQLite screen) {
		return (ListView) screen.findViewById(R.id.contentlist);
	}

	/**
	 * Builds a fresh row for the position, so the text reflects the adapter's data and the current
	 * font setting, not a recycled view.
	 */
	static String text(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.sendtext)).getText().toString();
	}

	@Test
	public void eachSectionListsItsCategoryAndSearchMovesToTheNumber() {
		// section(2) lists the four rows of tag 1, and section(4) below lists tag 3.
		AndroidSQLite first = section(2);
		ListView list = list(first);
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(1, ((Contact) list.getAdapter().getItem(i)).getTag());
		}
		assertEquals(PersianReshape.reshape("پیام ۱ از دسته اول"), text(list, 0));
		assertEquals(3, ((Contact) list(section(4)).getAdapter().getItem(0)).getTag());

		((EditText) first.findViewById(R.id.editText1)).setText("3");
		first.findViewById(R.id.buttonsearch).performClick();
		// Message number 3 sits at index 1 of this category.
		assertEquals(1, list.getSelectedItemPosition());
		((EditText) first.findViewById(R.id.editText1)).setText("");
		first.findViewById(R.id.buttonsearch).performClick();
		// Searching with an empty field leaves the selection where it was.
		assertEquals("an empty field changes nothing", 1, list.getSelectedItemPosition());
		// settoring moves the selection back to the first row.
		first.findViewById(R.id.settoring).performClick();
		assertEquals(0, list.getSelectedItemPosition());
	}

	@Test
	public void tickedRowsAreListedAsFavouritesAfterANewStart() {
		ListView list = list(section(3));
		// The Contact is read before the click so its id can be compared after the flag has gone
		// through the database.
		Contact second = (Contact) list.getAdapter().getItem(1);
		((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.checkBox1)).performClick();

		// Section 7 lists the rows with fav = 1; one tick gives exactly one row, with the same id.
		ListView favourites = list(section(7));
		assertEquals(1, favourites.getAdapter().getCount());
		assertEquals(second.getId(), ((Contact) favourites.getAdapter().getItem(0)).getId());
		CheckBox box = (CheckBox) favourites.getAdapter().getView(0, null, favourites).findViewById(R.id.checkBox1);
		assertTrue(box.isChecked());
		// Unticking from the favourites list clears the flag, so a freshly opened favourites list
		// is empty.
		box.performClick();
		assertEquals(0, list(section(7)).getAdapter().getCount());
	}

	@Test
	public void barTogglesKeepScreenFullScreenFontAndOpensSettingsAndPayment() {
		AndroidSQLite screen = section(2);
		View page = screen.findViewById(R.id.rv);
		// The first press keeps the page's screen on and toasts that reading mode is on; a second
		// press undoes it with its own toast.
		screen.findViewById(R.id.toggleButton1).performClick();
		assertTrue(page.getKeepScreenOn());
		assertEquals("حالت مطالعه روشن شد", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.toggleButton1).performClick();
		assertFalse(page.getKeepScreenOn());
		assertEquals("غیر فعال شد", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.cbfull).performClick();
		// cbfull adds FLAG_FULLSCREEN to the window on one click and removes it on the next.
		assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		screen.findViewById(R.id.cbfull).performClick();
		assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

		ListView list = list(screen);
		// With the default fontvalue 2 the rows have medium text; the first lamp press stores a
		// value that gives smaller text, read from a freshly built row.
		float medium = textSize(list);
		screen.findViewById(R.id.fontss).performClick();
		assertTrue("the lamp's first press makes the text small", textSize(list(screen)) < medium);

		screen.findViewById(R.id.love).performClick();
		assertEquals(SettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// backtohome opens Payment, despite its name.
		screen.findViewById(R.id.backtohome).performClick();
		assertEquals(Payment.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void upgradeLabelAnimationsEndWithTheScreen() {
		MainActivity main = MainActivityTest.start();
		// With lite stored as false the screen runs its label animation. The screen is then
		// paused, stopped and destroyed, and ten seconds of looper time pass; performAnimation2
		// must not have started by then.
		main.getSharedPreferences("settings", 0).edit().putBoolean("lite", false).commit();
		((GridView) main.findViewById(R.id.gridView1)).performItemClick(null, 2, 2);
		ActivityController<AndroidSQLite> screen = Robolectric.buildActivity(AndroidSQLite.class, shadowOf(main).getNextStartedActivity()).setup();
		screen.pause().stop().destroy();
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertFalse("no label animation runs after the screen is gone", screen.get().performAnimation2.hasStarted());
	}

	/**
	 * Returns the pixel size of the first row's text; the test compares sizes only relative to
	 * each other.
	 */
	static float textSize(ListView list) {
		View row = list.getAdapter().getView(0, null, list);
		return ((TextView) row.findViewById(R.id.sendtext)).getTextSize();
	}
}
