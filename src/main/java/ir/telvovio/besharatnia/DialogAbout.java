/*
 * Shows one entry from a set of parallel resource arrays (title, summary, link, icon), chosen by
 * the index given to the constructor, and offers to open that entry's store page or share a link
 * to it. The constructor only stores the host activity and the index. onCreate reads the arrays
 * through the activity's resources, builds the view intent, fills the texts, loads the typeface
 * through getFont and then sets the icon. onClick starts one of two intents through the host
 * activity and then dismisses the dialog on every click.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

public class DialogAbout extends Dialog implements
        android.view.View.OnClickListener {

    /**
     * Host activity, used for resources, assets and preferences, and as the context that starts
     * every outgoing intent.
     */
    public Activity c;
    public Dialog d;
    public Button com;
    /**
     * Filled in onCreate and read again in onClick for the share text, so both buttons depend on
     * onCreate having run first.
     */
    String[] links;
    Intent nazarint;
    Typeface typeface ;
    /**
     * Index into every parallel array (titles, summaries, links, icons); it must be in range for
     * all of them, or onCreate throws ArrayIndexOutOfBoundsException.
     */
    int id ;
    SharedPreferences prefs;


    /**
     * Only stores its arguments; views and arrays are not touched until onCreate runs when the
     * dialog is shown.
     */
    public DialogAbout(Activity a,int ID) {
        super(a);
        this.c = a;
        this.id = ID;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_dialog);

        ImageView iv = (ImageView) findViewById(R.id.img);
        String[] Titles = c.getResources().getStringArray(R.array.title_app);
        String[] summury = c.getResources().getStringArray(R.array.sumuary);

        links = c.getResources().getStringArray(R.array.links);
        // The link entry at the same index is used as the package id in a market: details URI,
        // which opens the store page when the first button is tapped.
        nazarint = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+links[this.id]));


        com = (Button) findViewById(R.id.comente);
        Button sha = (Button) findViewById(R.id.share);
        TextView t = (TextView) findViewById(R.id.txt_dia);
        TextView p = (TextView) findViewById(R.id.please);

        com.setOnClickListener(this);
        sha.setOnClickListener(this);
        // Title and summary come from the same index as the link, so text and target stay matched
        // only while the arrays keep the same order.
        p.setText(PersianReshape.reshape(Titles[this.id]));
        t.setText(PersianReshape.reshape(summury[this.id]));


        // Must run before the setTypeface calls below, since they read the typeface field that
        // getFont fills.
        getFont();

        com.setText(PersianReshape
                .reshape("مشاهده ونصب"));
        com.setTypeface(typeface);
        sha.setText(PersianReshape.reshape("اشتراک گزاری"));
        sha.setTypeface(typeface);
        p.setTypeface(typeface);
        t.setTypeface(typeface);
        // icons in the same order as the title, summary and link arrays
        Integer[] icons = {R.drawable.taghvimm, R.drawable.sokhananbozorgann, R.drawable.keykshirinii, R.drawable.kamikhandee, R.drawable.apkmanagerr, R.drawable.ghazaheye_daryaeii,R.drawable.gosh_halgh_binii,R.drawable.ghazaheyeforiee,R.drawable.qurann, R.drawable.dastyar_nett,R.drawable.old_phone_dialerr,R.drawable.oldphone_screenlockk,R.drawable.noor_browserr,R.drawable.wallpaperr,R.drawable.gallery_app_lockk,R.drawable.rsss,R.drawable.hamrahe_mann,R.drawable.torchh,R.drawable.widgetclockk,R.drawable.apphistoree,R.drawable.filemanagerr,R.drawable.elanlockk,R.drawable.battery,R.drawable.dastyarcopy,R.drawable.widgetlockk,R.drawable.ramboosterr,R.drawable.ugaa,R.drawable.gameahkamm,R.drawable.ezterabb,R.drawable.filmm,R.drawable.bazigarzann,R.drawable.bazigarmardd,R.drawable.mohitzendegimann,R.drawable.ravanshenasikodakann,R.drawable.moudshenasii,R.drawable.saladtorshisoss,R.drawable.hesadatt,R.drawable.dezamann,R.drawable.smsmahdavii,R.drawable.ravabet_fardii,R.drawable.dtalerzhii,R.drawable.dulabii,R.drawable.bimarihayeghodadii,R.drawable.giyahan_darooeii,R.drawable.bofuni,R.drawable.mavadmoghazii,R.drawable.anatomii,R.drawable.quransezabanee,R.drawable.bimarihayeghodadii,R.drawable.charbihaa,R.drawable.chashmm,R.drawable.maherajabb,R.drawable.shabarezoohaa,R.drawable.dastgahgovareshh,R.drawable.etemadbenafss,R.drawable.diabett,R.drawable.kasbokarr,R.drawable.adatharaftarhaa,R.drawable.modarastegii,R.drawable.taabirkhaabb,R.drawable.bardarii,R.drawable.shakhsiatt,R.drawable.ghessehaa,R.drawable.safarr,R.drawable.quranayebeayee,R.drawable.zekrshomarr,R.drawable.maghzasabb,R.drawable.darshayekotahh,R.drawable.smsnourozz,R.drawable.alakii,R.drawable.vitaminhaa,R.drawable.ayatalkorsii,R.drawable.totiyayedidegann,R.drawable.khorakihaa,R.drawable.saratann,R.drawable.masrafdaroo,R.drawable.afsordegii,R.drawable.zangpishh,R.drawable.zangkhorr,R.drawable.dahandandann,R.drawable.toheedmafzal,R.drawable.majmaalbayann,R.drawable.metafizikmediteyshenn,R.drawable.razhayejavanii,R.drawable.khabb,R.drawable.hamechizghalbb,R.drawable.afzayeshghadd,R.drawable.almizann,R.drawable.dpezeshkii,R.drawable.feyzalalamm,R.drawable.sabkzendegii,R.drawable.mafahimquranii,R.drawable.sargarmi,R.drawable.maharathaye_zendegi,R.drawable.soalattafsirr,R.drawable.khasaess,R.drawable.aeinhamsardarii,R.drawable.rszz,R.drawable.moshaverekhh,R.drawable.moharamm,R.drawable.ravanshenasizz,R.drawable.hekayatt,R.drawable.savabb,R.drawable.bimarihaa,R.drawable.haghalyaghinn,R.drawable.azelmbedanimm,R.drawable.daroapp,R.drawable.tarikhislamm,R.drawable.merajalsaadee,R.drawable.rezhimvataghziee,R.drawable.elmii,R.drawable.erfann,R.drawable.olumquranii,R.drawable.khanedarii,R.drawable.moopostt,R.drawable.gomomii,R.drawable.mshoghli,R.drawable.ahkam,R.drawable.gqurani,R.drawable.maharathaye_zendegi,R.drawable.ezdevajvakhanevade,R.drawable.gmazhabi,R.drawable.bekhanid_bedanid,R.drawable.metafizik,R.drawable.mahdaviat,R.drawable.eynalhayat,R.drawable.montahiolamal,R.drawable.hayatolqolub,R.drawable.tanasobandam,R.drawable.ezdevaj,R.drawable.heliyatolmotaghin,R.drawable.moad,R.drawable.drhamrah,R.drawable.forough,R.drawable.manav,R.drawable.olama,R.drawable.tafsir,R.drawable.adiyeezkarr,R.drawable.akarbordii};
        // Uses the same index as the string arrays; an index past the end of this fixed literal
        // throws even if the string arrays are longer.
        iv.setImageResource(icons[this.id]);
    }


    /**
     * Reads the asset path stored under the "font" preference, falling back to the bundled
     * default, and builds the typeface from the app's assets.
     */
    private void getFont(){
        prefs = PreferenceManager
                .getDefaultSharedPreferences(c.getApplicationContext());
        String Fname = prefs.getString("font", "fonts/bkamranb.TTF") ;
        typeface =  Typeface.createFromAsset(c.getAssets(), Fname);

    }



    @Override
    public void onClick(View v) {
        // Chooses the action by the id of the clicked view; the image and texts have no listener,
        // so only the two buttons reach this switch.
        switch (v.getId()) {
            case R.id.comente:
                // If no installed app handles market: URIs, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                c.startActivity(nazarint);
                break;

            case R.id.share:
                // Plain-text share whose body is a fixed line of text followed by a store URL
                // ending in this entry's link value.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "   ");
                sharingIntent.putExtra(
                        android.content.Intent.EXTRA_TEXT,
                        "برنامه را دانلود کن\n" + "https://play.google.com/app/"+links[this.id]);
               // Wrapping in a chooser makes the user pick the target app each time instead of
               // reusing a default.
               c.startActivity(Intent.createChooser(
                        sharingIntent, "  از طریق"));
                break;


            default:
                break;
        }
        // Runs after every branch, including default, so any handled click also closes the dialog.
        dismiss();
    }
}
