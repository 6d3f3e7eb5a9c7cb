/*
 * Lists notification sounds over a background picked from saved settings, and opens showMusic for
 * a tapped row. onCreate loads the layout, applies the saved wallpaper, wires the back button and
 * builds the list, then copies the bundled MP3 assets to external storage. The list position
 * serves as the sound number in the whatmusic extra, and row 0 is left blank so that row N carries
 * number N. The back button returns to MainActivity.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ringtone extends Activity implements View.OnClickListener{
	View back;
	TextView txtb;
	private ListView listView;
	EditText inputSearch;
	MediaPlayer mp;
	Button sr;

	private ArrayAdapter<String> listAdapter;
	 /**
	  * Keys into the private "settings" preferences; wall selects the background.
	  */
	 public static String wall = "wallvalue";
     public static String file = "settings";
     public static String  scrTXT="scrvalue";
     public static String colorTXT="colorvalue";
     public static String alarmTXT="alarmvalue";
     public static String NotiTXT="notivalue";
     SharedPreferences data;
     public static String playtext="text";
     /**
      * Extra name under which the tapped list position goes to showMusic.
      */
     public static String whatmusic="whatmusic";
    @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
                
          setContentView(R.layout.ringtone);
          setWALLPAPER();
          setupclick();
          setupList();
          // Runs synchronously inside onCreate, after the list is built.
          copySounds();
     }
     

	private void setWALLPAPER() {
		 RelativeLayout rl=(RelativeLayout)findViewById(R.id.rv);
		
		 data = getSharedPreferences(file, MODE_PRIVATE);
        // The default is 1 when unset; values other than 1 to 3 keep the layout's own background.
        int walls = data.getInt(wall, 1);

        switch (walls) {
               case 1:
                     rl.setBackgroundResource(R.drawable.w1);
                     break;
               case 2:
                     rl.setBackgroundResource(R.drawable.w2);
                     break;
               case 3:
                     rl.setBackgroundResource(R.drawable.w3);
                     break;
               default:
                     break;
        }
     }

	private void copySounds() {
		AssetManager assetManager = getAssets();
		// Copies the assets r1.mp3 to r43.mp3; the loop stops before 44.
		for(int i=1;i<44;i++)
		{
			   
			    	// Open the asset as the input stream
			    	InputStream myInput;
					try {
					   // create a File object for the parent directory
					File soundDirectory = new File("/sdcard/jdoe/");
					    // have the object build the directory, if needed.
					if(!soundDirectory.exists()){
					// mkdir creates only the last folder level, and its result is not checked; if
					// the directory is still missing, opening the output throws
					// FileNotFoundException.
					soundDirectory.mkdir();
					}
					Log.v("TAG","coppy is begin");
					
				String destPath ="/sdcard/jdoe/r"+String.valueOf(i)+".mp3";
				String input="android.resource://"+getPackageName()+"/raw/r"+String.valueOf(i)+".mp3";
				Log.v(destPath,input);
				File f = new File(destPath);
				File ff=new File(input);
				// Existing files are never overwritten; a copy that fails with an IOException
				// deletes its partly written file below, so a later run copies it again.
				if (!f.exists()){
					Log.v("f","File Not Exist");
					myInput = assetManager.open("r"+String.valueOf(i)+".mp3");

			    	// Open the destination file as the output stream
		OutputStream myOutput = new FileOutputStream(destPath);

		    	// transfer bytes from the inputfile to the outputfile
		    	byte[] buffer = new byte[1024];
		    	int length;
		    	while ((length = myInput.read(buffer))>0){
		    		myOutput.write(buffer, 0, length);
		    	}

		    	//Close the streams
		    	myInput.close();
		    	myOutput.close();
		    	Log.v("TAG","close ");
				}
		    	    
				} catch (FileNotFoundException e) {
					// FileNotFoundException is matched before IOException, so this case only
					// prints the trace and deletes nothing.
					e.printStackTrace();
				} catch (IOException e) {
					new File("/sdcard/jdoe/r"+String.valueOf(i)+".mp3").delete();
					Log.v("TAG","ioexeption");
				}
		    
		}
	}
	private void setupclick() {
		 back=findViewById(R.id.backtohome);
	     txtb=(TextView) findViewById(R.id.txtback);

	     back.setOnClickListener(this);



	     Typeface face=Typeface.createFromAsset(getAssets(), "fonts/byekan.TTF");



	     // The back label is reshaped from the string resource before the custom font is applied.
	     txtb.setText(PersianReshape.reshape(getResources().getString(R.string.back)));

	     txtb.setTypeface(face);
	}

	private void setupList() {
    
    	listView = (ListView) findViewById(R.id.contentlist);
    	
    	// The blank entry at index 0 puts the labels for sounds 1 to 12 at list positions 1 to 12.
    	ring[] ring_data = new ring[] {
    			new ring(""),
    			  new ring("صدای اعلان شماره 1"),
		          new ring("صدای اعلان شماره 2"),
		          new ring("صدای اعلان شماره 3"),
		          new ring("صدای اعلان شماره 4"),
		          new ring("صدای اعلان شماره 5"),
		          new ring("صدای اعلان شماره 6"),
		          new ring("صدای اعلان شماره 7"),
		          new ring("صدای اعلان شماره 8"),
		          new ring("صدای اعلان شماره 9"),
		          new ring("صدای اعلان شماره 10"),
		          new ring("صدای اعلان شماره 11"),
		          new ring("صدای اعلان شماره 12")
                        
        };
        
        RingAdapter adapter = new RingAdapter(this,
                        R.layout.row_r, ring_data);
     
    	listView.setAdapter(adapter);
    	 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

    	      public void onItemClick(AdapterView<?> parent, View view, int position,
    	        long id) {


    	    	  // The empty first row has no sound; any other position is passed as-is.
    	    	  if (position == 0)
    	    		  return;
    	    	  Intent intent=new Intent(ringtone.this,showMusic.class);
    	    	  // The position, 1 to 12 here, is passed as the sound number.
    	    	  intent.putExtra(whatmusic, position);
    	    		startActivity(intent);
    	         }
    	        });
    }
   
   
   


   

	private void finishthis() {
		Intent intent=new Intent(getApplicationContext(),MainActivity.class);
		// With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
		// closed instead of a new copy being stacked on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backtohome:
			finishthis();
			break;
		case R.id.settoring:
			// Scrolls the list back to its first row.
			listView.setSelection(0);
			break;
		default:
			break;
		}

	}





}
