package com.milevex.weizhang.entitys;

import android.os.Parcel;
import android.os.Parcelable;

class VerifBeenCreator implements Parcelable.Creator {
	public VerifBeen readFromParcel(Parcel parcel) {
		VerifBeen been = new VerifBeen();
		Violation violation = (Violation) parcel.readSerializable();
		been.violation = violation;
		return been;
	}

	public VerifBeen[] newArrayOf(int size) {
		VerifBeen[] array = new VerifBeen[size];
		return array;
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
