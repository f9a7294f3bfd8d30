package com.milevex.weizhang.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Only logs the push tag and alias result; the result code and tags are not used.
 */
class TagAliasLogCallback implements TagAliasCallback
{
    final E01_AccessActivity activity;

    TagAliasLogCallback(E01_AccessActivity paramE01_AccessActivity)
    {
        this.activity = paramE01_AccessActivity;
    }

    @Override
    public void gotResult(int paramInt, String paramString, Set paramSet)
    {
        Log.d("TAG", "TagAliasCallback =" + paramString);
    }
}
