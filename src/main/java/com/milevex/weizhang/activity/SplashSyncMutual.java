package com.milevex.weizhang.activity;

import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.api.WeizhangApi;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.util.RSAUtils;

/**
 * Logs in again with the saved account when the splash screen ends.
 */
class SplashSyncMutual extends OnMutual
{
    final SplashAnimationListener animationListener;

    SplashSyncMutual(SplashAnimationListener paramSplashAnimationListener)
    {
        this.animationListener = paramSplashAnimationListener;
    }

    @Override
    public Message inPut()
    {
        Message localMessage;
        // Log in again with the saved credentials when a user is stored
        if (!AppPreferences.getInstance(this.animationListener.activity.hostActivity).getUsername().equals(""))
        {
            WeizhangApi localWeizhangApi = new WeizhangApi();
            String str1 = AppPreferences.getInstance(this.animationListener.activity.hostActivity).getUsername();
            String str2 = AppPreferences.getInstance(this.animationListener.activity.hostActivity).getPassword();
            // The saved password is RSA-encrypted before it is sent.
            localMessage = localWeizhangApi.login(this.animationListener.activity.hostActivity, str1, RSAUtils.encrypt(str2));
        }
        else
        {
            // With no saved user, an empty message is returned and no request is made.
            localMessage = new Message();
        }
        return localMessage;
    }

    @Override
    public void operationWin(Message paramMessage)
    {
    }

    /**
     * A service error clears the saved login, so the next start counts as signed out.
     */
    @Override
    public void serviceExceptionError(Message paramMessage)
    {
        AppPreferences.getInstance(this.animationListener.activity.hostActivity).clearLogin();
    }
}
