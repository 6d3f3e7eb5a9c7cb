/*
 * Robolectric run that brings up the app as a launcher would and saves a picture of what it first
 * shows. MessageServer starts before the activity so the message fetch gets an answer, and
 * MediaStoreStub is registered as the MediaStore provider. The launcher activity is resolved from
 * the manifest rather than named in the code. The main looper is then pumped until two dialogs are
 * shown or about five seconds pass, and the window plus each dialog still showing is drawn into
 * one PNG.
 */
package ir.telvovio.besharatnia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app on its host, Robolectric: the message server's stand-in, then the launcher
 * activity of the manifest, as Android would. What it shows after its start (dialogs on top) is
 * drawn into target/start/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		MessageServer.start();
		Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class name comes from the package manager, so the manifest's launcher entry decides
		// which activity starts.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		// Up to 50 rounds of a 100 ms sleep plus an idle, about 5 seconds in all, give the
		// background fetch time to post its dialog; the loop ends early once two dialogs are
		// shown.
		for (int i = 0; i < 50 && ShadowDialog.getShownDialogs().size() < 2; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Two more seconds of looper time let delayed posts settle before drawing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				View view = dialog.getWindow().getDecorView();
				canvas.save();
				// Dialog windows are not part of the activity's decor view, so each is drawn
				// centred on top: a 300-pixel-wide dialog on a 480-pixel-wide screen is shifted
				// right by 90.
				canvas.translate((screen.getWidth() - view.getWidth()) / 2f, (screen.getHeight() - view.getHeight()) / 2f);
				view.draw(canvas);
				canvas.restore();
			}
		}
		File png = new File("target/start/main.png");
		png.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Main screen of " + main.getName() + " drawn to " + png.getAbsolutePath());
		MessageServer.stop();
	}
}
