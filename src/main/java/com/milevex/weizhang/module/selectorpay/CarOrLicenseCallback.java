/*
 * OnMutual callback for S04_CarOrLicense that requests an SMS code through WeizhangApi for the
 * username stored in AppPreferences. Only the request and two error hooks do anything: a link
 * failure or a network-off error shows a toast on hostActivity, while success, service errors and
 * the view hooks are empty.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.view.ToastUtil;

class CarOrLicenseCallback extends OnMutual
{
  final S04_CarOrLicense carOrLicenseActivity;

  CarOrLicenseCallback(S04_CarOrLicense carOrLicenseActivity)
  {
    this.carOrLicenseActivity = carOrLicenseActivity;
  }

  @Override
  public void failureInLinkError(Message message)
  {
    ToastUtil.show(this.carOrLicenseActivity.hostActivity, "通信出现故障，请稍后再试！");
  }

  @Override
  public void hideView()
  {
  }

  @Override
  public Message inPut()
  {
    // The code goes to the logged-in user's phone, the username that the screen's requests send.
    return new WeizhangApi().requestSmsCode(this.carOrLicenseActivity.hostActivity, AppPreferences.getInstance(this.carOrLicenseActivity.hostActivity).getUsername());
  }

  @Override
  public void operationWin(Message message)
  {
  }

  @Override
  public void serviceExceptionError(Message message)
  {
  }

  @Override
  public void showView()
  {
  }

  @Override
  public void wifiNotOpenError(Message message)
  {
    // The OnMutual default handling runs first, and the toast is shown after it.
    super.wifiNotOpenError(message);
    ToastUtil.show(this.carOrLicenseActivity.hostActivity, "网络出现故障，请先查看您的手机有没有打开网络！");
  }
}
