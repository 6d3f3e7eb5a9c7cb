/*
 * Shows a received message on its own screen, with a randomly picked title and icon, a share
 * button and a close button. onCreate draws one index and uses it for the title string array, the
 * pics array and the About dialog opened by tapping the title, so all three match. The message
 * text comes from the launching intent's "message" extra. In free mode a counter in the default
 * shared preferences counts each display. Once it passes the limit, the text becomes an upgrade
 * notice, the share button is removed and the close button opens Payment instead.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

import java.util.Random;

public class msg extends Activity{
 
	public static String file="settings";
	public static String alarmTXT="alarmvalue";
	public static String NotiTXT="notivalue";
	public static String num="ran";
	
	/**
	 * Key of the boolean in the default shared preferences that selects professional mode; when
	 * the key is absent it reads as false, so the counted free path runs.
	 */
	public static String ProMODE="profesional";
	SharedPreferences prefs,data;
	TextView anim,tt,tv;
	
	int D = 0;
	/**
	 * Index shared by the title, the icon and the About dialog; it stays 0 only if the string
	 * array lookup fails before the random draw.
	 */
	int newrnd=0;
	/**
	 * Set true only when the free limit is passed; the close button reads it to choose between
	 * Payment and a plain close.
	 */
	Boolean bols=false;
	
	
    @Override protected void onCreate(Bundle savedInstanceState) {
        	super.onCreate(savedInstanceState);
        	 // The same scale-in animation is used both for this screen entering and for the
        	 // previous one leaving.
        	 overridePendingTransition(R.anim.enter_scalein, R.anim.enter_scalein);
        	setContentView(R.layout.msg_layout);
        	
        	anim=(TextView)findViewById(R.id.animm);
        	
        	try{
        		//read from arry resource//
        		String[] Titles= getResources().getStringArray(R.array.title_app);
        		Random rn=new Random();
        		// nextInt(139) yields 0 to 138 inclusive; an index past the title array's end is
        		// swallowed by the catch below, leaving the layout's own text in the title view.
        		newrnd=rn.nextInt(139);
        		System.out.println("sss"+newrnd);
        		anim.setText(Titles[newrnd]);
        	}
        	catch(Exception e){};
        	  
        	// Indexed with the same newrnd as the titles, so the entry at position i is the icon
        	// shown with title i.
        	int[] pics = { R.drawable.taghvimm,
		        			R.drawable.sokhananbozorgann,
		        			R.drawable.keykshirinii,
		        			R.drawable.kamikhandee, 
		        			R.drawable.apkmanagerr,
		        			R.drawable.ghazaheye_daryaeii,
		        			R.drawable.gosh_halgh_binii,
		        			R.drawable.ghazaheyeforiee,
		        			R.drawable.qurann,
		        			R.drawable.dastyar_nett,
		        			R.drawable.old_phone_dialerr,
		        			R.drawable.oldphone_screenlockk,
		        			R.drawable.noor_browserr,
		        			R.drawable.wallpaperr,
		        			R.drawable.gallery_app_lockk,
		        			R.drawable.rsss,
		        			R.drawable.hamrahe_mann,
		        			R.drawable.torchh,
		        			R.drawable.widgetclockk,
		        			R.drawable.apphistoree, 
		        			R.drawable.filemanagerr,
		        			R.drawable.elanlockk,
		        			R.drawable.battery,
		        			R.drawable.dastyarcopy,
		        			R.drawable.widgetlockk,
		        			R.drawable.ramboosterr,
		        			R.drawable.ugaa,
		        			R.drawable.gameahkamm,
		        			R.drawable.ezterabb,
		        			R.drawable.filmm,
		        			R.drawable.bazigarzann,
		        			R.drawable.bazigarmardd,
		        			R.drawable.mohitzendegimann,
		        			R.drawable.ravanshenasikodakann,
		        			R.drawable.moudshenasii,
		        			R.drawable.saladtorshisoss,
		        			R.drawable.hesadatt,
		        			R.drawable.dezamann,
		        			R.drawable.smsmahdavii, 
		        			R.drawable.ravabet_fardii,
		        			R.drawable.dtalerzhii,
		        			R.drawable.dulabii,
		        			R.drawable.bimarihayeghodadii,
		        			R.drawable.giyahan_darooeii,
		        			R.drawable.bofuni,
		        			R.drawable.mavadmoghazii,
		        			R.drawable.anatomii,
		        			R.drawable.quransezabanee,
		        			R.drawable.bimarihayeghodadii,
		        			R.drawable.charbihaa,
		        			R.drawable.chashmm,
		        			R.drawable.maherajabb,
		        			R.drawable.shabarezoohaa,
		        			R.drawable.dastgahgovareshh,
		        			R.drawable.etemadbenafss,
		        			R.drawable.diabett, 
		        			R.drawable.kasbokarr,
		        			R.drawable.adatharaftarhaa,
		        			R.drawable.modarastegii,
		        			R.drawable.taabirkhaabb,
		        			R.drawable.bardarii,
		        			R.drawable.shakhsiatt,
		        			R.drawable.ghessehaa,
		        			R.drawable.safarr, 
		        			R.drawable.quranayebeayee,
		        			R.drawable.zekrshomarr,
		        			R.drawable.maghzasabb,
		        			R.drawable.darshayekotahh,
		        			R.drawable.smsnourozz,
		        			R.drawable.alakii,
		        			R.drawable.vitaminhaa,
		        			R.drawable.ayatalkorsii,
		        			R.drawable.totiyayedidegann, 
		        			R.drawable.khorakihaa,
		        			R.drawable.saratann,
		        			R.drawable.masrafdaroo,
		        			R.drawable.afsordegii,
		        			R.drawable.zangpishh,
		        			R.drawable.zangkhorr,
		        			R.drawable.dahandandann,
		        			R.drawable.toheedmafzal,
		        			R.drawable.majmaalbayann, 
		        			R.drawable.metafizikmediteyshenn,
		        			R.drawable.razhayejavanii,
		        			R.drawable.khabb,
		        			R.drawable.hamechizghalbb,
		        			R.drawable.afzayeshghadd,
		        			R.drawable.almizann,
		        			R.drawable.dpezeshkii,
		        			R.drawable.feyzalalamm,  
		        			R.drawable.sabkzendegii,
		        			R.drawable.mafahimquranii,
		        			R.drawable.sargarmi,
		        			R.drawable.maharathaye_zendegi,
		        			R.drawable.soalattafsirr,
		        			R.drawable.khasaess,
		        			R.drawable.aeinhamsardarii,
		        			R.drawable.rszz,
		        			R.drawable.moshaverekhh,  
		        			R.drawable.moharamm,
		        			R.drawable.ravanshenasizz,
		        			R.drawable.hekayatt,
		        			R.drawable.savabb,
		        			R.drawable.bimarihaa,
		        			R.drawable.haghalyaghinn,
		        			R.drawable.azelmbedanimm,
		        			R.drawable.daroapp,
		        			R.drawable.tarikhislamm, 
		        			R.drawable.merajalsaadee,
		        			R.drawable.rezhimvataghziee,
		        			R.drawable.elmii,
		        			R.drawable.erfann,
		        			R.drawable.olumquranii,
		        			R.drawable.khanedarii,
		        			R.drawable.moopostt,
		        			R.drawable.gomomii, 
		        			R.drawable.mshoghli ,
		        			R.drawable.ahkam,
		        			R.drawable.gqurani,
		        			R.drawable.maharathaye_zendegi,
		        			R.drawable.ezdevajvakhanevade,
		        			R.drawable.gmazhabi,
		        			R.drawable.bekhanid_bedanid,
		        			R.drawable.metafizik, 
		        			R.drawable.mahdaviat,
		        			R.drawable.eynalhayat,
		        			R.drawable.montahiolamal,
		        			R.drawable.hayatolqolub,
		        			R.drawable.tanasobandam,
		        			R.drawable.ezdevaj,
		        			R.drawable.heliyatolmotaghin,
		        			R.drawable.moad, 
		        			R.drawable.drhamrah,
		        			R.drawable.forough,
		        			R.drawable.manav,
		        			R.drawable.olama,
		        			R.drawable.tafsir,
		        			R.drawable.adiyeezkarr,
		        			R.drawable.akarbordii		        			
        						} ;
        	   //set icon desc
        
        	   ImageView ivico=(ImageView)findViewById(R.id.icocc);
               // This lookup sits outside the try, so an index error here is not caught by the
               // handler above.
               ivico.setImageResource(pics[newrnd]);
               //set bg desc
               View ic=findViewById(R.id.llaa);
               ic.setVisibility(View.VISIBLE);
              
        	
        	
        	
        	// newrnd is set once in onCreate before this runs, so the dialog always gets the index
        	// of the title and icon on screen.
        	anim.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {DialogAbout da=new DialogAbout(msg.this, newrnd); da.show();}});
        	
        	
        	
        	Bundle bundle=getIntent().getExtras();
        	// The starting intent must carry extras with a "message" string; it is the text shown
        	// and, through the message view, the text shared.
        	String mytext=bundle.getString("message");  
        	        	
        	  Button b= (Button) findViewById(R.id.btnMSG);
              Button s= (Button) findViewById(R.id.btnshare);
              TextView t=(TextView) findViewById(R.id.msgTXT);
              // Loaded once and applied to both buttons and the message after the mode branch, so
              // both modes get the same font.
              Typeface face=Typeface.createFromAsset(getAssets(), "fonts/byekan.TTF");
              
              
              // Limit for the free-mode display counter checked below.
              int maxs=100000;
              SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
              SharedPreferences.Editor editor = preferences.edit();
              if (!preferences.getBoolean(ProMODE, false)) {
              {	
            	  t.setText(mytext);
          		b.setText(PersianReshape.reshape("بستن پنجره"));
          		s.setText(PersianReshape.reshape("ارسال"));
          		
          		
            	  // The count read here is the value before this display, and the first read gives
            	  // 1. Example: the first display stores 2; the notice first appears when the
            	  // value read is 100001. commit writes synchronously, so the next screen sees the
            	  // new count.
            	  int coc = preferences.getInt("coc", 1);
                  editor.putInt("coc", coc+1);
                  editor.commit();
              
                  if(coc>maxs)
                  {
                	  t.setText(PersianReshape.reshape("شما تا کنون 10 پیام به صورت رایگان دریافت کرده اید ، لطفا برای دسترسی همیشگی به این برنامه نسخه نامحدود را دریافت کنید"));
               		b.setText("ارتقاء");
               		bols=true;
               		// 8 is View.GONE, so the share button is taken out of the layout, not just
               		// hidden.
               		s.setVisibility(8);
                  }
              }
              }
              else
              {
            	  // Professional mode skips the counter entirely and clears the upgrade state.
            	  t.setText(mytext);
             		b.setText(PersianReshape.reshape("بستن پنجره"));
             		s.setText(PersianReshape.reshape("ارسال"));
             		bols=false;
              }
              
              
              b.setTypeface(face);
              t.setTypeface(face);
              s.setTypeface(face);
        
              s.setOnClickListener(new View.OnClickListener() {public void onClick(View v)

          		{
          			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
          			sharingIntent.setType("text/plain");
          			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "   ");
          			// Sends whatever the message view shows at click time, as plain text through
          			// the system chooser.
          			sharingIntent.putExtra(Intent.EXTRA_TEXT, t.getText().toString());
          			startActivity(Intent.createChooser(sharingIntent, PersianReshape.fa("  از طريق", getApplicationContext())));
          		}
          	});
          	
              
              b.setOnClickListener(new View.OnClickListener() {public void onClick(View v)

          		{
            	  // On the upgrade path it opens Payment and closes this screen. Otherwise it
            	  // closes with the scale-out animation, which is set after finish() so it applies
            	  // to this exit.
            	  if(bols)
            	  		{
            		  	startActivity(new Intent(getApplicationContext(),Payment.class));
            		  	finish();
            	  		}
            		  else
            			{
            		  finish();
            			   overridePendingTransition(R.anim.exit_scaleout, R.anim.exit_scaleout);
            			  }
            	  		}
              		});
    }
   
  }
