package com.milevex.weizhang.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.milevex.weizhang.R;

/**
 * Fills the page header with the web page title when the caller gave no title.
 */
class PublicWebChromeClient extends WebChromeClient
{
    final E04_PublicWebActivity activity;

    PublicWebChromeClient(E04_PublicWebActivity paramE04_PublicWebActivity)
    {
        this.activity = paramE04_PublicWebActivity;
    }

    @Override
    public void onProgressChanged(WebView paramWebView, int paramInt)
    {
        super.onProgressChanged(paramWebView, paramInt);
        // At 100 percent progress the title is pushed again, so a page that never fired
        // onReceivedTitle still gets its header set.
        if (paramInt == 100)
            onReceivedTitle(paramWebView, paramWebView.getTitle());
    }

    @Override
    public void onReceivedTitle(WebView paramWebView, String paramString)
    {
        super.onReceivedTitle(paramWebView, paramString);
        // Use the page title only when no title was passed in
        if (this.activity.getIntent().getStringExtra("title").trim().equals(""))
            ((TextView)this.activity.findViewById(R.id.title)).setText(paramWebView.getTitle());
    }
}
