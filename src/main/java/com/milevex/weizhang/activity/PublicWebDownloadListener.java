package com.milevex.weizhang.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads to an outside app through a VIEW intent.
 */
class PublicWebDownloadListener implements DownloadListener
{
    final E04_PublicWebActivity activity;

    PublicWebDownloadListener(E04_PublicWebActivity paramE04_PublicWebActivity)
    {
        this.activity = paramE04_PublicWebActivity;
    }

    @Override
    public void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
    {
        // Only URLs starting with "http" are passed on; "https" also starts with "http". Null and
        // other schemes are ignored.
        if ((paramString1 != null) && ((paramString1.startsWith("http")) || (paramString1.startsWith("https"))))
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(paramString1)));
    }
}
