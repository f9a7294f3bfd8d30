/*
 * Loads a verification image for the fast-pay screen through WeizhangApi.requestVerifCode and
 * paints it into the owner's ivCaptcha. On success BitmapUtils turns the returned key into a
 * bitmap. On a service error a toast asks the user to tap the image to fetch it again. The image
 * then switches to a placeholder and is made clickable, matching that prompt.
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
 * Fetches a verification image for fast pay; the value half of the pair is kept in captchaToken.
 */
class CaptchaHandler extends OnMutual {
    final S01_FastPay owner;

    CaptchaHandler(S01_FastPay invoker) {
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
