/*
 * Push tag/alias callback that writes the returned alias to the debug log under the tag TAG. The
 * response code and tags are ignored.
 */
package com.milevex.weizhang.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasLogCallback implements TagAliasCallback
{
    final E01_AccessActivity activity;

    TagAliasLogCallback(E01_AccessActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set tags)
    {
        Log.d("TAG", "TagAliasCallback =" + alias);
    }
}
