/*
 * Starts refreshes of the logged-in user's data, each only when the stored username, driving
 * license and owner name are all non-empty; otherwise nothing is sent. Both tasks go through the
 * library AsyncTask.startThread with id 0, and their result callbacks are empty.
 */
package com.milevex.weizhang.update;

import android.content.Context;

import com.ellalio.library.methods.networking.AsyncTask;
import com.milevex.weizhang.data.AppPreferences;

/**
 * 从服务器请求数据的发起控制
 */
public class RequestLauncher {

    /**
     * 刷新一下登录用户的车证信息
     */
    public static void loadUserData(Context context) {
        if (!AppPreferences.getInstance(context).getUsername().equals("")
                && !AppPreferences.getInstance(context).getDrivingLicense().equals("")
                && !AppPreferences.getInstance(context).getOwnerName().equals("")) {
            new AsyncTask().startThread(0, new UserDataTask(context));
        }
    }

    /**
     * 刷新登录用户的车辆信息
     */
    public static void loadCarData(Context context) {
        // Same guard as loadUserData, but this task requests violation details.
        if (!AppPreferences.getInstance(context).getUsername().equals("")
                && !AppPreferences.getInstance(context).getDrivingLicense().equals("")
                && !AppPreferences.getInstance(context).getOwnerName().equals("")) {
            new AsyncTask().startThread(0, new UserRefreshTask(context));
        }
    }
}
