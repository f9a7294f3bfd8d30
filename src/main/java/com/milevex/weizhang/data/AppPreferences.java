/*
 * Singleton over the private "weizhang" preferences file. Every write commits synchronously before
 * returning. saveLogin writes the login fields together and clearLogin removes them together,
 * while the password is only ever set on its own. Guide flags and the last plate selection are
 * ints that read as 0 when unset.
 */
package com.milevex.weizhang.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored state: the logged-in user, the bound licence, the guides already shown and the last search.
 * Strings read as "" when unset.
 */
public class AppPreferences {

	private static AppPreferences instance;

	private final SharedPreferences prefs;

	private AppPreferences(Context context) {
		// Uses the application context, so the static instance holds no activity.
		prefs = context.getApplicationContext().getSharedPreferences("weizhang", Context.MODE_PRIVATE);
	}

	public static synchronized AppPreferences getInstance(Context context) {
		// The instance is rebuilt only when the cached prefs object differs from the one the
		// platform now returns for the same file.
		if (instance == null || instance.prefs != context.getApplicationContext()
				.getSharedPreferences("weizhang", Context.MODE_PRIVATE)) {
			instance = new AppPreferences(context);
		}
		return instance;
	}

	private String get(String key) {
		return prefs.getString(key, "");
	}

	private void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public String getUsername() {
		return get("username");
	}

	public void setUsername(String username) {
		put("username", username);
	}

	public String getPassword() {
		return get("password");
	}

	public void setPassword(String password) {
		put("password", password);
	}

	public String getDrivingLicense() {
		return get("jszh");
	}

	public void setDrivingLicense(String jszh) {
		put("jszh", jszh);
	}

	public String getOwnerName() {
		return get("yhmc");
	}

	public void setOwnerName(String name) {
		put("yhmc", name);
	}

	public void saveLogin(String phone, String jszh, String yhmc) {
		// A single commit writes all three keys and leaves the stored password unchanged.
		prefs.edit().putString("username", phone).putString("jszh", jszh).putString("yhmc", yhmc).commit();
	}

	public void clearLogin() {
		// Also removes the password, which saveLogin never writes.
		prefs.edit().remove("username").remove("password").remove("jszh").remove("yhmc").commit();
	}

	public int getWelcomeGuide() {
		return prefs.getInt("welcomeGuide", 0);
	}

	public void setWelcomeGuide(int shown) {
		prefs.edit().putInt("welcomeGuide", shown).commit();
	}

	public int getIndexGuide() {
		return prefs.getInt("indexGuide", 0);
	}

	public void setIndexGuide(int shown) {
		prefs.edit().putInt("indexGuide", shown).commit();
	}

	public String getSelectedCar() {
		return get("plate");
	}

	public String getSelectedEngine() {
		return get("engine");
	}

	public int getSelectedProvince() {
		return prefs.getInt("province", 0);
	}

	public int getSelectedType() {
		return prefs.getInt("type", 0);
	}

	public void saveSelection(int province, String engine, String plate, int type) {
		// The four values share one commit, so they are written together.
		prefs.edit().putInt("province", province).putString("engine", engine).putString("plate", plate)
				.putInt("type", type).commit();
	}
}
