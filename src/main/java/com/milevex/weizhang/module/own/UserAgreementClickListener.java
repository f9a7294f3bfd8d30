/*
 * Opens a fixed web page titled 使用协议 from the settings page in the shared web activity. The title
 * and URL are constants here, not resources or guide table entries.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.milevex.weizhang.activity.E04_PublicWebActivity;

class UserAgreementClickListener implements OnClickListener {
	final O09_Set settings;

	UserAgreementClickListener(O09_Set settings) {
		this.settings=settings;
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent(settings.hostActivity,
				E04_PublicWebActivity.class);
		intent.putExtra("title", "使用协议");
		intent.putExtra("url", "http://www.traffic-portal.example/CJ_App/use_agreement.jsp");
		settings.startActivity(intent);
	}
}
