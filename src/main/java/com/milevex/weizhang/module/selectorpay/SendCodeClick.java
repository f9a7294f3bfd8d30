/*
 * Each click builds a new AsyncTask and SendCodeCallback and starts request 0, so clicks share no
 * runner.
 */
package com.milevex.weizhang.module.selectorpay;

import android.view.View;

import com.ellalio.library.methods.networking.AsyncTask;

class SendCodeClick implements View.OnClickListener {
	final S11_BindLicense activity;

	SendCodeClick(S11_BindLicense activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AsyncTask asyncTask = new AsyncTask();
		asyncTask.startThread(0, new SendCodeCallback(this));
	}
}
