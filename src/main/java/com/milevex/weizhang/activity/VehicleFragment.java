/*
 * Base fragment that takes the application's shared DbHelper, or creates one on "DH_DB.db" as
 * VehicleActivity does, and starts activities from its host activity.
 */
package com.milevex.weizhang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.milevex.weizhang.VehicleApp;
import com.milevex.weizhang.framework.db.DbHelper;

public class VehicleFragment extends Fragment {

	public DbHelper database;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		database = VehicleApp.getInstance().getDbManager();
		if (database == null) {
			// Uses the host activity as the context, which is attached by the time onCreate runs.
			database = DbHelper.create(this.getActivity(),
					"DH_DB.db", true);
		}
	}

	public void openActivity(Class<? extends Activity> cls) {
		Intent intent = new Intent(getActivity(), cls);
		startIntent(intent);
	}

	public void startIntent(Intent intent) {
		startActivity(intent);
	}
}
