/*
 * Starts the O10_RegestResult page's task with step 2 on click; the step number is its only
 * difference from the step-one button.
 */
package com.milevex.weizhang.module.own;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterStepTwoListener implements OnClickListener {
	final O10_RegestResult resultPage;

	RegisterStepTwoListener(O10_RegestResult resultPage) {
		this.resultPage=resultPage;
	}

	@Override
	public void onClick(View view) {
		resultPage.runResultTask(2);
	}
}
