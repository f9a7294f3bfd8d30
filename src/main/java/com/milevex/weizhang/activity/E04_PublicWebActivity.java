/*
 * Generic web page screen. It opens the url and title passed as intent extras in a ProgressWebView
 * with JavaScript, DOM storage and database enabled and caching off. Before loading, it wipes the
 * WebView cookie jar and copies in only those cookies from the app's shared cookie store whose
 * domain matches the url's host. The back key steps back through web history before leaving, and
 * cookies are wiped again on destroy.
 */
package com.milevex.weizhang.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import com.ellalio.library.view.webView.ProgressWebView;
import com.milevex.weizhang.R;
import com.milevex.weizhang.application.CrashApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.cookie.Cookie;

/**
 * 数据加载 通用类
 */
public class E04_PublicWebActivity extends BaseActivity {
    ProgressWebView webView;
    /**
     * Extra request headers sent with the initial loadUrl. onCreate fills them before initWebView
     * runs.
     */
    private Map headers;

    private void initWebView() {
        String url = getIntent().getStringExtra("url");
        // Must come before loadUrl so the first request already carries the copied cookies.
        syncCookies(hostActivity, url);
        webView = (ProgressWebView) findViewById(R.id.web_news_detail);
        webView.setProgressBarDrawable(R.drawable.progress_bg);
        webView.setWebChromeClient(new PublicWebChromeClient(this));

        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        webView.setBackgroundColor(0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setDownloadListener(new PublicWebDownloadListener(this));

        webView.setWebViewClient(new PublicWebViewClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"), headers);
    }

    /**
     * Each matching cookie is written as "name=value;domain=...;path=..." against the full url,
     * and the final sync flushes CookieSyncManager. With a null url the host is null, so nothing
     * matches and no cookie is set.
     */
    public void syncCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        List<Cookie> cookies = CrashApplication.getInstance().getCookieStore().getCookies();
        String host = url == null ? null : Uri.parse(url).getHost();
        for (Cookie cookie : cookies) {
            if (!domainMatches(host, cookie.getDomain())) {
                continue;
            }
            StringBuffer sbValue = new StringBuffer();
            sbValue.append(cookie.getName() + "=" + cookie.getValue() + ";");
            sbValue.append("domain=" + cookie.getDomain() + ";");
            sbValue.append("path=" + cookie.getPath() + ";");
            cookieManager.setCookie(url, sbValue.toString());
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * A case-insensitive suffix match on a label boundary, after dropping one leading dot. Host
     * "m.shop.test" matches domain ".shop.test", but "myshop.test" does not, because the check
     * needs a dot before the domain. A null or empty domain, or one that is only ".", never
     * matches.
     */
    private static boolean domainMatches(String host, String domain) {
        if (host == null || domain == null || domain.length() == 0) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        return d.length() > 0 && (h.equals(d) || h.endsWith("." + d));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CookieSyncManager.createInstance(hostActivity);
        CookieManager manager = CookieManager.getInstance();
        // The jar is cleared before initWebView copies cookies in; clearing it afterwards would
        // erase them.
        manager.removeSessionCookie();
        manager.removeAllCookie();
        setContentView(R.layout.wz_public_webview);
        headers = new HashMap();
        headers.put("Referer", "www.233.com");
        String title = getIntent().getStringExtra("title");
        setTitleBar(title, Integer.valueOf(R.color.mcb_red),
                Integer.valueOf(R.color.title_color_white));
        // showBackIcon enables swipe handling, and the following setTouchEnabled(false) turns it
        // off again, so only the button navigates back.
        showBackIcon(Integer.valueOf(R.drawable.back_arrow_blue));
        setTouchEnabled(false);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // The same cookie wipe as in onCreate, so cookies set by this page do not remain in the
        // WebView jar.
        CookieSyncManager.createInstance(hostActivity);
        CookieManager manager = CookieManager.getInstance();
        manager.removeSessionCookie();
        manager.removeAllCookie();
        super.onDestroy();
        webView.reload();
        webView.destroy();
        System.gc();
        System.runFinalization();
    }

    /**
     * Android拦截手机back键，让webView回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Only the first back event counts; held-key repeats with a repeatCount above 0 fall
        // through to super. With no web history, onBackPressed finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (webView.canGoBack()) {

                webView.goBack(); // goBack()表示返回上一页面
            } else {
                onBackPressed();
            }

            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

}
