/*
 * Click handler that opens the shared web activity with a fixed title and page address, started
 * from the owning page.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.milevex.weizhang.activity.E04_PublicWebActivity;

/**
 * Opens the company introduction in the shared web activity.
 */
class CompanyInfoClickListener implements OnClickListener {
	final O12_AboutUs page;

	CompanyInfoClickListener(O12_AboutUs page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(page.hostActivity,
				E04_PublicWebActivity.class);
		// The web activity receives the page title and page address under the extras "title" and
		// "url".
		intent.putExtra("title", "公司简介");
		intent.putExtra("url", "http://www.traffic-portal.example/CJ_App/company_info.jsp");
		page.startActivity(intent);
	}
}
