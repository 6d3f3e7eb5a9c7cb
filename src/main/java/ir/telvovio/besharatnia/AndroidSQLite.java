/*
 * Shows a list of Contact rows, read through hotornot into a ListAdapter, and picks the query by
 * which of the extras j1 to j6 the launching intent carries, checked in that order. Before the
 * first read, copydatabase replaces an existing data.db under 100,000 bytes with the copy in
 * assets. Screen settings live in the SharedPreferences file named by file. Two keep-screen-on
 * toggles, a fullscreen checkbox and a font button each write their key and apply it at once; the
 * font button does so by rebuilding the list. Scrolling slides the search bar, buttons jump to the
 * top or to a typed row, and a Handler replays a hint animation on the back label until onDestroy
 * clears it.
 */
package ir.telvovio.besharatnia;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import ir.daldara.zarbolmasalqurani.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AndroidSQLite extends Activity implements View.OnClickListener {
	
	
	/**
	 * Preference keys. wall holds a wallpaper index, scrTXT the keep-screen-on flag and fontTXT
	 * the font step; file names the preferences file that all of them live in.
	 */
	public static String wall = "wallvalue";
	/**
	 * Cycle state of the font button in settb2: 1 goes to 2, 2 to 3 and 3 back to 1. It starts at
	 * 1 for every new instance and is not read back from fontTXT.
	 */
	int lamps =1;
	public static String file = "settings";
	public static String scrTXT = "scrvalue";
	public static String colorTXT = "colorvalue";
	public static String fontTXT = "fontvalue";
	
	View back;
	View love;
	TextView txtb;
	/**
	 * Shared handle to the settings file. It is reassigned by settb, settb2, setWALLPAPER and
	 * Namahdood, but each opens the same file while file holds "settings", so the listeners keep
	 * reading the same data.
	 */
	SharedPreferences data;
	Cursor cursor;
	SimpleCursorAdapter cursorAdapter;
	RelativeLayout rl;
	private ListView listView;
	private List<Contact> list;
	private ListAdapter adapter;
	EditText inputSearch;
	int limit;
	
	Animation performAnimation2;
	/**
	 * Created only in Namahdood; onDestroy uses it, so Namahdood has to have run before the
	 * activity is destroyed.
	 */
	Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jok);
		
		
		
		
		
        // The steps below run in a fixed order. copydatabase runs before checktoopendb so the list
        // reads the replaced file. checktoopendb fills adapter and list before setupList uses them.
        // settb assigns data before SetScroll and Namahdood read it. setupclick assigns back and
        // txtb before Namahdood uses them.
        limit=25; 
        setupclick();
        copydatabase();
        checktoopendb();
	
        seachCode();
        setupList();
        setupTopAndSearchButtons();
        settb();
        settb2();
       SettFullScr();
       SetScroll();
       Namahdood();
       System.out.println("print.................................");
       setupTopButton2();
       System.out.println("print.................................");
          
        
		}
		/**
		 * Reads "full" fresh from the file on every call and sets or clears FLAG_FULLSCREEN to
		 * match. It runs at start and again from the checkbox listener in SetScroll.
		 */
		private void SettFullScr() {
			SharedPreferences mdata=getSharedPreferences(file, MODE_PRIVATE);
			Boolean FullVal = mdata.getBoolean("full", false);
			if (FullVal) {
				WindowManager.LayoutParams attrs = getWindow().getAttributes();
				attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
				getWindow().setAttributes(attrs);
				
			}
			else {
				WindowManager.LayoutParams attrs = getWindow().getAttributes();
				attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
				getWindow().setAttributes(attrs);
			}
		
		}
	
		/**
		 * Needs data, which settb assigns first. It syncs the fullscreen checkbox with "full" and
		 * ties the list's scroll state to the search bar.
		 */
		private void SetScroll() {
			
			CheckBox full=(CheckBox) findViewById(R.id.cbfull);
			Boolean FullVal = data.getBoolean("full", false);
		 if(FullVal)
		 full.setChecked(true);
		 else
			 full.setChecked(false);
			
			 full.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

		            @Override
		            public void onCheckedChanged(CompoundButton buttonView,
		                    boolean isChecked) {

		                // The commit has to finish before SettFullScr, because SettFullScr
		                // re-reads "full" from the file and does not use isChecked.
		                SharedPreferences.Editor editor = data.edit();
		                editor.putBoolean("full", isChecked);
		                editor.commit();
		                SettFullScr();
		                
		             
		            }
		        });
		    // The search bar is moved by show and hide, never by the scroll position; only the
		    // scroll state matters here.
		    ListView scrollView =  (ListView) findViewById(R.id.contentlist);
		    
		    scrollView.setOnScrollListener(new AbsListView.OnScrollListener() {
		        
			@Override
		        public void onScrollStateChanged(AbsListView view, int scrollState) {
		        	 System.out.println(" a:" + scrollState);
		        	// idle: show the search bar, touch scroll: hide it
		        	switch(scrollState){
		            case SCROLL_STATE_IDLE  :
		            	show();
		        	
		            break;
		
		            
		            case SCROLL_STATE_TOUCH_SCROLL  :
		            	hide();
		            break;
		            
		            // A fling reaches this branch, so the bar keeps the hidden position set during
		            // the touch phase until the list goes idle.
		            default :
		            break;
		            }
		        }

		        @Override
		        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		            
		        }
		    });
		    
		    
		    

		}
		/**
		 * Mirrors scrTXT onto the root layout's keep-screen-on flag and onto toggleButton1,
		 * defaulting to off when the key is missing.
		 */
		private void settb() {
			rl=(RelativeLayout)findViewById(R.id.rv);
			ToggleButton  tb=(ToggleButton) findViewById(R.id. toggleButton1);
			data=getSharedPreferences(file, MODE_PRIVATE);
			Boolean sVal = data.getBoolean(scrTXT, false);
			if (sVal) 
			{
				rl.setKeepScreenOn(true);
				tb.setChecked(true);
				
			}
			else
			{
				rl.setKeepScreenOn(false);
				tb.setChecked(false);
				
			}
			tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
					public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
						SharedPreferences.Editor editor = data.edit();
						editor.putBoolean(scrTXT, isChecked);
						editor.commit();
						// Read back right after the commit, so it equals isChecked. On true the
						// screen stays on and a yellow toast shows; on false a red toast shows.
						Boolean sVal = data.getBoolean(scrTXT, false);
						if (sVal) 
						{
							rl.setKeepScreenOn(true);
							Toast toast=Toast.makeText(AndroidSQLite.this, "حالت مطالعه روشن شد", Toast.LENGTH_SHORT);
					        View view = toast.getView();
					        // Colours the toast by looking up the platform message TextView inside
					        // the toast's view.
					        TextView text = (TextView) view.findViewById(android.R.id.message);
					        text.setTextColor(Color.YELLOW);
					        toast.show();
							
						}
						else
						{
							rl.setKeepScreenOn(false);
							Toast toast=Toast.makeText(AndroidSQLite.this, "غیر فعال شد", Toast.LENGTH_SHORT);
					        View view = toast.getView();
					        TextView text = (TextView) view.findViewById(android.R.id.message);
					        text.setTextColor(Color.RED);
					        toast.show();
							
						}
			}
		});
		}	
		/**
		 * Same keep-screen-on logic as settb, for toggleButton2, and both write scrTXT. Changing
		 * one does not update the other's checked state until the next onCreate.
		 */
		private void settb2() {
				rl=(RelativeLayout)findViewById(R.id.rv);
				ToggleButton  tb2=(ToggleButton) findViewById(R.id. toggleButton2);
				data=getSharedPreferences(file, MODE_PRIVATE);
				Boolean sVal = data.getBoolean(scrTXT, false);
				if (sVal) 
				{
					rl.setKeepScreenOn(true);
					tb2.setChecked(true);
					
				}
				else
				{
					rl.setKeepScreenOn(false);
					tb2.setChecked(false);
					
				}
				tb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
						public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
					SharedPreferences.Editor editor = data.edit();
					editor.putBoolean(scrTXT, isChecked);
					editor.commit();
					Boolean sVal = data.getBoolean(scrTXT, false);
							if (sVal) 
							{
								rl.setKeepScreenOn(true);
								Toast toast=Toast.makeText(AndroidSQLite.this, "حالت مطالعه روشن شد", Toast.LENGTH_SHORT);
						        View view = toast.getView();
						        TextView text = (TextView) view.findViewById(android.R.id.message);
						        text.setTextColor(Color.YELLOW);
						        toast.show();
						        
								
							}
							else
							{
								rl.setKeepScreenOn(false);
								Toast toast=Toast.makeText(AndroidSQLite.this, "غیر فعال شد", Toast.LENGTH_SHORT);
						        View view = toast.getView();
						        TextView text = (TextView) view.findViewById(android.R.id.message);
						        text.setTextColor(Color.RED);
						        toast.show();
								
							}
				}
			});
				
				data=getSharedPreferences(file, MODE_PRIVATE);
				// One editor is created here and captured by the click listener, then reused for
				// every font change.
				final SharedPreferences.Editor editor = data.edit();
				final ImageView lamp =(ImageView)findViewById(R.id.fontss);
				
				lamp.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						System.out.println("print");
						// Example: the first click stores 3 and shows fontlow, the second stores 2
						// and shows fontmedium, and the third stores 1, shows fontlarg and returns
						// lamps to 1. Each commit comes before checktoopendb, so the rebuilt list
						// sees the new value.
						if (lamps==1) {
							lamps =2;
							editor.putInt(fontTXT, 3);
							editor.commit();
							checktoopendb();
							lamp.setBackgroundDrawable(getResources().getDrawable(R.drawable.fontlow));
							
						}
						else if (lamps ==2) {
							lamps =3;
							editor.putInt(fontTXT, 2);
							editor.commit();
							checktoopendb();
							lamp.setBackgroundDrawable(getResources().getDrawable(R.drawable.fontmedium));
							
						}
						
						
						else if (lamps ==3){
							
							lamps=1;
							editor.putInt(fontTXT, 1);
							editor.commit();
							checktoopendb();
							lamp.setBackgroundDrawable(getResources().getDrawable(R.drawable.fontlarg));
						}
						
					}
				});
		
	
			}
		
	/**
	 * Uses index 1 when the key is missing. Values other than 1 to 3 match no case and leave the
	 * background unchanged.
	 */
	private void setWALLPAPER() {
		RelativeLayout rl=(RelativeLayout)findViewById(R.id.rv);
		data=getSharedPreferences(file, MODE_PRIVATE);
		int walls=data.getInt(wall, 1);
		switch(walls){
		case 1:
			rl.setBackgroundResource(R.drawable.w1);
			break;
		case 2:
			rl.setBackgroundResource(R.drawable.w2);
			break;
		case 3:
			rl.setBackgroundResource(R.drawable.w3);	
			break;
		}
		
		
	}
		
		
       
		
	
	/**
	 * Only binds the field. onClick reads its text when the search button is pressed.
	 */
	private void seachCode() {
		inputSearch=(EditText) findViewById(R.id.editText1);
	
	}
	/**
	 * Must run before Namahdood, which hides back and animates txtb. Both back and love send their
	 * clicks to this activity's onClick, and the label is reshaped by PersianReshape and drawn
	 * with a font loaded from assets.
	 */
	private void setupclick() {
		   
        back=findViewById(R.id.backtohome);
        love=findViewById(R.id.love);
        txtb=(TextView)findViewById(R.id.txtback);
        back.setOnClickListener(this);
        love.setOnClickListener(this); 
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/DroidNaskh-Regular.ttf");
        txtb.setText(PersianReshape.reshape(getResources().getString(R.string.back)));
        txtb.setTypeface(face);
        }
	/**
	 * With "lite" set, the back button is hidden and nothing is scheduled. Otherwise each
	 * scheduled run restarts the same animation object, which repeats up to 100 extra times.
	 */
	private void Namahdood() {
		performAnimation2 = AnimationUtils.loadAnimation(this, R.anim.animnotifii);
	    performAnimation2.setRepeatCount(100);
		handler = new Handler();
		// Mode 0 is MODE_PRIVATE, so this opens the same file as the other setup methods.
		data=getSharedPreferences("settings",0);
		Boolean lite = data.getBoolean("lite", false);
		if (lite) {
			
			    
               back.setVisibility(View.GONE);
			
		}
		else {
			// Schedules 99 one-shot runs, at 5000*i ms. That is 5 s, 10 s and so on up to 495 s
			// after start; onDestroy drops the ones still pending.
			for(int i=1;i<100;i++){
			handler.postDelayed(new Runnable() {
				@SuppressLint("NewApi")
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void run() {
					
					txtb.startAnimation(performAnimation2);	
							
				}
				
			},5000*i);

		}
		}
	}
	@Override
	protected void onDestroy() {
		// The runs that Namahdood scheduled must not outlive the screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	/**
	 * CLEAR_TOP brings an existing MainActivity forward and closes the activities above it before
	 * this one finishes.
	 */
	private void finishthis() {
		Intent intent = new Intent(getApplicationContext(),MainActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
    	finish();   
	}
	
	private void setupTopAndSearchButtons() {
	Button b1=(Button) findViewById(R.id.settoring);
	b1.setOnClickListener(this);
	Button search=(Button) findViewById(R.id.buttonsearch);
	search.setOnClickListener(this);
	
	
	}
	private void setupTopButton2() {
		Button b1=(Button) findViewById(R.id.settoring2);
		b1.setOnClickListener(this);
		}
		
		
	/**
	 * Depends on checktoopendb having set adapter and list, so it must come after it.
	 */
	private void setupList() {
		listView
		=(ListView) findViewById(
	 R.id.contentlist);
			adapter.setData(list);
			listView.setAdapter(adapter);
	}
	
	/**
	 * Only the first non-null extra from j1 to j6 chooses the query; j6 loads the favourites.
	 * Every branch builds a new adapter and brackets the read with open and close. A font click
	 * calls this again to rebuild the list.
	 */
	private void checktoopendb() {

		// Extras are read without a null check, so the launching intent has to carry a bundle.
		Bundle bundle = getIntent().getExtras();
        
		if(bundle.getString("j1")!=null){
			adapter= new ListAdapter(this);
			listView=(ListView)findViewById(R.id.contentlist);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.requestFocus(0);
			hotornot info= new hotornot(this);
			info.open();
			list=info.getdata1();
			adapter.setData(list);
			listView.setAdapter(adapter);
			info.close();
			// Runs for j1 only. Each row fades in over 1000 ms while sliding down from one
			// row-height above in 100 ms. The 0.5 delay staggers each row's start by half the
			// animation's duration.
			AnimationSet set = new AnimationSet(true);

			Animation animation = new AlphaAnimation(0.0f, 1.0f);
			animation.setDuration(1000);
			set.addAnimation(animation);

			animation = new TranslateAnimation(
			    Animation.RELATIVE_TO_SELF, 0.0f,
			    Animation.RELATIVE_TO_SELF, 0.0f,
			    Animation.RELATIVE_TO_SELF, -1.0f,
			    Animation.RELATIVE_TO_SELF, 0.0f
			);
			animation.setDuration(100);
			set.addAnimation(animation);

			LayoutAnimationController controller =new LayoutAnimationController(set, 0.5f);
			listView.setLayoutAnimation(controller);
			
		}
		else if(bundle.getString("j2")!=null){
			adapter= new ListAdapter(this);
			listView=(ListView)findViewById(R.id.contentlist);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.requestFocus(0);
			hotornot info= new hotornot(this);
			info.open();
			list=info.getdata2();
			adapter.setData(list);
			listView.setAdapter(adapter);
			info.close();
		}
		else if(bundle.getString("j3")!=null){
			adapter= new ListAdapter(this);
			listView=(ListView)findViewById(R.id.contentlist);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.requestFocus(0);
			hotornot info= new hotornot(this);
			info.open();
			list=info.getdata3();
			
			adapter.setData(list);
			
			listView.setAdapter(adapter);
		
			info.close();
			
			
		}
		else if(bundle.getString("j4")!=null){
			adapter= new ListAdapter(this);
			listView=(ListView)findViewById(R.id.contentlist);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.requestFocus(0);
			hotornot info= new hotornot(this);
			info.open();
			list=info.getdata4();
			
			adapter.setData(list);
			
			listView.setAdapter(adapter);
		
			info.close();
		}
		else if(bundle.getString("j5")!=null){
			adapter= new ListAdapter(this);
			listView=(ListView)findViewById(R.id.contentlist);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.requestFocus(0);
			hotornot info= new hotornot(this);
			info.open();
			list=info.getdata5();
			adapter.setData(list);
			listView.setAdapter(adapter);
			info.close();
		}
		else if(bundle.getString("j6")!=null){
		
			adapter= new ListAdapter(this);
			listView=(ListView)findViewById(R.id.contentlist);
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.requestFocus(0);
			hotornot info= new hotornot(this);
			info.open();
			list=info.getfevoride();
			adapter.setData(list);
			listView.setAdapter(adapter);
			info.close();
		}
	
	
	}
	private void copydatabase() {
		// The size check below runs after one open and close through hotornot.
		hotornot info= new hotornot(this);
		info.open();
		info.close();
		
		// Example: a 40,000-byte file is deleted and replaced from assets, a 2,000,000-byte file
		// is kept, and when no file exists nothing is copied.
		String destPath = getDatabasePath("data.db").getPath();  
		File f = new File(destPath); 
		if (f.exists() && f.length() < 100000) { // replace a database shorter than 100,000 bytes with the bundled one
			f.delete();
			Log.v("TAG", "File IS DELETE");
			    
			try {
			    	
			  InputStream in = getAssets().open("data.db");//from the assets
			    	
			  // Writes to the path just deleted, so the asset bytes become the new database file.
			  OutputStream out = new FileOutputStream(destPath);
		      byte[] buffer = new byte[1024]; //copies up to 1024 bytes at a time
			  int length;
			  while ((length = in.read(buffer)) > 0) {//read returns -1 at the end of the stream
				   out.write(buffer, 0, length); //write the buffer to a stream
				  
				}

 			  in.close();
 			  out.close();
	
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				Log.v("TAG","ioexeption");
				e.printStackTrace();
			}
	      
		}
	}
	@Override
	public void onClick(View v) {
		// Clicks from back, love, both top buttons and the search button all arrive here and are
		// told apart by view id.
		switch (v.getId()) {
		case R.id.backtohome:
			startActivity(new Intent(getApplicationContext(), Payment.class));
			
			break;
		
		
		
			case R.id.love:
	  Intent settings = new Intent(this,SettingsActivity.class);
	  startActivity(settings);
	 
		break;

		case R.id.settoring:
			
			// Jumps the list back to its first row.
			listView.setSelection(0);
	
			
			break;
			case R.id.settoring2:
			
			listView.setSelection(0);
	
			
			break;

		case R.id.buttonsearch:
			
			// Example: typing "10" selects position 8. Text that isn't a number, such as "abc" or
			// an empty field, breaks out of the case and leaves the list where it is.
			String n = inputSearch.getText().toString();
        	int s;
        	try {
        		s=Integer.valueOf(n);
        	} catch (NumberFormatException e) {
        		break;
        	}
        	listView.setSelection(s-2);	
	
			
			break;
				}
	

	}
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void show() {
        // Animates the search bar's translationY back to 0, its laid-out position.
        RelativeLayout relLayout =  (RelativeLayout) findViewById(R.id.search);

        ObjectAnimator anim = ObjectAnimator.ofFloat(relLayout, "translationY", new float[]{0});
        anim.start();

    }

    private void hide() {
        RelativeLayout relLayout =  (RelativeLayout) findViewById(R.id.search);

        // Slides the search bar down by 260 pixels from its laid-out position.
        ObjectAnimator anim = ObjectAnimator.ofFloat(relLayout, "translationY", new float[]{260});
        anim.start();

    }  

	}
