/*
 * Stand-in for the store's in-app billing helper (the store and its billing service are not
 * rebuilt here). Setup succeeds; every purchase fails as unpaid, unless a test's own call to
 * setNextPurchaseSucceeds(true) lets the next one succeed.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

	private static boolean nextPurchaseSucceeds;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/** For tests only: lets the next purchase succeed once. */
	public static void setNextPurchaseSucceeds(boolean succeeds) {
		nextPurchaseSucceeds = succeeds;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		boolean paid = nextPurchaseSucceeds;
		nextPurchaseSucceeds = false;
		// Answers at once. The real helper answers after the store's purchase screen returns.
		listener.onIabPurchaseFinished(new IabResult(paid), paid ? new Purchase(sku) : null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
