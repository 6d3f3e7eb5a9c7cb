/*
 * Runs the app's home screen: a grid of ten entries that starts the other screens, a background
 * that a sideways fling cycles through three wallpapers, and a banner about the unlimited version.
 * onCreate sets things up in a fixed order: the database asset check, then gesture detection, then
 * view lookup in setup, then the stored wallpaper, then the upgrade flag and the banner. A
 * background task downloads a JSON list of messages. It drops any message already marked by an
 * empty file in the cache directory and fills the list inside dialog0, which opens only when
 * something new arrived. Settings live in the "settings" preferences file under the static key
 * names below.
 */
package ir.telvovio.besharatnia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import ir.daldara.zarbolmasalqurani.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements  GestureDetector.OnGestureListener{
    private GestureDetector gestureScanner;
	ArrayList<Actors> actorsList;
	Dialog dialog0;
	ActorAdapter adapter1;
	View  btn_pay;
	ImageView i1,i2,i3;
	TextView t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11,t12,t13,t14,t15,t16,t17;
	View vw;
	Button ringtone,btnAlarm;
	Button btn,btn2,btn3;
	GridView gridView;
	Animation anima,performAnimation2;
	/**
	 * Preference key names; file names the preferences file that holds the wallpaper index under
	 * wall and the lite flag.
	 */
	public  static String file ="settings";
	public  static String scrTXT ="scrvalue";
	public  static String colorTXT ="colorvalue";
	public  static String alarmTXT ="alarmvalue";
	public  static String NotiTXT ="notivalue";
	public  static String wall ="wallvalue";
	public  static String splash ="splashvalue";
	public  static String ProMODE ="profesional";
	SharedPreferences data;
	/**
	 * Fling thresholds in pixels and pixels per second; a fling counts only while its vertical
	 * drift stays within 125 pixels.
	 */
	private static final int SWIPE_MIN_DISTANCE = 6;
    private static final int SWIPE_MAX_OFF_PATH = 125;
    private static final int SWIPE_THRESHOLD_VELOCITY = 100;
    SharedPreferences prefs;
    TextView txt_pay;
    Handler handler;
	@Override
	public void onBackPressed() {
		// Back does not call super, so this activity stays open and the exit confirmation screen
		// is started instead.
		this.FinishThis();
		this.overridePendingTransition(R.anim.enter_dropin, R.anim.exit_dropout);
	}
	@Override
	protected void onDestroy() {
		// The upgrade line's scheduled animations must not outlive the screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs before anything else in the screen reads the database.
		copydb();
		gestureScanner = new GestureDetector(this);
		data = getSharedPreferences(file, MODE_PRIVATE);	
		anima = AnimationUtils.loadAnimation(this, R.anim.fide_in);
		// setup must come before setbackround, which uses vw and the indicator views that setup
		// looks up.
		setup();
		setbackround();
		EnableForDeveloper();
		performAnimation2 = AnimationUtils.loadAnimation(this,R.anim.animnotifii);
		performAnimation2.setRepeatCount(100);
		handler = new Handler();
		btn_pay = findViewById(R.id.btn_pay);
		txt_pay = (TextView)findViewById(R.id.txt_pay);
		// EnableForDeveloper ran earlier in onCreate and stored true under "lite" in this same
		// file, so this read sees that write.
		data = getSharedPreferences("settings", 0);	
		if(data.getBoolean("lite", false)==true){
			txt_pay.setText(PersianReshape.reshape("شمانسخه نامحدودرا دراختیاردارید."));
			btn_pay.setVisibility(View.GONE);
		}else{
			txt_pay.setText(PersianReshape.reshape("نسخه شمامحدودمیباشد.\n"
					+ "از اینجابه نسخه نامحدودارتقاءدهید."));
			// Schedules 99 runs of the pulse animation, one every five seconds, so the last starts
			// at 495 seconds (i = 99); onDestroy cancels any that are still pending.
			for (int i = 1; i< 100;i++){
			handler.postDelayed(new Runnable() {

				@SuppressLint("NewApi")
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void run() {
					txt_pay.startAnimation(performAnimation2);
				}
			}, i*5000);
			}

		}
		
		txt_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent(getApplicationContext(),Payment.class));
			}
		});

		SharedPreferences setting1 = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		// yekbar defaults to true, so the demo dialog appears on the first launch only; the flag
		// is cleared right after the dialog is shown.
		if (setting1.getBoolean("yekbar", true)) {
			DEMOO demoDialog = new DEMOO(MainActivity.this);
			demoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			demoDialog.show();
			SharedPreferences.Editor editor = setting1.edit();
			editor.putBoolean("yekbar", false);
			editor.commit();
		}
		TextView r1=(TextView)findViewById(R.id.r1);
		r1.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		final	Dialog dialog = new Dialog(MainActivity.this);
			dialog.setContentView(R.layout.dialog_pay);
			TextView text =(TextView)dialog.findViewById(R.id.text_dialog);
			text.setText("منابع مورد استفاده در این برنامه از وب سایت های"+"\n"+"\n"+"www.negahe9.ir"+"\n"+"www.beytoote.com");
			ImageView image =(ImageView)dialog.findViewById(R.id.a);
			image.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
			Button dismissButton =(Button) dialog.findViewById(R.id.btn_dialog);
			dismissButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
			
		}
		});
		TextView r2=(TextView)findViewById(R.id.r2);
		r2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),AboutActivity.class));
				
			}
		});
		TextView r3=(TextView)findViewById(R.id.r3);
		r3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),AboutActivity.class));
			}
		});

		//===============دیالوگ===============
				dialog0 = new Dialog(this);
				dialog0.setContentView(R.layout.showdia);
				dialog0.setTitle("پيغام ها...");
				// Not cancelable, so only the close button below dismisses it.
				dialog0.setCancelable(false);
				actorsList = new ArrayList<Actors>();
				// The task fills actorsList and decides whether dialog0 is shown; the adapter
				// below shares that same list object.
				new JSONAsyncTask().execute("http://messages.example/playstore.json");

				ListView listview = (ListView) dialog0.findViewById(R.id.list2); 
				adapter1 = new ActorAdapter(getApplicationContext(), 
						R.layout.rowdia, actorsList);  
				listview.setAdapter(adapter1);  
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) { 
						// The dob field of each message holds the address that a viewer opens.
						String url = actorsList.get(position).getDob();  
						Intent i = new Intent(Intent.ACTION_VIEW);  
						i.setData(Uri.parse(url));  
						startActivity(i);  

					}
				});

				ImageButton btn_close_dialog=(ImageButton) dialog0.findViewById(R.id.btn_close_dialog);
				btn_close_dialog.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog0.dismiss();
					}
				});

	}
	
	/**
	 * Always stores lite = true in the settings file; onCreate reads that key afterwards to pick
	 * the banner text.
	 */
	private void EnableForDeveloper()
	{
		SharedPreferences data = getSharedPreferences("settings", 0);	
		SharedPreferences.Editor e = data.edit();
		e.putBoolean("lite", true);
		e.commit();
	}

	/**
	 * Replaces the on-device data.db with the bundled asset only when the file already exists and
	 * is under 100000 bytes; when no file exists, nothing is copied here. The helper is opened and
	 * closed before the size check.
	 */
	private void copydb() {
		hotornot info = new hotornot(this);
		info.open();
		info.close();
		String destPath = getDatabasePath("data.db").getPath();
		File f = new File(destPath);
		if (f.exists()){
			if (f.length()<100000) {
				f.delete();
				Log.v("TAG", "File IS DELETE");
				// Open your local db as the input stream
				InputStream myInput;
				try {
					myInput = getAssets().open("data.db");
					// Open the empty db as the output stream
					OutputStream myOutput = new FileOutputStream(destPath);
					// transfer bytes from the inputfile to the outputfile
					byte[] buffer = new byte[1024];
					int length;
					// read returns -1 at end of stream, which ends the loop; each pass copies at
					// most 1024 bytes.
					while ((length = myInput.read(buffer)) > 0) {
						myOutput.write(buffer, 0, length);
					}
					//Close the streams
					myInput.close();
					myOutput.close();							
				} catch (FileNotFoundException e) {e.printStackTrace();} catch (IOException e) {
					Log.v("TAG", "ioexeption");
					e.printStackTrace();
				}
			}	
		}
	}
	private void setbackround() {
		// seting wallpapper from prevoues state
		data = getSharedPreferences(file, MODE_PRIVATE);	
		// The stored index runs from 1 to 3 and defaults to 1; any other value leaves the layout
		// background unchanged.
		int walls=data.getInt(wall, 1);
		switch (walls){
		case 1:
			vw.setBackgroundResource(R.drawable.i1);
			i1.setBackgroundResource(R.drawable.off);
			break;
		case 2:
			vw.setBackgroundResource(R.drawable.i2);
			i2.setBackgroundResource(R.drawable.off);
			break;
		case 3:
			vw.setBackgroundResource(R.drawable.i3);
			i3.setBackgroundResource(R.drawable.off);
			break;
		}
	}
	private void setup() {
		i1=(ImageView)findViewById(R.id.i1);
		i2=(ImageView)findViewById(R.id.i2);
		i3=(ImageView)findViewById(R.id.i3);
		vw=findViewById(R.id.rl);
		// Titles must have no more entries than the ten icons below, because the adapter counts
		// rows by the titles and reads the icon array at the same position.
		String[] Titles =getResources().getStringArray(R.array.titles);
		gridView = (GridView)findViewById(R.id.gridView1);
		MainAdapter mAdapter = new MainAdapter(this,Titles,
				new int[] { R.drawable.ic_launcher,
							R.drawable.ic_launcher,
							R.drawable.ic_launcher,
							R.drawable.ic_launcher,
							R.drawable.ic_launcher,
							R.drawable.ic_launcher,
							R.drawable.ic_launcher,
							R.drawable.ic_launcher,
							R.drawable.ic_launcher,
							R.drawable.ic_launcher

		});
		AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(mAdapter);
		animationAdapter.setAbsListView(gridView);
		gridView.setAdapter(animationAdapter);
		Typeface.createFromAsset(getAssets(),"fonts/byekan.TTF");
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> gridView,
									View view, int position, long id) {
				
				// Shared intent for the positions that open the same list screen; the extra key
				// differs per position (j1 to j4, j6), while its value is always Center.
				Intent intent = new Intent(MainActivity.this,AndroidSQLite.class);
				
					switch (position) {
					case 0:
						Intent alarm=new Intent(MainActivity.this,AlarmActivity.class);
						startActivity(alarm);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;
						
						case 1: 		
						Intent r=new Intent(MainActivity.this,ringtone.class);
						startActivity(r);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;
						
					
					case 2:
						intent.putExtra("j1", "Center");
						startActivity(intent);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;

					case 3:
						intent.putExtra("j2", "Center");
						startActivity(intent);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;

					case 4:
						intent.putExtra("j3", "Center");
						startActivity(intent);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;

					case 5:
						intent.putExtra("j4", "Center");
						startActivity(intent);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;
						
									
					case 6:
						Intent ab2=new Intent(MainActivity.this,AboutActivity.class);
						startActivity(ab2);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;

					case 7:
						intent.putExtra("j6", "Center");
						startActivity(intent);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;
						
					case 8:
						Intent ab=new Intent(MainActivity.this,AboutMa.class);
						startActivity(ab);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;

				
					case 9:
						Intent set=new Intent(MainActivity.this,SettingsActivity.class);
						startActivity(set);
						overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						break;
					}

				}
		});	

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onTouchEvent(MotionEvent me) {
	    // All touches go to the gesture detector, and its callbacks below decide the return value.
	    return gestureScanner.onTouchEvent(me);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true marks the down event as handled.
		return true;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		 // Only a right-to-left fling changes anything: it advances the stored wallpaper index,
		 // wrapping 3 back to 1, and then updates the background and the page indicators. Other
		 // directions return true with no effect, and a caught exception also leaves result true.
		 boolean result = true;
		 SharedPreferences.Editor editor ;
		 
		 try {
			 // Vertical drift over 125 pixels rejects the gesture; for example, a start y of 100
			 // and an end y of 300 differ by 200.
			 if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
	                result = false;
	            } else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	            	editor = data.edit();
					int i=data.getInt(wall, 1);
					// Example: a stored 2 becomes 3; a stored 3 takes the else branch and writes
					// 1.
					if (i<3){
						i=i+1;
						editor.putInt(wall, i);
						editor.commit();
					}else{
						editor.putInt(wall, 1);
						editor.commit();	
						i=1;
					}
					Log.d("item=", "=" + i);

					switch (i) {
					// Each case turns off the indicator of the wallpaper before it in the cycle (3
					// comes before 1), turns on the new one, and fades the background in.
					case 1:
						setwall(i);
						i3.setBackgroundResource(R.drawable.off);
						i1.setBackgroundResource(R.drawable.on);
						vw.startAnimation(anima);
						break;
					case 2:
						setwall(i);
						i1.setBackgroundResource(R.drawable.off);
						i2.setBackgroundResource(R.drawable.on);
						vw.startAnimation(anima);
						break;
					case 3:
						setwall(i);
						i2.setBackgroundResource(R.drawable.off);
						i3.setBackgroundResource(R.drawable.on);
						vw.startAnimation(anima);
						break;

					}
	                result = true;
	            }else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	                result = true;
	            }
	            else if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	                result = true;
	            }else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
	                result = true;
	            }
	        } catch (Exception e) {
	        }
	        return result;
	}
	/**
	 * Uses the same index-to-drawable mapping as setbackround but leaves the indicators alone.
	 */
	private void setwall(int i) {
		switch (i) {
		case 1:
			vw.setBackgroundResource(R.drawable.i1);
			break;
		case 2:
			vw.setBackgroundResource(R.drawable.i2);
			break;
		case 3:
			vw.setBackgroundResource(R.drawable.i3);
			break;

		}
	}
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}


	/**
	 * Creates an empty file named after the text in the cache directory if none exists; append
	 * mode keeps any content an existing file has. These files mark messages that were already
	 * listed.
	 */
	public void Sms_save(String text) {

		File cDir = getBaseContext().getCacheDir();
		File tempFile = new File(cDir.getPath() + "/" + text +  ".txt");  

		try {
			// Names that resolve outside the cache directory, such as one containing ../, are
			// skipped.
			if (!isInsideDir(cDir, tempFile)) {
				return;
			}
			FileWriter fstream = new FileWriter(tempFile,true);
			fstream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Compares canonical paths, which resolve .. and symbolic links. The separator added to the
	 * base keeps sibling folders out: with base /x/cache the prefix is /x/cache/, so
	 * /x/cache2/a.txt does not match.
	 */
	private static boolean isInsideDir(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * Starts the exit dialog screen rather than finishing this activity.
	 */
	private void FinishThis(){
		Intent set=new Intent(MainActivity.this,DialogExitUi.class);
		startActivity(set);
		overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
	}
	/**
	 * Downloads the message list off the main thread and passes a success flag to onPostExecute,
	 * which runs on the main thread.
	 */
	class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(String... urls) {
			try {
				HttpGet httpget = new HttpGet(urls[0]);
				HttpClient httpclient = new DefaultHttpClient();
				HttpResponse response = httpclient.execute(httpget);
				int status = response.getStatusLine().getStatusCode();
				// Any status other than 200 falls through to return false and adds nothing.
				if (status == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					JSONObject jsono = new JSONObject(data);
					// Expects an object whose kabar array holds entries with the string fields
					// name, description, titel, vizhe, dob and image; a missing field throws
					// JSONException, which ends the loop and returns false.
					JSONArray jarray = jsono.getJSONArray("kabar");
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject object = jarray.getJSONObject(i);

						Actors actor = new Actors();
						actor.setName(object.getString("name"));
						actor.setDescription(object.getString("description"));
						actor.setTitel(object.getString("titel"));
						actor.setVizhe(object.getString("vizhe"));
						actor.setDob(object.getString("dob"));
						actor.setImage(object.getString("image"));
						String filePath = getApplicationContext().getCacheDir().getAbsolutePath() + "/" + object.getString("name") + ".txt";
						File marker = new File(filePath);
						// a marker file in the cache means this message was already shown
						if(isInsideDir(getApplicationContext().getCacheDir(), marker) && !marker.exists())
						{
							// The marker is written before the message is added, so later runs
							// skip it: each message name is listed at most once while its cache
							// file survives.
							Sms_save(object.getString("name"));
							actorsList.add(actor);
						}
					}
					return true;
				}
			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return false;
		}

		protected void onPostExecute(Boolean result) {
			// The adapter is refreshed on the main thread after the background work has filled the
			// shared list.
			adapter1.notifyDataSetChanged();
			// The dialog appears only when the download succeeded and at least one unseen message
			// was added.
			if(result && actorsList.size() > 0){
				dialog0.show();
			}
		}
	}




}
