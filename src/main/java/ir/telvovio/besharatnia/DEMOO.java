/*
 * A dialog shown over an activity that says this section needs the gold version. onCreate removes
 * the title bar, loads the layout and sets the Persian labels for three buttons and the message.
 * Clicking the pay button starts Payment from the owning activity; every click, on any of the
 * three buttons, then dismisses the dialog.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import ir.daldara.zarbolmasalqurani.R;

public class DEMOO extends Dialog implements android.view.View.OnClickListener {

    public Activity c;
   Animation anim;
   public Activity t;
    public Dialog d;
   
    public Button yes, no,talaei;
	
	
    /**
     * c and t both keep the activity that opened the dialog. c is used to start Payment.
     */
    public DEMOO(Activity a) {
        super(a);
        this.c = a;
        this.t=a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.demo_dialog);
        yes = (Button) findViewById(R.id.btn_pay);
        no = (Button) findViewById(R.id.btn_close);  
        talaei = (Button) findViewById(R.id.btn_talaei);
        TextView tv = (TextView) findViewById(R.id.toast);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        talaei.setOnClickListener(this);
        yes.setText("نسخه طلایی");
        no.setText("فعلا نه !");
        talaei.setText("نسخه طلایی چیست؟");
        tv.setText("دسترسی به این قسمت امکان پذیر نیست - لطفا برای دسترسی کامل به تمام مطالب برنامه را به نسخه طلایی ارتقاع دهید");
    }

    @Override
    public void onClick(View v) {
    	
        switch (v.getId()) {
            case R.id.btn_pay:
             c.startActivity(new Intent(c.getApplicationContext(), Payment.class));
                break;
				
            case R.id.btn_close:
               dismiss();
                break;
        
        }
        // Runs after the switch for every click, so btn_talaei, which has no case, only closes the
        // dialog.
        dismiss();
    }


 
}
