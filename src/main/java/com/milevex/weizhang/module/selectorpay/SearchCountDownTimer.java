/*
 * CountDownTimer for S03_IllegalSeach whose duration and step are set by whoever constructs it; it
 * holds the activity so that onFinish can reach ivCaptcha.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.CountDownTimer;

class SearchCountDownTimer extends CountDownTimer
{
  final S03_IllegalSeach searchActivity;

  public SearchCountDownTimer(S03_IllegalSeach searchActivity, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    this.searchActivity = searchActivity;
  }

  @Override
  public void onFinish()
  {
    // Re-enables the captcha image once the countdown ends. Ticks do nothing.
    this.searchActivity.ivCaptcha.setClickable(true);
  }

  @Override
  public void onTick(long millisUntilFinished)
  {
  }
}
