/*
 * OnMutual callback behind the query of S01_FastPay. inPut sends the query through WeizhangApi,
 * showView and hideView manage the activity's loadingDialog, and operationWin takes the result
 * list from message.obj. A non-empty list opens S05_IllegalList with the list as an extra and
 * closes this screen; a null or empty list only shows a toast. Service errors show message.obj as
 * a toast, and link failures do nothing.
 */
package com.milevex.weizhang.module.selectorpay;

import android.content.Intent;
import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.update.LoadingDialog;
import com.milevex.weizhang.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class FastPayCallback extends OnMutual
{
  final S01_FastPay payActivity;

  FastPayCallback(S01_FastPay payActivity)
  {
    this.payActivity = payActivity;
  }

  @Override
  public void failureInLinkError(Message message)
  {
  }

  @Override
  public void hideView()
  {
    if (this.payActivity.loadingDialog != null)
      this.payActivity.loadingDialog.dismiss();
  }

  @Override
  public Message inPut()
  {
    // The query takes the logged-in username, the typed code in etCaptcha, captchaToken and etDecisionNumber, and reads
    // them on the task thread at call time.
    return new WeizhangApi().queryViolationByJdsbh(this.payActivity.hostActivity, AppPreferences.getInstance(this.payActivity.hostActivity).getUsername(), this.payActivity.etCaptcha.getText().toString(), this.payActivity.captchaToken, this.payActivity.etDecisionNumber.getText().toString(), "00Q02");
  }

  @Override
  public void operationWin(Message message)
  {
    List list = (List)message.obj;
    if ((list != null) && (list.size() > 0))
    {
      Intent intent = new Intent(this.payActivity.hostActivity, S05_IllegalList.class);
      // The list is cast to ArrayList and sent under the key "violtionList", spelled as it is;
      // whatever reads it has to use the same key.
      intent.putParcelableArrayListExtra("violtionList", (ArrayList)list);
      this.payActivity.startActivity(intent);
      // finish() removes the query screen, so going back from the list skips it.
      this.payActivity.finish();
      return;
    }
    ToastUtil.show(this.payActivity.hostActivity, "查无数据");
  }

  @Override
  public void serviceExceptionError(Message message)
  {
    ToastUtil.show(this.payActivity.hostActivity, message.obj + "");
  }

  @Override
  public void showView()
  {
    // A dialog left over from an earlier query is dismissed before a new one replaces the field,
    // so only one is open.
    if (this.payActivity.loadingDialog != null)
      this.payActivity.loadingDialog.dismiss();
    this.payActivity.loadingDialog = new LoadingDialog(this.payActivity.hostActivity, "正在查询", false);
  }

  @Override
  public void wifiNotOpenError(Message message)
  {
    super.wifiNotOpenError(message);
    ToastUtil.show(this.payActivity.hostActivity, "网络出现故障，请先查看您的手机有没有打开网络！");
  }
}
