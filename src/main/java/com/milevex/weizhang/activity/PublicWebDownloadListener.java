/*
 * Download listener that hands an http or https download URL to an ACTION_VIEW intent rather than
 * downloading inside the WebView.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class PublicWebDownloadListener implements DownloadListener
{
    final E04_PublicWebActivity activity;

    PublicWebDownloadListener(E04_PublicWebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // A null URL or any other scheme is ignored.
        if ((url != null) && ((url.startsWith("http")) || (url.startsWith("https"))))
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
