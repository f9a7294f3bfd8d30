/*
 * Wraps one Violation so it can be passed between screens inside a Parcel. The parcel carries only
 * that violation, written as a Serializable.
 */
package com.milevex.weizhang.entitys;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 验证码查询得到的一条违章, 可在界面间传递。
 * 
 */
public class VerifBeen implements Parcelable {

	/**
	 * Rebuilding from a parcel goes through VerifBeenCreator.
	 */
	public static final Parcelable.Creator CREATOR = new VerifBeenCreator();

	Violation violation;

	public Violation getViolation() {
		return violation;
	}

	public void setViolation(Violation violation) {
		this.violation = violation;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the violation is written, so the reading side has to read back exactly that one
		// Serializable value.
		dest.writeSerializable(violation);
	}
}
