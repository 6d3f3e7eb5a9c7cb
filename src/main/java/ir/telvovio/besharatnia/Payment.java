/*
 * Shows an upgrade screen and runs a one-item in-app purchase through IabHelper. onCreate binds
 * the views, creates and starts the helper only when the store app package is installed, and
 * animates the buy button when the device is also online. A tap on the buy button starts the
 * purchase flow with RC_REQUEST. The store's reply reaches onActivityResult, which passes it to
 * the helper, and the helper then calls mPurchaseFinishedListener. On success that listener swaps
 * in the result layout and writes two boolean flags to preferences; onDestroy releases the helper.
 */
package ir.telvovio.besharatnia;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.daldara.zarbolmasalqurani.R;

import util.IabHelper;
import util.IabResult;
import util.Purchase;

@SuppressLint("NewApi")
public class Payment extends Activity  {

		SharedPreferences  prefs_me;
		String sharedKey_me;
		/**
		 * Billing helper, created in onCreate only inside the installed-store branch and released
		 * in onDestroy; it stays null when the store package is missing.
		 */
		IabHelper mHelper;
	    ProgressDialog dialog;
	    View payment;
	    View btn;
	    View btn_back;
	    TextView mes;
	    TextView mes2;
	    /**
	     * Read by the buy button's click handler when the click happens, so assigning it at the
	     * end of onCreate still takes effect before any purchase starts.
	     */
	    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
		IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;
		boolean mIsPremium = false;
		Button back;

		// The application's public key, used by the helper to verify purchase signatures
		String publicKey = "MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBrwDI20J3rcdfXCUNFcDfMRs2jbgHT1BLgffczN6APzfo3iJeMNFZpP0xcYuczSsaUvb8m0efkGqpN0Tr9ZLp2g87Jhc5oW7Dti/aW9ruXcmWN0gox993/eEw0BjlKRL5Nj1334rHFL6BqJgOWXPc1IYOYhoh+vH8SlpaqUgv7lyjyvcqS866ifHN6QOUsK/fhQP1O8ivyjpk3g4MBJHjNEVlfoqir7U28+i3RB9PXB8CAwEAAQ==";
		
	 static final String TAG = "tag";

	    /**
	     * Product id sent to launchPurchaseFlow, and compared against the returned purchase's SKU
	     * before the upgrade flags are written.
	     */
	    static final String SKU_CONSOME = "sokhananbozorgan";

	    // Code used in the purchase flow for the purchase action
	    static final int RC_REQUEST = 10001;
		/**
		 * Both fields first point at the default preferences; data is later pointed at the
		 * "settings" file, so the two flags end up in different preference stores.
		 */
		SharedPreferences  data;
		SharedPreferences  data1;
	/**
	 * Preference file name and keys used when a purchase succeeds: LiteMODE is written to this
	 * file, and ProMODE to the default preferences.
	 */
	public static String file = "settings";
	    public static String ProMODE   ="profesional";
	    public static String LiteMODE   ="lite";
		
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@SuppressLint("NewApi")
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		
			// The payment layout must be set before the findViewById calls below, which would
			// otherwise return null.
			setContentView(R.layout.payment);
			
			final Button kharid = (Button) findViewById(R.id.button1);
			 mes=(TextView)findViewById(R.id.textView1);
			 mes2=(TextView)findViewById(R.id.textView2);
		 
			 
			 back = (Button) findViewById(R.id.button2);
			 btn=(View) findViewById(R.id.imageView1000);
			 btn_back=(View) findViewById(R.id.btn_back);
			 payment=(View)findViewById(R.id.payment);
			 payment.setBackgroundResource(R.color.narenji);
			  // The loading image and rotation are captured as locals for the buy button's click
			  // handler, which starts them while the purchase flow opens.
			  final ImageView iv = (ImageView)findViewById(R.id.loadimg);
		    	 Animation Rotation = AnimationUtils.loadAnimation(Payment.this, R.anim.rotate);
			
		   	
		  		// Back button: swaps to the result layout in an error state and closes the
		  		// activity on the next tap anywhere on that screen.
		  		back.setOnClickListener(new View.OnClickListener() {
		  			
		  			@Override
		  			public void onClick(View view) {
		  				
		  				// After the layout is replaced, findViewById resolves views from pay1, so
		  				// the ids below must exist in that layout.
		  				setContentView(R.layout.pay1);
		  				// import fonts
		  				  Typeface.createFromAsset(getAssets(),
		  							   "fonts/DroidNaskh-Regular.ttf");
		  				View vv=(View)findViewById(R.id.screen_main);
		  				TextView wait=(TextView)findViewById(R.id.wait);
		  				ImageView iw=(ImageView)findViewById(R.id.imageView1);
		  				// A tap on the root view of the result screen ends the activity, returning
		  				// the user to the previous screen.
		  				vv.setOnClickListener(new View.OnClickListener() {
		  					
		  					@Override
		  					public void onClick(View view) {
		  						finish();
		  					}
		  				});
		  				wait.setText(PersianReshape.reshape("\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f"+"\n"+"\u0634\u0645\u0627\u0639\u0645\u0644\u06cc\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f."));
		  				// The error image marks the screen as a cancelled payment, the same image
		  				// the purchase listener uses on failure.
		  				iw.setBackgroundResource(R.drawable.error);
		  				
		  			}
		  		});
		  		
		 	
				
			  		     // Check if Bazaar installed + Service      
			  	 	
			  	    	if (isPackageInstalled("com.farsitel.bazaar")) {
			  	    		
			  	    		// Create MyPrefs file    
			  	    	prefs_me = getSharedPreferences("MyPrefs_me", 0);
			  	               
			  	            // Create the helper, passing it our context and the public key to verify signatures with
			  	            mHelper = new IabHelper(this, publicKey);
			  	    		// start setup
			  	    		
			  	    		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			  	    			// The setup outcome is only logged; nothing here stops the buy
			  	    			// button, so a failed setup shows up when a purchase is tried.
			  	    			public void onIabSetupFinished(IabResult result) {
			  	    				if (!result.isSuccess()) {
			  	    						// Oh noes, there was a problem.
			  	    						Log.d(TAG, "In-app Billing setup failed: " + result);
			  	    					} else {
			  	    						// Hooray, IAB is fully set up!
			  	    						Log.d(TAG, "In-app Billing is set up OK");
			  	    				
			  	    						
			  	    					}
			  	    			}
			  	    		});
			  	    		
			  	    		// End setup
			  	    		boolean internetCheck=isOnline();
			  	    		// The online check runs once, at creation; the buy button checks again
			  	    		// on every tap.
			  	    		if (internetCheck) {
			  	    		btn.setBackgroundResource(R.color.Daryasabz);
			  	    		btn_back.setBackgroundResource(R.color.Daryasabz);
			  	    		// Pulses the buy button for up to 1,200,000 ms (20 minutes) with a
			  	    		// tick every 2,000 ms, so about 600 pulses; onFinish does nothing.
			  	    		new CountDownTimer(1200000, 2000) {

								public void onTick(long millisUntilFinished) {
									// Each pulse scales the button horizontally from 1 to 1.6 and
									// back to 1 over 1,000 ms, finishing before the next 2,000 ms
									// tick.
									ObjectAnimator scX = ObjectAnimator.ofFloat(kharid, "scaleX", 1f, 1.6f, 1f);

									scX.setDuration(1000);
									scX.start();

								}
								 	
								public void onFinish() {
								}
							}.start();
			  	    		mes.setText("\u0628\u0627\u0627\u0631\u062a\u0642\u0627\u0621\u0628\u0647 \u0646\u0633\u062e\u0647 \u0646\u0627\u0645\u062d\u062f\u0648\u062f\u060c \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0647 \u0635\u0648\u0631\u062a \u0646\u0627\u0645\u062d\u062f\u0648\u062f \u067e\u06cc\u0627\u0645 \u062f\u0631\u0646\u0648\u0627\u0631 \u0627\u0639\u0644\u0627\u0646\u0627\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u0648\u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0646\u06cc\u062f \u0648\u0647\u0645\u0686\u0646\u06cc\u0646 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u0633\u0627\u0644 \u062a\u0645\u0627\u0645\u06cc \u0645\u062a\u0646 \u0647\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0646\u06cc\u0632 \u062e\u0648\u0627\u0647\u06cc\u062f \u062f\u0627\u0634\u062a."+ "\n"+"\u0628\u0627\u06cc\u06a9\u0628\u0627\u0631\u0627\u0631\u062a\u0642\u0627\u0621\u0628\u0647 \u0646\u0633\u062e\u0647 \u0646\u0627\u0645\u062d\u062f\u0648\u062f \u060c\u062a\u0645\u0627\u0645\u06cc \u0642\u0633\u0645\u062a \u0647\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0641\u0639\u0627\u0644 \u0645\u06cc\u0634\u0648\u062f\u060c\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u0645\u0627 \u0646\u0632\u062f\u0645\u0627\u0630\u062e\u06cc\u0631\u0647 \u0645\u06cc\u0634\u0648\u062f"+"\u062d\u062a\u06cc \u0628\u0627"+"\u062d\u0630\u0641 \u06a9\u0631\u062f\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0648\u0646\u0635\u0628 \u0645\u062c\u062f\u062f \u0627\u0631\u062a\u0642\u0627\u0621\u0628\u0632\u0646\u06cc\u062f\u060c"+"\u062e\u0648\u062f\u06a9\u0627\u0631\u0641\u0639\u0627\u0644 \u0645\u06cc\u0634\u0648\u062f.(\u062f\u0631\u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u062f\u0631\u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0627\u0631\u06a9\u062a \u062f\u0631\u0639\u0636\u0648\u06cc\u062a\u062a\u0627\u0646 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0627\u0634\u06cc\u062f)");
			  	    		mes2.setText("\u0628\u0631\u0631\u0648\u06cc \u0627\u0631\u062a\u0642\u0627\u0621\u0644\u0645\u0633 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f.");
			  	    		} else {
			  	    			mes.setText("\u0644\u0637\u0641\u0627\u0627\u0628\u062a\u062f\u0627 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u064a\u062f");
			  	    			mes2.setText("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
			  	    			Toast.makeText(getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u0646\u0645\u0627\u06cc\u06cc\u062f!", Toast.LENGTH_SHORT).show();
			  	    			// GONE removes the button view from the layout entirely, whereas
			  	    			// the store-missing branch uses INVISIBLE and keeps its space.
			  	    			btn.setVisibility(View.GONE);
			  	    		}
			  	    	} else {
			  	    		// Without the store package the helper is never created, and the
			  	    		// message text instead becomes a link to the store's web site.
			  	    		Toast.makeText(getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0628\u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u06af\u0648\u0634\u06cc \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f ", Toast.LENGTH_LONG).show();
			  	    		mes2.setText("\u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627\u0632\u0627\u0631 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a");
			  	    	mes.setText("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0628\u0631\u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u062e\u0648\u062f \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f"+"\u0627\u0632\u0633\u0627\u06cc\u062a (cafebazaar.ir)"+" \u0648\u0633\u067e\u0633 \u0627\u0631\u062a\u0642\u0627 \u0628\u0647 \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f\u060c \u0639\u0645\u0644 \u0627\u0631\u062a\u0642\u0627 \u0646\u06cc\u0627\u0632\u0645\u0646\u062f\u0648\u062c\u0648\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0648 \u0646\u06cc\u0632 \u0639\u0636\u0648\u06cc\u062a\u062a\u0627\u0646 \u062f\u0631\u0627\u06cc\u0646 \u0645\u0627\u0631\u06a9\u062a \u0645\u06cc\u0628\u0627\u0634\u062f"+"\n"+"\n"+"\u062c\u0647\u062a \u0646\u0635\u0628 \u0628\u0627\u0632\u0627\u0631\u0628\u0631\u0631\u0648\u06cc \u0647\u0645\u06cc\u0646 \u0645\u062a\u0646 \u0644\u0645\u0633 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f..");
			  	    	btn.setVisibility(View.INVISIBLE);
			  	    	// Makes the message itself tappable, opening the store site in whatever
			  	    	// app handles a VIEW intent for that address.
			  	    	mes.setOnClickListener(new View.OnClickListener() {
			  	    		
			  	    		@Override
			  	    		public void onClick(View view) {
			  	    		       Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir"));
			  	    		       startActivity(i);
			  	    		}
			  	    	});
			  	    	}
						// Buy button: rechecks connectivity on each tap, so a device that goes
						// online after the screen opened can still buy.
						kharid.setOnClickListener(new View.OnClickListener() {
							
							@SuppressWarnings("deprecation")
							@Override
							public void onClick(View view) {

					    		boolean internetCheck=isOnline();
					    		if (internetCheck) {
									// Shows a waiting message and starts the spinning image before
									// the purchase screen opens; both stay until the listener
									// replaces the layout.
									mes.setText("\u0644\u0637\u0641\u0627\u06a9\u0645\u06cc \u0635\u0628\u0631\u06a9\u0646\u06cc\u062f...");
					    			iv.setBackgroundResource(R.drawable.animate2);
					    	    	iv.startAnimation(Rotation);
								// Opens the store's purchase screen; its answer returns through
								// onActivityResult with RC_REQUEST as the request code.
								mHelper.launchPurchaseFlow(Payment.this, SKU_CONSOME, RC_REQUEST,
	                                                   mPurchaseFinishedListener);
					    		} else {
					    			mes.setText("\u0627\u0628\u062a\u062f\u0627 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u064a\u062f");
					    		}
								
							}
						});
						
						
			  	    		
						// Called by the helper when the purchase flow ends, whether it ended in
						// success or failure.
						mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
						    public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
						    {
						        // Replaces the whole payment layout with the result layout, so the
						        // earlier views and animation are no longer shown.
						        setContentView(R.layout.pay1);
						        TextView resultTEXT=(TextView)findViewById(R.id.wait);
				        		ImageView iw=(ImageView)findViewById(R.id.imageView1);
				        	    Typeface face=Typeface.createFromAsset(getAssets(), "fonts/DroidNaskh-Regular.ttf");
								resultTEXT.setTypeface(face);
						        // The failure branch returns before purchase is read, because
						        // purchase is not used on that path.
						        if (result.isFailure()) 
						        {
						        	
					        		iw.setBackgroundResource(R.drawable.error);
					        		resultTEXT.setText(" \u0634\u0645\u0627\u0639\u0645\u0644\u06cc\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0631\u0627\u0645\u062a\u0648\u0642\u0641 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f!!");
						        
						            return;
						        }
						        else if (purchase.getSku().equals(SKU_CONSOME)) 
						        {
						        	
						        	data = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						    		data1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					        		iw.setBackgroundResource(R.drawable.complate);
						        	resultTEXT.setText(" \u0645\u0648\u0641\u0642\u06cc\u062a \u062f\u0631 \u0627\u0646\u062c\u0627\u0645 \u0639\u0645\u0644\u06cc\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \n"+"\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u0627\u0639\u0645\u0627\u0644 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u06cc\u06a9\u0628\u0627\u0631 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0627\u0631\u062c \u0634\u062f\u0647 \u0648 \u0645\u062c\u062f\u062f\u0627 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f");
						        	data = getSharedPreferences(file, 0);
						    		SharedPreferences.Editor edit = data.edit();
						    		// Writes LiteMODE = true into the "settings" file; commit
						    		// writes synchronously and returns whether it succeeded.
						    		edit.putBoolean(LiteMODE, true);
						    		edit.commit();
						    		
						    		SharedPreferences.Editor edit1 = data1.edit();
						    		// Writes ProMODE = true into the default preferences, a
						    		// separate store from the one above.
						    		edit1.putBoolean(ProMODE, true);
						    		edit1.commit();
						    		
						    		
						    	
						        }
						    }
						};
					}
					
			    
			  	    	
		
					/**
					 * Asks the package manager for the named package; a NameNotFoundException
					 * means it is absent, so the flag stays false.
					 */
					public boolean isPackageInstalled(String PackageName) {

					PackageManager manager = getPackageManager();
					boolean isAppInstalled = false;
					try {
						manager.getPackageInfo(PackageName,
								PackageManager.GET_ACTIVITIES);
						isAppInstalled = true;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					return isAppInstalled;
				}
					
				
			
				@Override
	            protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	                // Lets the helper process the purchase result first; when it does not handle
	                // the request code, the default activity handling runs.
	                if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
	                    super.onActivityResult(requestCode, resultCode, data);
	                }
	            }

				


				@Override
				public void onDestroy() {
		            super.onDestroy();
		            // Releases the helper's billing connection if one was created, and clears the
		            // field so later code sees null.
		            if (mHelper != null) mHelper.dispose();
		            mHelper = null;
		        }


				
				
		        /**
		         * True only when an active network exists and reports itself connected.
		         * getActiveNetworkInfo returns null with no network, which counts as offline.
		         */
		        protected boolean isOnline() {
		            ConnectivityManager cm =
		                    (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		            NetworkInfo netInfo = cm.getActiveNetworkInfo();
		            if (netInfo != null && netInfo.isConnected()) {
		            return true;
		            }
		        
		            return false;
		        }




				
		    
				}
