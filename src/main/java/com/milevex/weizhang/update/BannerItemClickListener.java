/*
 * Routes a banner tap by the source code of the item at the controller's currentIndex. Code
 * "95510" leads to login, to a bind-car prompt or to a web page, depending on stored account data.
 * Code "0" opens the item's content URL in the web page activity. Any other code does nothing.
 */
package com.milevex.weizhang.update;

import android.content.Intent;
import android.net.Uri;

import com.milevex.weizhang.activity.E04_PublicWebActivity;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.module.own.O02_Login;
import com.milevex.weizhang.view.ConfirmDialog;
import com.milevex.weizhang.view.OnItemClickListener;

class BannerItemClickListener implements OnItemClickListener {
    final BannerController banner;

    BannerItemClickListener(BannerController bannerController) {
        this.banner = bannerController;
    }

    public void onItemClick() {
        if (this.banner.items.get(this.banner.currentIndex).getSourceCode().equals("95510")) {
            // 阳光保险
            if (AppPreferences.getInstance(this.banner.activity).getUsername().equals("")) {
                // An empty stored username sends the user to the login screen first; only after
                // that is an empty driving license checked, and it shows the confirm dialog whose
                // button opens the bind-car screen.
                this.banner.activity.startActivity(new Intent(this.banner.activity, O02_Login.class));
            } else if (AppPreferences.getInstance(this.banner.activity).getDrivingLicense().equals("")) {
                new ConfirmDialog(this.banner.activity, "您的账号还没有绑定车证", "去绑定", new BindCarClickListener(this));
            } else {
                // yhmc= is appended directly, so the back URL must already end with a query
                // separator such as ? or &. The owner name is URL-encoded so spaces and non-ASCII
                // characters survive.
                String url = this.banner.items.get(this.banner.currentIndex).getBackUrl()
                        + "yhmc=" + Uri.encode(AppPreferences.getInstance(this.banner.activity).getOwnerName())
                        + "&qdly=chejiao" + "&tjdm=007";
                Intent intent = new Intent(this.banner.activity, E04_PublicWebActivity.class);
                intent.putExtra("title", "阳光保险");
                intent.putExtra("url", url);
                this.banner.activity.startActivity(intent);
            }
        } else if (this.banner.items.get(this.banner.currentIndex).getSourceCode().equals("0")) {
            // 广告详情
            Intent intent = new Intent(this.banner.activity, E04_PublicWebActivity.class);
            intent.putExtra("title", "详情");
            intent.putExtra("url", this.banner.items.get(this.banner.currentIndex).getContentUrl());
            this.banner.activity.startActivity(intent);
        }
    }
}
