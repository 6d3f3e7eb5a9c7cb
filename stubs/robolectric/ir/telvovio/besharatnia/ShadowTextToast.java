/*
 * Host stand-in: Robolectric's Toast shadow builds no view, while the app (target SDK 22) recolours
 * the text of Toast.makeText(...).getView(). This shadow gives each text toast the platform's own
 * text-toast view, as SDK 22 does.
 */
package ir.telvovio.besharatnia;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = new Toast(context);
		toast.setView(ToastPresenter.getTextToastView(context, text));
		toast.setText(text);
		toast.setDuration(duration);
		return toast;
	}
}
