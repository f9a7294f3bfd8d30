/*
 * Chrome client that fills the web activity's title bar from the loaded page when the launching
 * intent gave a blank title.
 */
package com.milevex.weizhang.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.milevex.weizhang.R;

class PublicWebChromeClient extends WebChromeClient
{
    final E04_PublicWebActivity activity;

    PublicWebChromeClient(E04_PublicWebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // At 100 percent the title step runs again, so the bar ends on the page's final title.
        if (newProgress == 100)
            onReceivedTitle(view, view.getTitle());
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        // The header text comes from the WebView's current title, not from the title argument.
        super.onReceivedTitle(view, title);
        // Use the page title only when no title was passed in
        if (this.activity.getIntent().getStringExtra("title").trim().equals(""))
            ((TextView)this.activity.findViewById(R.id.title)).setText(view.getTitle());
    }
}
