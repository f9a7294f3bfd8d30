/*
 * Sets up the fast payment form. onCreate sets the layout, title and back icon, then initViews
 * binds the three inputs and the captcha image. initViews also sets click listeners on the back
 * view and the captcha image, then starts the captcha load. loadPayData runs CaptchaHandler on
 * taskRunner and is package-visible, unlike initViews. The countdown timer is created in initViews
 * and cancelled in onDestroy.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.BaseActivity;
import com.milevex.weizhang.update.LoadingDialog;

/**
 * Fast payment entry screen with three input fields, a captcha-reload image and a resend countdown.
 */
public class S01_FastPay extends BaseActivity {
  ImageView ivCaptcha;
  
  ResendCountDownTimer countDownTimer;
  
  EditText etDecisionNumber;
  
  EditText etDecisionNumberAgain;
  
  EditText etCaptcha;
  
  /**
   * Starts empty before any captcha response has been handled.
   */
  String captchaToken = "";
  
  LoadingDialog loadingDialog;
  
  OnMutual mutualCallback = new FastPayCallback(this);
  
  private void initViews() {
    // The timer gets 5000 ms total and 1000 ms intervals; it is created first so onDestroy can
    // always cancel it once initViews has run.
    this.countDownTimer = new ResendCountDownTimer(this, 5000L, 1000L);
    this.ivCaptcha = (ImageView)findViewById(R.id.iv_confirm);
    this.etDecisionNumber = (EditText)findViewById(R.id.et_first);
    this.etDecisionNumberAgain = (EditText)findViewById(R.id.et_second);
    this.etCaptcha = (EditText)findViewById(R.id.et_third);
    findViewById(R.id.back).setOnClickListener(new FastPayClickListener(this));
    this.ivCaptcha.setOnClickListener(new CaptchaClickListener(this));
    // Runs last, after every view and listener is bound.
    loadPayData();
  }
  
  final void loadPayData() { this.taskRunner.startThread(0, new CaptchaHandler(this)); }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_fast_pay);
    setTitleBar("快速缴款", Integer.valueOf(R.color.text_red), Integer.valueOf(R.color.white));
    showBackIcon(Integer.valueOf(R.drawable.title_fh));
    initViews();
  }
  
  @Override
  protected void onDestroy() {
    // Cancelled before super.onDestroy so the timer stops with the activity.
    this.countDownTimer.cancel();
    super.onDestroy();
  }
}
