/*
 * Screen with a vehicle number field and a send button, whose click handling lives in
 * SendSMSSendListener. onCreate sets up the window, loads the banner, wires the back and send
 * listeners, and starts a blinking note. hideKeyboard closes the soft keyboard through the number
 * field's window.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.rto.exam.prep.core.base.AdsHelper;
import app.listeners.SendSMSBackListener;
import app.listeners.SendSMSSendListener;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

public class SendSMSActivity extends AdsHelper
{
    public TextView sendButton;
    public EditText vehicleNoField;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_send_sms);
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1),findViewById(R.id.cd_ad_view1));
        findViewById(R.id.imgBack).setOnClickListener(new SendSMSBackListener(this));

        vehicleNoField=findViewById(R.id.etVehicleNo);
        // The note below is selected, which a TextView needs for marquee scrolling, and it is
        // given the blink animation.
        sendButton = findViewById(R.id.tvSend);
        ((TextView) findViewById(R.id.tvNote)).setSelected(true);
        ((TextView) findViewById(R.id.tvNote)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink_anim));
        sendButton.setOnClickListener(new SendSMSSendListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses vehicleNoField's window token, so onCreate must have run first. Flag 0 hides the
     * keyboard whether it was shown explicitly or implicitly.
     */
    @SuppressLint("WrongConstant")
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.vehicleNoField.getWindowToken(), 0);
    }
}
