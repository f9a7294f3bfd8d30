package com.milevex.weizhang.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PublicWebViewClient extends WebViewClient
{
    final E04_PublicWebActivity activity;

    PublicWebViewClient(E04_PublicWebActivity paramE04_PublicWebActivity)
    {
        this.activity = paramE04_PublicWebActivity;
    }

    @Override
    public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
    {
        // Cookies are synced before the load continues so the page request can carry them.
        this.activity.syncCookies(this.activity.hostActivity, paramString);
        super.onPageStarted(paramWebView, paramString, paramBitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
    {
        boolean bool;
        if ((paramString != null) && ((paramString.startsWith("intent://")) || (paramString.startsWith("tel:"))))
        {
            // tel: links open the dialer with the number already filled in.
            if (paramString.startsWith("tel:"))
                this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(paramString)));
            // intent:// links start the intent that they carry, as a browser would: to apps that take browsable links.
            if (paramString.startsWith("intent://"))
                try {
                    Intent intent = Intent.parseUri(paramString, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    this.activity.startActivity(intent);
                } catch (Exception e) {// a malformed link, or no app for it
                    e.printStackTrace();
                }
            // After handing the link off, the page stops loading and this screen closes.
            this.activity.webView.stopLoading();
            this.activity.finish();
            bool = false;
        }
        else
        {
            bool = super.shouldOverrideUrlLoading(paramWebView, paramString);
        }
        return bool;
    }
}
