/*
 * Rebuilds VerifBeen objects from a Parcel. The Parcelable.Creator methods delegate to typed
 * helpers that read one Serializable as a Violation.
 */
package com.milevex.weizhang.entitys;

import android.os.Parcel;
import android.os.Parcelable;

class VerifBeenCreator implements Parcelable.Creator {
	public VerifBeen readFromParcel(Parcel parcel) {
		VerifBeen been = new VerifBeen();
		// The parcel's next Serializable must be a Violation, or this cast throws
		// ClassCastException.
		been.violation = (Violation) parcel.readSerializable();
		return been;
	}

	public VerifBeen[] newArrayOf(int size) {
		return new VerifBeen[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newArrayOf(size);
	}
}
