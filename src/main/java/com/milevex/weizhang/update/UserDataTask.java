/*
 * In inPut, calls getWzJszCl with the stored username, driving license and owner name. Both result
 * callbacks are empty, so the reply is not handled here.
 */
package com.milevex.weizhang.update;

import android.content.Context;
import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;

/**
 * 刷新一下登录用户的车证信息
 */
class UserDataTask extends OnMutual {

    private final Context context;

    UserDataTask(Context context) {
        this.context = context;
    }

    public Message inPut() {
        return new WeizhangApi().getWzJszCl(context,
                AppPreferences.getInstance(this.context).getUsername(),
                AppPreferences.getInstance(this.context).getDrivingLicense(),
                AppPreferences.getInstance(this.context).getOwnerName());
    }

    public void operationWin(Message msg) {
    }

    public void serviceExceptionError(Message msg) {
    }

}
