/*
 * Opens the in-app web screen when the guide's link text is tapped, passing a title from the
 * guide_getguide string and the first entry of AppConstants.guideUrls as extras.
 */
package com.milevex.weizhang.module.own;

import android.content.Intent;
import android.view.View;

import com.milevex.weizhang.R;
import com.milevex.weizhang.activity.E04_PublicWebActivity;
import com.milevex.weizhang.data.AppConstants;

class GuideLicenseClickListener implements View.OnClickListener{
   final O01_Guide guide;
    
    GuideLicenseClickListener(O01_Guide guide){
    	this.guide=guide;
    }
	@Override
	public void onClick(View v) {
		 Intent intent = new Intent(guide.hostActivity, E04_PublicWebActivity.class);
	      intent.putExtra("title", guide.getResources().getString(R.string.guide_getguide));
	      // Index 0 is fixed, so guideUrls must hold at least one entry or this throws
	      // ArrayIndexOutOfBoundsException.
	      intent.putExtra("url", AppConstants.guideUrls[0]);
	      guide.startActivity(intent);
	}
	
}
