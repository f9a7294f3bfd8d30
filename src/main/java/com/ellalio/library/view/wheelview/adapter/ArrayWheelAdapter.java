/*
 * Adapts an array of arbitrary objects to wheel item text, showing CharSequence elements unchanged
 * and any other element through toString.
 */
package com.ellalio.library.view.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter extends AbstractWheelTextAdapter {

	// items
	private Object items[];

	/**
	 * Constructor
	 * @param context the current context
	 * @param items the items
	 */
	public ArrayWheelAdapter(Context context, Object items[]) {
		super(context);
		
		// The array reference is kept as is, so later changes to the caller's array show in the
		// wheel.
		this.items = items;
	}

	@Override
	public CharSequence getItemText(int index) {
		// An index outside 0 to length-1 gives null instead of throwing.
		if (index >= 0 && index < items.length) {
			Object item = items[index];
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}

	
	@Override
	public int getItemsCount() {
		return items.length;
	}
	
}
