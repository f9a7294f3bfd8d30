/*
 * First-run guide screen. It builds one full-screen image page and one indicator dot for each
 * entry of DrawableIds.iconIds, hands the pages to WelcomePagerAdapter and page changes to
 * WelcomePageChangeListener, and leaves through goHome, which starts the home screen and finishes
 * itself. A click on img_go_home is handled by WelcomeStartClickListener. The back key is
 * swallowed, so it cannot dismiss the guide.
 */
package com.milevex.weizhang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milevex.weizhang.R;
import com.milevex.weizhang.update.AppInitializer;
import com.milevex.weizhang.data.DrawableIds;

import java.util.ArrayList;

/**
 * 启动引导页
 */
public class E02_WelcomeActivity extends BaseActivity {
    private ViewPager pager;
    private PagerAdapter pagerAdapter;
    private ArrayList pageViews;
    ImageView[] dotViews = null;

    /**
     * 进入首页
     */
    final void goHome() {
        startActivity(new Intent(hostActivity, E03_HomeActivity.class));
        finish();
    }

    protected void initViews() {

        pager = (ViewPager) findViewById(R.id.vp_welcome);
        findViewById(R.id.img_go_home).setOnClickListener(
                new WelcomeStartClickListener(this));
        pageViews = new ArrayList();
        // Sized from iconIds so that each page has exactly one dot at the same index.
        dotViews = new ImageView[DrawableIds.iconIds.length];

        LinearLayout.LayoutParams lp = null;
        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutid);
        // Clears the indicator row before adding dots, so a repeated call does not duplicate them.
        layout.removeAllViews();

        for (int i = 0; i < DrawableIds.iconIds.length; i++) {
            lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 0, 0);

            ImageView pageImage = new ImageView(hostActivity);// 图片
            pageImage.setBackgroundResource(DrawableIds.iconIds[i]);

            pageViews.add(pageImage);

            dotViews[i] = new ImageView(hostActivity);
            dotViews[i].setLayoutParams(new ViewGroup.LayoutParams(35, 35));
            dotViews[i].setBackgroundResource(R.drawable.point_white);
            // Only the first dot starts blue, matching the pager's initial page 0.
            if (i == 0) {
                dotViews[i].setBackgroundResource(R.drawable.point_blue);
            }

            ((LinearLayout) findViewById(R.id.layoutid)).addView(dotViews[i],
                    lp);
        }

        pagerAdapter = new WelcomePagerAdapter(this, pageViews);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wz_welcome);

        // Constructed only for the work its constructor does; the instance is not kept.
        new AppInitializer(this);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = true;

        // Home and back return true without calling super, so both are consumed. Every other key
        // gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

}
