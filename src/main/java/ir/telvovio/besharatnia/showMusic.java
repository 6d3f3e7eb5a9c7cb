/*
 * Plays one of 43 numbered mp3 tracks from a fixed sdcard folder, or registers that track with the
 * media store and makes it the default notification sound. onCreate reads the track number from
 * the launching Intent and builds the MediaPlayer. It also wires two buttons. The play button
 * calls playsound. The set button calls setTOring and then finishthis, which moves to the ringtone
 * screen. The player in mp is shared by onCreate, playsound, onBackPressed and onDestroy, and
 * onDestroy releases it.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import ir.daldara.zarbolmasalqurani.R;

import java.io.File;

/**
 * The screen holds a single track, chosen once at creation. Each action that leaves it either
 * stops or releases that track's player.
 */
public class showMusic extends Activity {



	Button play ;
	Button set ;
	/**
	 * This is the public extra key that the launching screen must use to pass the track number.
	 * When the key is absent, getInt falls back to track 1.
	 */
	static public String whatmusic="whatmusic";
	int position;
	/**
	 * This is null when no case below matched or when MediaPlayer.create could not open the file.
	 * Every use checks for null first.
	 */
	MediaPlayer mp;
	 int currentIndex ;

	 


	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_music);
		 play = (Button)findViewById(R.id.play);
		 set = (Button)findViewById(R.id.settoring);
		 

		 // One typeface loaded from the app's assets is shared by both buttons, so their labels
		 // render in the same font.
		 Typeface type1 = Typeface.createFromAsset(getAssets(), "fonts/byekan.TTF");
		play.setTypeface(type1);
		set.setTypeface(type1);
		
		// Both labels go through PersianReshape.reshape before display, as do the toast texts
		// further down.
		play.setText(PersianReshape.reshape("پخش اهنگ"));
		set.setText(PersianReshape.reshape("تنظیم برای صدای زنگ تلفن"));
		 
		 Intent intent = getIntent();
		 Bundle bundle = intent.getExtras();
		 // This is declared final so the set listener below can capture it. If the Intent carries
		 // no extras, bundle is null and this call is not reached safely. If the extras lack the
		 // key, the value is 1.
		 final int musicNumber = bundle.getInt(whatmusic,1);

		 currentIndex=0;

		 // The tracks follow the pattern r<n>.mp3 in one folder. setTOring rebuilds the same path
		 // from the number, so a renamed folder or file pattern must be changed in both places.
		 // For example, track 7 is r7.mp3 here and there.
		 String ad1="/sdcard/jdoe/r1.mp3";
		 String ad2="/sdcard/jdoe/r2.mp3";
		 String ad3="/sdcard/jdoe/r3.mp3";
		 String ad4="/sdcard/jdoe/r4.mp3";
		 String ad5="/sdcard/jdoe/r5.mp3";
		 String ad6="/sdcard/jdoe/r6.mp3";
		 String ad7="/sdcard/jdoe/r7.mp3";
		 String ad8="/sdcard/jdoe/r8.mp3";
		 String ad9="/sdcard/jdoe/r9.mp3";
		 String ad10="/sdcard/jdoe/r10.mp3";
		 String ad11="/sdcard/jdoe/r11.mp3";
		 String ad12="/sdcard/jdoe/r12.mp3";
		 String ad13="/sdcard/jdoe/r13.mp3";
		 String ad14="/sdcard/jdoe/r14.mp3";
		 String ad15="/sdcard/jdoe/r15.mp3";
		 String ad16="/sdcard/jdoe/r16.mp3";
		 String ad17="/sdcard/jdoe/r17.mp3";
		 String ad18="/sdcard/jdoe/r18.mp3";
		 String ad19="/sdcard/jdoe/r19.mp3";
		 String ad20="/sdcard/jdoe/r20.mp3";
		 String ad21="/sdcard/jdoe/r21.mp3";
		 String ad22="/sdcard/jdoe/r22.mp3";
		 String ad23="/sdcard/jdoe/r23.mp3";
		 String ad24="/sdcard/jdoe/r24.mp3";
		 String ad25="/sdcard/jdoe/r25.mp3";
		 String ad26="/sdcard/jdoe/r26.mp3";
		 String ad27="/sdcard/jdoe/r27.mp3";
		 String ad28="/sdcard/jdoe/r28.mp3";
		 String ad29="/sdcard/jdoe/r29.mp3";
		 String ad30="/sdcard/jdoe/r30.mp3";
		 String ad31="/sdcard/jdoe/r31.mp3";
		 String ad32="/sdcard/jdoe/r32.mp3";
		 String ad33="/sdcard/jdoe/r33.mp3";
		 String ad34="/sdcard/jdoe/r34.mp3";
		 String ad35="/sdcard/jdoe/r35.mp3";
		 String ad36="/sdcard/jdoe/r36.mp3";
		 String ad37="/sdcard/jdoe/r37.mp3";
		 String ad38="/sdcard/jdoe/r38.mp3";
		 String ad39="/sdcard/jdoe/r39.mp3";
		 String ad40="/sdcard/jdoe/r40.mp3";
		 String ad41="/sdcard/jdoe/r41.mp3";
		 String ad42="/sdcard/jdoe/r42.mp3";
		 String ad43="/sdcard/jdoe/r43.mp3";


		 Uri u;
			// Each case from 1 to 43 parses the matching path and creates a prepared player. For
			// example, musicNumber 12 picks ad12 and so r12.mp3. A number outside 1 to 43 matches
			// no case, so mp stays null and the play button does nothing.
			switch (musicNumber) {
   
            case 1:
                u = Uri.parse(ad1);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 2:
                u = Uri.parse(ad2);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 3:
                u = Uri.parse(ad3);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 4:
                u = Uri.parse(ad4);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 5:
                u = Uri.parse(ad5);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 6:
                u = Uri.parse(ad6);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 7:
                u = Uri.parse(ad7);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 8:
                u = Uri.parse(ad8);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 9:
                u = Uri.parse(ad9);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 10:
                u = Uri.parse(ad10);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 11:
                u = Uri.parse(ad11);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 12:
                u = Uri.parse(ad12);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 13:
                u = Uri.parse(ad13);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 14:
                u = Uri.parse(ad14);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 15:
                u = Uri.parse(ad15);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 16:
                u = Uri.parse(ad16);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 17:
                u = Uri.parse(ad17);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 18:
                u = Uri.parse(ad18);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 19:
                u = Uri.parse(ad19);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 20:
                u = Uri.parse(ad20);
    			mp = MediaPlayer.create(this, u);
            	break;






            case 21:
                u = Uri.parse(ad21);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 22:
                u = Uri.parse(ad22);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 23:
                u = Uri.parse(ad23);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 24:
                u = Uri.parse(ad24);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 25:
                u = Uri.parse(ad25);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 26:
                u = Uri.parse(ad26);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 27:
                u = Uri.parse(ad27);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 28:
                u = Uri.parse(ad28);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 29:
                u = Uri.parse(ad29);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 30:
                u = Uri.parse(ad30);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 31:
                u = Uri.parse(ad31);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 32:
                u = Uri.parse(ad32);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 33:
                u = Uri.parse(ad33);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 34:
                u = Uri.parse(ad34);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 35:
                u = Uri.parse(ad35);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 36:
                u = Uri.parse(ad36);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 37:
                u = Uri.parse(ad37);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 38:
                u = Uri.parse(ad38);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 39:
                u = Uri.parse(ad39);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 40:
                u = Uri.parse(ad40);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 41:
                u = Uri.parse(ad41);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 42:
                u = Uri.parse(ad42);
    			mp = MediaPlayer.create(this, u);
            	break;
            case 43:
                u = Uri.parse(ad43);
    			mp = MediaPlayer.create(this, u);
            	break;

			}
			 
			 
				
		
				 // After a press the user always sees one of two toasts, on success or failure,
				 // and the screen then closes whatever the outcome.
				 set.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// This uses the number taken from the Intent, not the player, so setting the
					// sound does not depend on whether mp was created.
					if (setTOring(musicNumber))
					Toast.makeText(showMusic.this,PersianReshape.reshape("تغییرات در صدای اعلان اعمال شد"), Toast.LENGTH_SHORT).show();
					else
					Toast.makeText(showMusic.this,PersianReshape.reshape("صدای اعلان تغییر نکرد"), Toast.LENGTH_SHORT).show();
					finishthis();
				}

				// It returns true only when the media store accepted a new row and the default was
				// updated. It builds the file path independently from n, so n=5 gives r5.mp3 in
				// the folder used above.
				private boolean setTOring(int n) {
				       File track = new File("/sdcard/jdoe/", "r"+n+".mp3");

				       ContentValues values = new ContentValues();
				       // DATA holds the absolute path. The delete below matches on this same
				       // column, which is why a repeated press finds the earlier row.
				       values.put(MediaStore.MediaColumns.DATA, track.getAbsolutePath());
				       values.put(MediaStore.MediaColumns.TITLE, "John");
				       // The size and duration are fixed numbers written for every track. They are
				       // not measured from the file.
				       values.put(MediaStore.MediaColumns.SIZE, 215454);
				       values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
				       values.put(MediaStore.Audio.Media.ARTIST, "johndoe");
				       values.put(MediaStore.Audio.Media.DURATION, 230);
				       // Only the ringtone flag is set true. The notification, alarm and music
				       // flags are written false.
				       values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
				       values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
				       values.put(MediaStore.Audio.Media.IS_ALARM, false);
				       values.put(MediaStore.Audio.Media.IS_MUSIC, false);
				       // This chooses the media-store audio table that matches the path, internal
				       // or external storage. That same URI is used for both delete and insert.
				       Uri uri = MediaStore.Audio.Media.getContentUriForPath(track.getAbsolutePath());

				       // An earlier entry for the same file is removed first, so pressing set
				       // again leaves one row. insert returns the new row's URI, or null if the
				       // resolver refuses the row; then the default is left as it was.
				       getApplicationContext().getContentResolver().delete(uri,
				               MediaStore.MediaColumns.DATA + "=?", new String[] { track.getAbsolutePath() });
				       Uri newUri = getApplicationContext().getContentResolver().insert(uri, values);
				       if (newUri == null)
				               return false;

				       // The entry is flagged IS_RINGTONE above, yet this call sets it as the
				       // default of TYPE_NOTIFICATION only.
				       RingtoneManager.setActualDefaultRingtoneUri(
				               showMusic.this,
				               RingtoneManager.TYPE_NOTIFICATION,
				               newUri
				       );
				       return true;

				}

				
			});
				 
				 
				 // Playback runs in the prepared player made in onCreate. No further loading
				 // happens on press.
				 play.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// This is called before the button is hidden, so a missing player still
						// hides the button without playing anything.
						playsound();
						// The invisible button keeps its layout space but can no longer be pressed,
						// so start() is reached at most once from it.
						play.setVisibility(View.INVISIBLE);
					}
				});
				 
				 

				
						
	}//end of oncreate method
	
	

	/**
	 * This starts the player built in onCreate. It does nothing when mp is null.
	 */
	private void playsound() {
		// the file may be missing, in which case no player was created
		if (mp == null) {
			return;
		}
		// The listener is attached just before start. Its empty body means the player simply stays
		// in its completed state after the track ends.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {		
			@Override
			public void onCompletion(MediaPlayer mp) {
				// nothing to do when playback ends
			}
		});
		// The player came from MediaPlayer.create already prepared, so start can be called without
		// a prepare step.
		mp.start();
	}
	
	
	@Override
	public void onBackPressed() {
		// Checking isPlaying avoids stopping an idle or never-started player. Release is left to
		// onDestroy, which runs after Back finishes the activity.
		if(mp != null && mp.isPlaying())
            {
	    mp.stop(); }
		super.onBackPressed();
		}
	
	

	
	@Override
	protected void onDestroy() {
		// Leaving the screen, through set or otherwise, stops the track and frees the player.
		if (mp != null)
			mp.release();
		super.onDestroy();
	}

	/**
	 * This opens the ringtone activity with FLAG_ACTIVITY_CLEAR_TOP. If that activity already
	 * exists in the task, the activities above it are removed and it is brought forward instead of
	 * stacking a new copy.
	 */
	private void finishthis(){
        Intent intent = new Intent(getApplicationContext(),
        		ringtone.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // This closes the current screen so Back does not return here after the ringtone has been
        // set; onDestroy then releases the player.
        finish();
	}
	
   

}//end of main class
