/*
 * Shows the terms of use in E04_PublicWebActivity, passing a title from string resources and a
 * fixed page address as the "title" and "url" extras.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.E04_PublicWebActivity;

class RegisterAgreementClickListener implements View.OnClickListener {

	final O03_Regiest register;
	
	RegisterAgreementClickListener(O03_Regiest register) {
		this.register = register;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(register.hostActivity, E04_PublicWebActivity.class);
		intent.putExtra("title", register.getResources().getString(R.string.terms_of_service_item_sub));
		// The address is hard-coded here, whereas the guide pages take theirs from
		// AppConstants.guideUrls.
		intent.putExtra("url", "http://www.service-portal.example/CJ_App/use_agreement.jsp");
		register.startActivity(intent);
	}

}
