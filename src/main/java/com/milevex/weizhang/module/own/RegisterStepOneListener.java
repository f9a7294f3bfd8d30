/*
 * Starts the O10_RegestResult page's task with step 1 on click; RegisterStepTwoListener does the
 * same with step 2.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterStepOneListener implements OnClickListener {
	final O10_RegestResult resultPage;

	RegisterStepOneListener(O10_RegestResult resultPage) {
		this.resultPage=resultPage;
	}

	@Override
	public void onClick(View view) {
		resultPage.runResultTask(1);
	}
}
