/*
 * Activity that acts as an exit screen, reusing the exit dialog layout. onCreate posts one wiggle
 * of a star view and wires the exit, cancel and rate-text handlers. It then picks a random index
 * into the title array and the matching icon list to advertise one app, and starts animations on
 * the icon, the title and its container. Tapping the advertised title opens DialogAbout with the
 * same index, so newrnd is the state shared between the random pick, the icon lookup and that
 * click handler.
 */
package ir.telvovio.besharatnia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import ir.daldara.zarbolmasalqurani.R;

import java.util.List;
import java.util.Random;

/**
 * Registered as listener only for the bounce animation; all three callbacks are empty, so the
 * listener has no effect on behaviour.
 */
public class DialogExitUi extends Activity implements Animation.AnimationListener{

    private List<Contact> list;
    TextView anim,tv,tt;
    Typeface typeface;
    View ic;
    int D=0;
    /**
     * Index of the advertised app; it stays 0 if the lookup fails before nextInt runs, and then
     * the icon and DialogAbout both use entry 0.
     */
    int newrnd=0;
    SharedPreferences prefs;
    Animation performAnimation,performAnimation2,animBounce;
    public LinearLayout llaa;
    ImageView androidImageView;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        Button com = (Button) findViewById(R.id.yes);
        Button cancel = (Button) findViewById(R.id.no);
        Button nazar = (Button) findViewById(R.id.nazar);
        Handler handler = new Handler();
        final LinearLayout starr = (LinearLayout)findViewById(R.id.star);
        int i;
        // The bound makes the loop run once, for i = 1, so a single 1200 ms wiggle starts 1300 ms
        // after onCreate, using the NineOldAndroids ObjectAnimator.
        for (i = 1; i < 2; i++) {
            handler.postDelayed(new Runnable() {
                @SuppressLint("NewApi")
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void run() {

                        ObjectAnimator anim = ObjectAnimator.ofFloat(starr, "rotation", 0, 10f, -10f,6f,-6f,3f,-3f,0f);
                        anim.setDuration(1200).start();
                }

            }, i * 1300);


        }
        TextView t = (TextView) findViewById(R.id.txt_dialoge);
        t.setText(PersianReshape
                .reshape("نظربه برنامه فراموش نشه(اینجا)"));
        t.setTypeface(typeface);


        // Exit button: finishAffinity closes this activity together with the activities below it
        // in the task that share its affinity.
        com.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogExitUi.this.finishAffinity();
                DialogExitUi.this.overridePendingTransition(R.anim.enter_dropin,R.anim.exit_dropout);

                AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.6F);
                com.startAnimation(buttonClick);
                DialogExitUi. this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes only this screen and returns to the activity underneath.
                DialogExitUi.this.finish();
                DialogExitUi. this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
            }
        });
        // The prompt text links to a fixed package's store page, independent of the randomly
        // chosen app.
        t.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse("market://details?id="+"com.example.payamqurani")));
            }
        });


        performAnimation= AnimationUtils.loadAnimation(this,R.anim.animnotifi);
        // Repeat count counts extra runs, so 6 means the icon animation plays 7 times in all.
        performAnimation.setRepeatCount(6);

        performAnimation2= AnimationUtils.loadAnimation(this,R.anim.animnotifii);
        // 100 repeats, so the title animation plays 101 times.
        performAnimation2.setRepeatCount(100);


        animBounce = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.bounce);
        animBounce.setAnimationListener(DialogExitUi.this);

        anim = (TextView) findViewById(R.id.animm);
        // pick a random app to advertise
        try {
            String[] Titles = getResources().getStringArray(R.array.title_app);
            Random rn = new Random();
            // nextInt(139) returns 0 to 138 inclusive. Both title_app and icons need at least 139
            // entries.
            this.newrnd=rn.nextInt(139);
            // Writes the chosen index to standard output, making it visible in the device log.
            System.out.println("sss"+newrnd);
            anim.setText(Titles[newrnd]);
        }
        catch (Exception e){}


        ImageView ivico = (ImageView) findViewById(R.id.icocc);
        Integer[] icons = {R.drawable.taghvimm, R.drawable.sokhananbozorgann, R.drawable.keykshirinii, R.drawable.kamikhandee, R.drawable.apkmanagerr, R.drawable.ghazaheye_daryaeii,R.drawable.gosh_halgh_binii,R.drawable.ghazaheyeforiee,R.drawable.qurann, R.drawable.dastyar_nett,R.drawable.old_phone_dialerr,R.drawable.oldphone_screenlockk,R.drawable.noor_browserr,R.drawable.wallpaperr,R.drawable.gallery_app_lockk,R.drawable.rsss,R.drawable.hamrahe_mann,R.drawable.torchh,R.drawable.widgetclockk,R.drawable.apphistoree,R.drawable.filemanagerr,R.drawable.elanlockk,R.drawable.battery,R.drawable.dastyarcopy,R.drawable.widgetlockk,R.drawable.ramboosterr,R.drawable.ugaa,R.drawable.gameahkamm,R.drawable.ezterabb,R.drawable.filmm,R.drawable.bazigarzann,R.drawable.bazigarmardd,R.drawable.mohitzendegimann,R.drawable.ravanshenasikodakann,R.drawable.moudshenasii,R.drawable.saladtorshisoss,R.drawable.hesadatt,R.drawable.dezamann,R.drawable.smsmahdavii,R.drawable.ravabet_fardii,R.drawable.dtalerzhii,R.drawable.dulabii,R.drawable.bimarihayeghodadii,R.drawable.giyahan_darooeii,R.drawable.bofuni,R.drawable.mavadmoghazii,R.drawable.anatomii,R.drawable.quransezabanee,R.drawable.bimarihayeghodadii,R.drawable.charbihaa,R.drawable.chashmm,R.drawable.maherajabb,R.drawable.shabarezoohaa,R.drawable.dastgahgovareshh,R.drawable.etemadbenafss,R.drawable.diabett,R.drawable.kasbokarr,R.drawable.adatharaftarhaa,R.drawable.modarastegii,R.drawable.taabirkhaabb,R.drawable.bardarii,R.drawable.shakhsiatt,R.drawable.ghessehaa,R.drawable.safarr,R.drawable.quranayebeayee,R.drawable.zekrshomarr,R.drawable.maghzasabb,R.drawable.darshayekotahh,R.drawable.smsnourozz,R.drawable.alakii,R.drawable.vitaminhaa,R.drawable.ayatalkorsii,R.drawable.totiyayedidegann,R.drawable.khorakihaa,R.drawable.saratann,R.drawable.masrafdaroo,R.drawable.afsordegii,R.drawable.zangpishh,R.drawable.zangkhorr,R.drawable.dahandandann,R.drawable.toheedmafzal,R.drawable.majmaalbayann,R.drawable.metafizikmediteyshenn,R.drawable.razhayejavanii,R.drawable.khabb,R.drawable.hamechizghalbb,R.drawable.afzayeshghadd,R.drawable.almizann,R.drawable.dpezeshkii,R.drawable.feyzalalamm,R.drawable.sabkzendegii,R.drawable.mafahimquranii,R.drawable.sargarmi,R.drawable.maharathaye_zendegi,R.drawable.soalattafsirr,R.drawable.khasaess,R.drawable.aeinhamsardarii,R.drawable.rszz,R.drawable.moshaverekhh,R.drawable.moharamm,R.drawable.ravanshenasizz,R.drawable.hekayatt,R.drawable.savabb,R.drawable.bimarihaa,R.drawable.haghalyaghinn,R.drawable.azelmbedanimm,R.drawable.daroapp,R.drawable.tarikhislamm,R.drawable.merajalsaadee,R.drawable.rezhimvataghziee,R.drawable.elmii,R.drawable.erfann,R.drawable.olumquranii,R.drawable.khanedarii,R.drawable.moopostt,R.drawable.gomomii,R.drawable.mshoghli,R.drawable.ahkam,R.drawable.gqurani,R.drawable.maharathaye_zendegi,R.drawable.ezdevajvakhanevade,R.drawable.gmazhabi,R.drawable.bekhanid_bedanid,R.drawable.metafizik,R.drawable.mahdaviat,R.drawable.eynalhayat,R.drawable.montahiolamal,R.drawable.hayatolqolub,R.drawable.tanasobandam,R.drawable.ezdevaj,R.drawable.heliyatolmotaghin,R.drawable.moad,R.drawable.drhamrah,R.drawable.forough,R.drawable.manav,R.drawable.olama,R.drawable.tafsir,R.drawable.adiyeezkarr,R.drawable.akarbordii};
        // The icon lookup is outside the try block, so an out-of-range index fails here instead of
        // being caught; this list has the same order as the one in DialogAbout, which keeps icon,
        // title and dialog contents matched.
        ivico.setImageResource(icons[this.newrnd]);
        // This local shadows the field of the same name; the field is never assigned here.
        View ic = findViewById(R.id.llaa);

        ivico.startAnimation(performAnimation);
        anim.startAnimation(performAnimation2);
        // Made visible just before the bounce starts, so the container appears together with its
        // animation.
        ic.setVisibility(View.VISIBLE);
        ic.startAnimation(animBounce);

        anim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this activity as host and the same random index, so the dialog shows the
                // same app and starts its store or share intents from this activity.
                DialogAbout da=new DialogAbout(DialogExitUi.this,newrnd);

                da.show();
            }
        });

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Sends the user to the home screen in a new task, then finishes this activity so it does not
     * stay behind in the back stack.
     */
    public void quit() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
