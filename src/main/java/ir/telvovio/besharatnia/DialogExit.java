/*
 * Exit-confirmation dialog attached to a host activity. onCreate inflates the layout, schedules a
 * series of wiggle animations on a star view and connects the buttons to onClick. onClick either
 * opens a store page, finishes the host activity with a transition, or just closes. Every branch
 * ends with the dialog being dismissed.
 */
package ir.telvovio.besharatnia;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

public class DialogExit extends Dialog implements
        android.view.View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button com, cancel ,nazar;
    public TextView anim ;
    Typeface typeface ;
    public  LinearLayout starr;
    SharedPreferences prefs;

    /**
     * Stores only the host activity, which is later finished or used to start the store intent.
     */
    public DialogExit(Activity a) {
        super(a);
        this.c = a;


    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, which Android requires for window feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);

        com = (Button) findViewById(R.id.yes);
        cancel = (Button) findViewById(R.id.no);
        nazar = (Button) findViewById(R.id.nazar);
        anim = (TextView) findViewById(R.id.animm);


            Handler handler = new Handler();
                // A final local is needed so the runnables below can capture it; it shadows the
                // field of the same name.
                final LinearLayout starr = (LinearLayout)findViewById(R.id.star);


        // schedule repeated wiggles of the star view
        for (int i = 1; i < 50; i++) {
            // With i running from 1 to 49, the posts land 1300 ms apart, the first at 1.3 s and
            // the last at 63.7 s, and each plays an 800 ms rotation that swings between shrinking
            // angles and settles at 0.
            handler.postDelayed(new Runnable() {
                @SuppressLint("NewApi")
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void run() {
                                    ObjectAnimator anim = ObjectAnimator.ofFloat(starr, "rotation", 0, 10f, -10f,6f,-6f,3f,-3f,0f);
                                    anim.setDuration(800).start();
                            }

                }, i * 1300);


            }

        TextView t = (TextView) findViewById(R.id.txt_dialoge);

        com.setOnClickListener(this);
        cancel.setOnClickListener(this);
        nazar.setOnClickListener(this);
        // The star view shares this listener, but its id matches no case, so tapping it falls
        // through to the final dismiss.
        starr.setOnClickListener(this);
        t.setText(PersianReshape
                .reshape("آیاقصدخروج ازبرنامه را دارید؟"));
        t.setTypeface(typeface);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.nazar:
                c.startActivity(new Intent(Intent.ACTION_EDIT , Uri.parse("bazaar://details?id="+"com.example.kamikhande")));
                break;
            case R.id.yes:
                // The transition is set before finish so it applies to the activity's closing
                // animation.
                c.overridePendingTransition(R.anim.top_to_down, R.anim.top_to_down);
                c.finish();
                break;
            case R.id.no:
                dismiss();
                break;



            default:
                break;
        }
        // Also reached after the no branch, which has already dismissed the dialog, so the dialog
        // is dismissed twice on that path.
        dismiss();
    }
}
