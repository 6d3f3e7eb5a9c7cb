/*
 * Builds the contact screen from the aboutma layout, applies asset fonts to three labels and
 * attaches one click listener per view, all inside onCreate. Most listeners hand a URI to the
 * system through ACTION_VIEW so that another installed app opens it. The email icon uses
 * ACTION_SENDTO, sharing goes through a chooser over ACTION_SEND, and the back button just
 * finishes. No state is kept between clicks; each tap builds a fresh Intent.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

/**
 * Contact screen: each view starts an outside intent (web page, store page, share sheet, SMS) or
 * opens the catalogue of other apps within this application.
 */
public class AboutMa extends Activity {


	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, as in AboutActivity.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutma);

		View about_other = findViewById(R.id.about_other);
		View rotate = findViewById(R.id.rotate);
		View other_app = findViewById(R.id.other_app);
		View developer = findViewById(R.id.developer);

		ImageView img_teleg = (ImageView) findViewById(R.id.img_teleg);
		ImageView img_line = (ImageView) findViewById(R.id.img_line);
		ImageView img_sms = (ImageView) findViewById(R.id.img_sms);
		ImageView img_email = (ImageView) findViewById(R.id.img_email);
		ImageView img_insta = (ImageView) findViewById(R.id.img_insta);
		ImageView img_site = (ImageView) findViewById(R.id.img_site);

		
		ImageButton backPage = (ImageButton) findViewById(R.id.backPage);
		
		TextView txt_header = (TextView) findViewById(R.id.txt_header);
	    // createFromAsset resolves the path inside the APK's assets folder and throws a
	    // RuntimeException if no file has that exact name, case included.
	    Typeface headerFont = Typeface.createFromAsset(getAssets(), "fonts/Nazi.TTF");
	    txt_header.setTypeface(headerFont);
		
		TextView txt_doloper = (TextView) findViewById(R.id.txt_doloper);
	    // Same font file as the header, loaded again as a second Typeface object.
	    Typeface developerFont = Typeface.createFromAsset(getAssets(), "fonts/Nazi.TTF");
	    txt_doloper.setTypeface(developerFont);
	    
	    
		TextView txt_tozih_aboutma = (TextView) findViewById(R.id.txt_tozih_aboutma);
	    // The description label alone uses a different face.
	    Typeface descriptionFont = Typeface.createFromAsset(getAssets(), "fonts/bkamranb.TTF");
	    txt_tozih_aboutma.setTypeface(descriptionFont);
	    
	    
		// Opens the developer site in whichever app handles http links, usually a browser.
		developer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://developer-site.example/")));
			}
		});
		
		

		backPage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		
		about_other.setOnClickListener(new View.OnClickListener() {

		    public void onClick(View v) {
		    	/*Create an ACTION_SEND Intent*/
		    	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		    	// The text/plain type limits the chooser to apps that accept plain text.
		    	sharingIntent.setType("text/plain");
		    	// The subject is only blank spaces; the real shared content is the call string
		    	// resource set as EXTRA_TEXT.
		    	String shareBody = "   ";
		    	sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,  shareBody);
		    	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.call));
		    	// createChooser shows the picker every time, even if the user has set a default
		    	// share app; its title passes through PersianReshape.fa first.
		    	startActivity(Intent.createChooser(sharingIntent,PersianReshape.fa("معرفی به دوستان از طریق"
		    			, getApplicationContext())));

		    }

		});
		
		
		
		
		rotate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The market URI is built from getPackageName at runtime, so the store page shown
				// is this app's own whatever package id the build carries.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id="
								+ getPackageName())));

			}

		});
		
		
		other_app.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Opens the app catalogue inside this application through an explicit intent,
				// unlike the other buttons, which hand a URI to whatever app handles it.
				startActivity(new Intent(
						getApplicationContext(), AboutActivity.class));

			}

		});
		
		
		// social-network
		

		img_teleg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The Telegram, Line and Instagram links are plain http URLs, so they open in the
				// matching app if it claims them, or else in a browser.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://telegram.me/app_developer")));
			}
		});

		
		img_line.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://line.me/ti/p/%40sampleid")));
			}
		});

		img_sms.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Uri.fromParts puts the number in the scheme-specific part, giving an sms: URI
				// with no fragment that messaging apps open with this recipient filled in.
				String number = "09120000000";
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.fromParts("sms", number, null)));
			}
		});

		img_email.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto URI matches only apps that send email, and the
				// address arrives prefilled.
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri
						.parse("mailto:app.developer@developer-site.example")));
			}
		});

		img_insta.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://instagram.com/app.developer")));
			}
		});

		img_site.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://developer-site.example")));
			}
		});
		
		

	}

}
