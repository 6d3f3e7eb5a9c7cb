/*
 * Drives the Payment screen from the main screen's pay entry and checks what it shows and stores,
 * with and without the store app installed. open builds the screen, result reads its status text
 * and paid reads the two purchase flags. Each test starts from open and then clicks the buy or
 * back button. IabHelper's one-shot success switch decides whether the purchase flow reports
 * success or failure.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.IabHelper;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	/**
	 * Registers the store's package in Robolectric's package manager before MainActivity starts,
	 * so the package is already present when Payment is set up. It then builds Payment from the
	 * intent the pay view actually fires, not from a hand-made one.
	 */
	static Payment open(boolean store) {
		if (store) {
			PackageInfo bazaar = new PackageInfo();
			bazaar.packageName = "com.farsitel.bazaar";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bazaar);
		}
		MainActivity main = MainActivityTest.start();
		main.findViewById(R.id.txt_pay).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(Payment.class, intent).setup().get();
	}

	static String result(Payment payment) {
		return ((TextView) payment.findViewById(R.id.wait)).getText().toString();
	}

	/**
	 * True if either flag is set, so assertFalse checks that neither was written.
	 */
	static boolean paid(Payment payment) {
		return payment.getSharedPreferences("settings", 0).getBoolean("lite", false)
				|| PreferenceManager.getDefaultSharedPreferences(payment).getBoolean("profesional", false);
	}

	@Test
	public void withoutTheStoreItSaysSoAndHidesTheBuyButton() {
		Payment payment = open(false);
		assertEquals("برنامه بازار نصب نیست", ((TextView) payment.findViewById(R.id.textView2)).getText().toString());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("بازار"));
		assertEquals(View.INVISIBLE, payment.findViewById(R.id.imageView1000).getVisibility());
	}

	@Test
	public void unpaidPurchaseShowsFailureAndStoresNothing() {
		Payment payment = open(true);
		// Sets the flag to false first, so a true value afterwards could only come from the click.
		payment.getSharedPreferences("settings", 0).edit().putBoolean("lite", false).commit();
		assertEquals(View.VISIBLE, payment.findViewById(R.id.imageView1000).getVisibility());
		payment.findViewById(R.id.button1).performClick();
		assertTrue(result(payment).contains("متوقف"));
		assertFalse(paid(payment));
	}

	@Test
	public void successfulPurchaseStoresThePaidFlags() {
		Payment payment = open(true);
		payment.getSharedPreferences("settings", 0).edit().putBoolean("lite", false).commit();
		// launchPurchaseFlow reads this switch and clears it, so it must be set just before the
		// click and affects only that one purchase.
		IabHelper.setNextPurchaseSucceeds(true);
		payment.findViewById(R.id.button1).performClick();
		assertTrue(result(payment).contains("موفقیت"));
		assertTrue(payment.getSharedPreferences("settings", 0).getBoolean("lite", false));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(payment).getBoolean("profesional", false));
	}

	@Test
	public void backShowsTheCancelledScreen() {
		Payment payment = open(true);
		payment.findViewById(R.id.button2).performClick();
		// The expected text goes through PersianReshape as well, because the screen shows the
		// reshaped form.
		assertTrue(result(payment).startsWith(PersianReshape.reshape("پرداخت انجام نشد")));
		payment.findViewById(R.id.screen_main).performClick();
		assertTrue(payment.isFinishing());
	}
}
