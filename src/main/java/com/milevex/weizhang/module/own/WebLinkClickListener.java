/*
 * Opens a news item in the shared web activity, passing the item's title and info URL as extras.
 * The item is fixed when the listener is made, so each row needs its own listener.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.milevex.weizhang.activity.E04_PublicWebActivity;
import com.milevex.weizhang.entitys.NewsItem;

class WebLinkClickListener implements OnClickListener{
	final MyMessageAdapter parent;
	private final  NewsItem item;
	WebLinkClickListener(MyMessageAdapter parent,NewsItem item) {
		this.parent=parent;
		this.item=item;
	}

	@Override
	public void onClick(View view) {
		// The adapter's activity field supplies both the intent's context and the page that starts
		// it.
		Intent intent = new Intent(parent.activity.hostActivity,
				E04_PublicWebActivity.class);
		intent.putExtra("title", item.getTitle());
		intent.putExtra("url", item.getInfoUrl());
		parent.activity.startActivity(intent);
	}

}
