/*
 * Fetches a verification image for S03_IllegalSeach through WeizhangApi.requestVerifCode and
 * decodes the returned key into ivCaptcha with BitmapUtils. IllegalSearchHandler.inPut reads the
 * stored token later, so each successful fetch replaces the token sent with the next search. On a
 * service error it shows a retry toast and a placeholder image, and makes the image clickable
 * again.
 */
package com.milevex.weizhang.module.selectorpay;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.R;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.entitys.KeyValue;
import com.milevex.weizhang.util.BitmapUtils;
import com.milevex.weizhang.view.ToastUtil;

/**
 * Fetches a verification image for the search screen; the value half is stored in captchaToken and
 * sent with the search.
 */
class SearchCaptchaHandler extends OnMutual {
    final S03_IllegalSeach owner;

    SearchCaptchaHandler(S03_IllegalSeach invoker) {
        super();
        this.owner = invoker;
    }

    public Message inPut() {
        return new WeizhangApi().requestVerifCode(this.owner.hostActivity);
    }

    public void operationWin(Message result) {
        KeyValue captcha = (KeyValue) result.obj;
        this.owner.captchaToken = captcha.getValue();
        this.owner.ivCaptcha.setImageBitmap(BitmapUtils.toBitmap(captcha.getKey()));
    }

    public void serviceExceptionError(Message m) {
        ToastUtil.show(this.owner.hostActivity, "验证码加载失败！请点击图片重新获取");
        this.owner.ivCaptcha.setImageResource(R.drawable.img_no);
        this.owner.ivCaptcha.setClickable(true);
    }
}
