/*
 * A process-wide singleton holding session state for screens: a list of opened activities, a local
 * database opened on first use, and a bound-licence list and selected licence number kept only in
 * memory. User data is read afresh from AppPreferences on each call, and getLoginBean and
 * getQueryJSZ build new beans every time.
 */
package com.milevex.weizhang;

import android.app.Activity;

import com.milevex.weizhang.application.CrashApplication;
import com.milevex.weizhang.data.AppConstants;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entity.LoginBean;
import com.milevex.weizhang.entity.QueryBound;
import com.milevex.weizhang.entity.QueryJSZ;
import com.milevex.weizhang.framework.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 老页面（VehicleActivity 等）在应用（application.CrashApplication，同一个应用）中的数据：
 * 打开的页面、本地数据库和会话数据。用户就是程序登录的用户（AppPreferences）：手机号、驾驶证号和姓名，
 * 车辆是程序里最近查询所用的车牌和号牌种类；已绑定的驾驶证和选中的驾驶证在运行期间保存。
 */
public class VehicleApp {

	/**
	 * Created when the class loads, so getInstance needs no locking.
	 */
	private static final VehicleApp instance = new VehicleApp();

	private final List<Activity> activities = new ArrayList<Activity>();
	private DbHelper dbManager;
	private ArrayList<QueryBound> boundList;
	private String selectedJszh;

	public static VehicleApp getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Returns the live list, so callers see and change the same activities.
	 */
	public List<Activity> getActivities() {
		return activities;
	}

	/** 应用的本地数据库，第一次用时打开 */
	public synchronized DbHelper getDbManager() {
		if (dbManager == null) {
			dbManager = DbHelper.create(CrashApplication.getInstance(), "DH_DB.db", true);
		}
		return dbManager;
	}

	/** 登录用户的手机号 */
	public String getUserId() {
		return AppPreferences.getInstance(CrashApplication.getInstance()).getUsername();
	}

	public LoginBean getLoginBean() {
		AppPreferences prefs = AppPreferences.getInstance(CrashApplication.getInstance());
		LoginBean bean = new LoginBean();
		bean.setJszh(prefs.getDrivingLicense());
		String plate = prefs.getSelectedCar();
		// An empty saved plate gives an empty hphm; otherwise the province name at the saved index
		// is prefixed, so that index must lie within provinceNames.
		bean.setHphm(plate.equals("") ? "" : AppConstants.provinceNames[prefs.getSelectedProvince()] + plate);
		// The saved type is zero-based and sent as a two-digit code: 0 gives "01", and 11 gives
		// "12".
		bean.setHpzl(String.format("%02d", prefs.getSelectedType() + 1));
		return bean;
	}

	/** 登录用户本人的驾驶证 */
	public QueryJSZ getQueryJSZ() {
		AppPreferences prefs = AppPreferences.getInstance(CrashApplication.getInstance());
		QueryJSZ jsz = new QueryJSZ();
		jsz.setJszh(prefs.getDrivingLicense());
		jsz.setXm(prefs.getOwnerName());
		return jsz;
	}

	public ArrayList<QueryBound> getBoundList() {
		return boundList;
	}

	public void setBoundList(ArrayList<QueryBound> boundList) {
		this.boundList = boundList;
	}

	/** 查违法时最后选中的驾驶证（本人的，或警告后继续的他人的），没有选时为 null */
	public String getSelectedJszh() {
		return selectedJszh;
	}

	public void setSelectedJszh(String selectedJszh) {
		this.selectedJszh = selectedJszh;
	}
}
