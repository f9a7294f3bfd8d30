/*
 * Click handler for the home screen's first-run overlay.
 */
package com.milevex.weizhang.activity;

import android.view.View;

import com.milevex.weizhang.R;
import com.milevex.weizhang.data.AppPreferences;

class HomeGuideTipClickListener implements View.OnClickListener
{
    final E03_HomeActivity activity;

    HomeGuideTipClickListener(E03_HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Hide the first-run overlay and remember that it was seen
        this.activity.findViewById(R.id.e03_click_yingdao).setVisibility(View.GONE);
        // Stores 1 as the index-guide value in AppPreferences, then toggles the slide menu from
        // whatever state it is in.
        AppPreferences.getInstance(this.activity.hostActivity).setIndexGuide(1);
        this.activity.slideMenu.toggleMenu();
    }
}
