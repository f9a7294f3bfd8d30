package com.milevex.weizhang.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PublicWebViewClient extends WebViewClient
{
    final E04_PublicWebActivity activity;

    PublicWebViewClient(E04_PublicWebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        // Cookies for the URL are synced before the base call, ahead of the page request.
        this.activity.syncCookies(this.activity.hostActivity, url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean handled;
        // Only these two schemes are intercepted, and a null URL falls through to the default.
        if ((url != null) && ((url.startsWith("intent://")) || (url.startsWith("tel:"))))
        {
            // A tel: link opens the dialer with the number filled in, not a direct call.
            if (url.startsWith("tel:"))
                this.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            // intent:// links start the intent that they carry, as a browser would: to apps that take browsable links.
            if (url.startsWith("intent://"))
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    this.activity.startActivity(intent);
                } catch (Exception e) {// a malformed link, or no app for it
                    e.printStackTrace();
                }
            // After either link is handed off, loading stops and the activity finishes. False is
            // still returned.
            this.activity.webView.stopLoading();
            this.activity.finish();
            handled = false;
        }
        else
        {
            handled = super.shouldOverrideUrlLoading(view, url);
        }
        return handled;
    }
}
