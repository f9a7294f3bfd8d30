/*
 * Builds an endlessly swiping image banner. setup stores the views and item list, then setupBanner
 * sizes the pager, creates the page images and attaches BannerPagerAdapter, the dot indicators,
 * the page listener and the item click listener, and starts the AutoScrollHandler loop. The
 * package-visible fields are shared state that those helper classes read and write, and
 * currentIndex is the item that both the dots and the click listener treat as selected. setup must
 * run before any other use, because every other method relies on the fields it assigns.
 */
package com.milevex.weizhang.update;

import android.app.Activity;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalio.library.methods.util.ScreenUtils;
import com.milevex.weizhang.R;
import com.milevex.weizhang.entitys.BannerInfo;
import com.milevex.weizhang.view.HotViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 广告/活动轮播
 */
public class BannerController {

    Activity activity;
    HotViewPager viewPager;
    BannerPagerAdapter adapter;
    /**
     * Two rows with one ImageView per item. The adapter picks row (position / count) % 2 and
     * column position % count, so two positions that are count apart get different views.
     */
    ImageView[][] pageViews;
    List<BannerInfo> items;

    private LinearLayout dotLayout;
    private RelativeLayout bannerLayout;
    private TextView titleView;
    private ImageView[] dots;
    private int type;

    private DisplayImageOptions displayOptions;

    int currentIndex; // 当前选中的页面索引
    /**
     * BannerPageChangeListener clears this while a page is being dragged, which makes
     * AutoScrollHandler skip its advance.
     */
    boolean autoScroll = true;
    final Handler scrollHandler = new AutoScrollHandler(this);

    public BannerController() {
        scrollHandler.removeMessages(1);
    }

    /**
     * 设置banner页面
     */
    private void setupBanner() {
        try {
            // Drops any pending rotation message, so only the one queued at the end of setup stays
            // active.
            scrollHandler.removeMessages(1);

            if (this.viewPager == null) {
                return;
            }

            int imgWidth;
            // Type 0 uses the full screen width; any other type subtracts 40dp. For example,
            // 1080px minus 120px at 3x density gives 960px.
            if (type == 0) {
                imgWidth = new ScreenUtils().getScreenWidth(activity);
            } else {
                imgWidth = new ScreenUtils().getScreenWidth(activity)
                        - Math.round(TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources()
                                .getDisplayMetrics()));
            }

            // 设置轮播图大小
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, (int) (imgWidth / 640.0 * 320));
            // Height keeps a 640:320 ratio, which is half the width: 960px wide gives 480px high.
            // The pager and its container get the same size.
            viewPager.setLayoutParams(layoutParams);
            bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, (int) (imgWidth / 640.0 * 320)));

            // 清理
            viewPager.removeAllViews();
            dotLayout.removeAllViews();

            // 装载轮播显示的图片
            pageViews = new ImageView[2][];
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // Both rows hold one view per item, so pageViews[0].length is the page count the
            // adapter reports.
            pageViews[0] = new ImageView[items.size()];
            pageViews[1] = new ImageView[items.size()];
            for (int i = 0; i < pageViews.length; i++) {
                for (int j = 0; j < pageViews[i].length; j++) {
                    BannerInfo bannerInfo = items.get(j);
                    ImageView imageView = new ImageView(activity);
                    imageView.setLayoutParams(lp);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Both type branches load the same URL with the same options; a type other
                    // than 0 or 1 leaves the image unloaded.
                    if (type == 0) {

                        ImageLoader.getInstance().displayImage(bannerInfo.getImageUrl(), imageView, displayOptions);
                    } else if (type == 1) {
                        ImageLoader.getInstance().displayImage(bannerInfo.getImageUrl(), imageView, displayOptions);
                    }
                    pageViews[i][j] = imageView;
                }
            }

            adapter = new BannerPagerAdapter(this);
            viewPager.setAdapter(adapter);
            // Starts far from position 0 so the user can also swipe backwards. With 3 items it is
            // 30000, which maps to row 0, column 0.
            viewPager.setCurrentItem(adapter.getPageCount() * 10000);

            createDots();
            viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
            scrollHandler.sendEmptyMessageDelayed(1, 5000);
            viewPager.setOnItemClickListener(new BannerItemClickListener(this));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 选中banner页面
     *
     * @param page
     *            页面索引
     */
    final void selectPage(int page) {
        // Expects an item index already reduced modulo the page count; anything outside 0..count-1
        // is ignored.
        if (page < 0 || page > adapter.getPageCount() - 1) {
            return;
        }

        if (type == 0) {
            // Because page is below the page count, page / count is 0, so the row used here is
            // always 0.
            ImageLoader.getInstance()
                    .displayImage(items.get(page).getImageUrl(),
                            pageViews[(page / adapter.getPageCount() % 2)][(page % adapter.getPageCount())],
                            displayOptions);
        } else if (type == 1) {
            ImageLoader.getInstance().displayImage(items.get(page).getImageUrl(),
                    pageViews[(page / adapter.getPageCount() % 2)][(page % adapter.getPageCount())],
                    displayOptions);

        }

        // The selected dot is marked by disabling it, so the new dot is disabled, the previous one
        // is re-enabled and currentIndex moves.
        if (this.currentIndex != page) {
            this.dots[page].setEnabled(false);
            this.dots[this.currentIndex].setEnabled(true);
            this.currentIndex = page;
        }
    }

    /**
     * 创建banner的标识点
     */
    private void createDots() {
        this.dots = new ImageView[this.adapter.getPageCount()];

        for (int i = 0; i < this.adapter.getPageCount(); i++) {
            ImageView dot = new ImageView(activity);
            dot.setImageResource(R.drawable.common_dot_selector);
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            dot.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            dot.setClickable(true);
            dot.setPadding(activity.getResources().getDimensionPixelOffset(R.dimen.dimen_5dp),
                    activity.getResources().getDimensionPixelOffset(R.dimen.dimen_5dp),
                    activity.getResources().getDimensionPixelOffset(R.dimen.dimen_5dp),
                    activity.getResources().getDimensionPixelOffset(R.dimen.dimen_5dp));

            // With a single page the dot is still added but hidden, so no indicator shows.
            if (adapter.getPageCount() == 1) {
                dot.setVisibility(View.GONE);
            }

            this.dotLayout.addView(dot);
            this.dots[i] = dot;
            this.dots[i].setEnabled(true);
            this.dots[i].setTag(Integer.valueOf(i));
        }

        // After a rebuild the first dot is the selected one, matching the start position, which
        // maps to column 0.
        this.currentIndex = 0;
        this.dots[this.currentIndex].setEnabled(false);
    }

    public void setup(Activity activity, List<BannerInfo> items, HotViewPager viewPager, LinearLayout dotLayout, RelativeLayout bannerLayout, TextView titleView, int type) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.dotLayout = dotLayout;
        this.bannerLayout = bannerLayout;
        this.titleView = titleView;
        this.type = type;
        this.items = items;

        // 配置图片加载及显示选项
        this.displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_img).showImageForEmptyUri(R.drawable.default_img).showImageOnFail(R.drawable.default_img).cacheInMemory().cacheOnDisc().build();
        // setupBanner reads every field assigned above, so it must come last.
        setupBanner();
    }

}
