/*
 * Splash-screen task callback that logs in again with the username and password kept in
 * AppPreferences.
 */
package com.milevex.weizhang.activity;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.util.RSAUtils;

class SplashSyncMutual extends OnMutual
{
    final SplashAnimationListener animationListener;

    SplashSyncMutual(SplashAnimationListener animationListener)
    {
        this.animationListener = animationListener;
    }

    @Override
    public Message inPut()
    {
        // With no stored username, an empty Message is returned and no login request is made.
        Message msg;
        // Log in again with the saved credentials when a user is stored
        if (!AppPreferences.getInstance(this.animationListener.activity.hostActivity).getUsername().equals(""))
        {
            WeizhangApi api = new WeizhangApi();
            String username = AppPreferences.getInstance(this.animationListener.activity.hostActivity).getUsername();
            String password = AppPreferences.getInstance(this.animationListener.activity.hostActivity).getPassword();
            // The password goes through RSAUtils.encrypt before it is passed to login with the
            // username.
            msg = api.login(this.animationListener.activity.hostActivity, username, RSAUtils.encrypt(password));
        }
        else
        {
            msg = new Message();
        }
        return msg;
    }

    @Override
    public void operationWin(Message msg)
    {
    }

    /**
     * The service error callback clears the stored login through AppPreferences.clearLogin.
     */
    @Override
    public void serviceExceptionError(Message msg)
    {
        AppPreferences.getInstance(this.animationListener.activity.hostActivity).clearLogin();
    }
}
