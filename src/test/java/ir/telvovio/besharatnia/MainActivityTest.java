/*
 * Robolectric checks of the main screen: the ten-item grid and settings menu, the first-run DEMOO
 * dialog, the sources dialog, swiping the wallpaper, the server-message dialog and the back
 * prompt. start is also used by the other test classes, and shown counts the dialogs of one class.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Set only by the test that starts MessageServer, so stopServer stops it after that test even
	 * if an assertion failed.
	 */
	boolean server;

	@After
	public void stopServer() {
		if (server) {
			MessageServer.stop();
		}
	}

	/**
	 * Builds and resumes MainActivity, then idles the main looper so posted work such as dialogs
	 * has run before callers look.
	 */
	static MainActivity start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/**
	 * ShadowDialog keeps every dialog shown during the test, so this counts how often a dialog
	 * class appeared, not how many are open now.
	 */
	static int shown(Class<?> type) {
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (type.isInstance(d)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void mainScreenShowsSectionsDialogsAndSwipesWallpaper() {
		MainActivity main = start();
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		assertEquals(10, grid.getAdapter().getCount());
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals("تنظیمات", menu.findItem(R.id.action_settings).getTitle().toString());
		assertEquals(1, shown(DEMOO.class));
		// A second start in the same test leaves the count at 1, so DEMOO is not shown again after
		// the first run.
		start();
		assertEquals("the first-run dialog shows once", 1, shown(DEMOO.class));

		main.findViewById(R.id.r1).performClick();
		Dialog sources = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) sources.findViewById(R.id.text_dialog)).getText().toString().contains("www.beytoote.com"));
		sources.findViewById(R.id.btn_dialog).performClick();
		assertFalse(sources.isShowing());

		assertEquals(R.drawable.i1, shadowOf(main.findViewById(R.id.rl).getBackground()).getCreatedFromResId());
		long t = SystemClock.uptimeMillis();
		// A drag from x 300 to x 100 at the same height, a swipe to the left, moves from wallpaper
		// i1 to i2, lights indicator i2 and stores 2 under wallvalue.
		main.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
		main.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
		main.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 200, 0));
		assertEquals(R.drawable.i2, shadowOf(main.findViewById(R.id.rl).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.on, shadowOf(main.findViewById(R.id.i2).getBackground()).getCreatedFromResId());
		assertEquals(2, main.getSharedPreferences("settings", 0).getInt("wallvalue", 1));
	}

	@Test
	public void serverMessagesShowOnceAndOpenTheirLink() throws Exception {
		MessageServer.start();
		server = true;
		// Runs AsyncTask work on the calling thread, so the fetch from MessageServer is finished
		// before start returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity main = start();
		assertTrue(main.dialog0.isShowing());
		ListView list = (ListView) main.dialog0.findViewById(R.id.list2);
		assertEquals(2, list.getAdapter().getCount());
		TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.titel);
		assertEquals(PersianReshape.reshape("خبر تازه"), title.getText().toString());

		// Tapping the second message starts an ACTION_VIEW intent on its link.
		list.performItemClick(null, 1, 1);
		Intent link = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://messages.example/news2.html", link.getDataString());

		// A new MainActivity fetches the same two messages; both were already seen, so actorsList
		// stays empty and the dialog is not shown.
		MainActivity again = start();
		assertFalse("messages already seen are not shown again", again.dialog0.isShowing());
		assertEquals(0, again.actorsList.size());
	}

	@Test
	public void backOpensTheExitPromptWhoseButtonsLeaveOrStay() {
		MainActivity main = start();
		main.onBackPressed();
		Intent prompt = shadowOf(main).getNextStartedActivity();
		DialogExitUi exit = Robolectric.buildActivity(DialogExitUi.class, prompt).setup().get();
		// The prompt's title is one of the title_app strings, so the test checks membership rather
		// than one value.
		List<String> titles = java.util.Arrays.asList(main.getResources().getStringArray(R.array.title_app));
		assertTrue(titles.contains(((TextView) exit.findViewById(R.id.animm)).getText().toString()));
		exit.findViewById(R.id.no).performClick();
		assertTrue(exit.isFinishing());
		assertFalse(main.isFinishing());

		// The same intent builds a second prompt to try the yes button, which finishes without
		// starting another activity.
		DialogExitUi exit2 = Robolectric.buildActivity(DialogExitUi.class, prompt).setup().get();
		exit2.findViewById(R.id.yes).performClick();
		assertTrue(exit2.isFinishing());
		assertNull(shadowOf(exit2).getNextStartedActivity());
	}
}
