/*
 * Supplies wheel items from a String array and appends one shared label to every item's text. A
 * view passed in as cachedView is reused, and a new view is built only when none is given.
 */
package com.ellalio.library.view.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringWheelAdapter extends AbstractWheelTextAdapter {

	private String[] strData;
	/**
	 * The label starts empty, so items show unchanged until setLabel is called. A new label takes
	 * effect the next time getItem runs.
	 */
	private String label = "";

	public void setLabel(String label) {
		this.label = label;
	}

	public StringWheelAdapter(Context context, String[] strData) {
		super(context);
		this.strData = strData;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view;
		if (index >= 0 && index < getItemsCount()) {
			if (cachedView == null) {
				view = getView(itemResourceId, parent);
			} else {
				view = cachedView;
			}
			TextView textView = getTextView(view, itemTextResourceId);
			if (textView != null) {
				CharSequence text = getItemText(index);
				if (text == null) {
					text = "";
				}
				// A null text has already become empty here, so only the label shows for it. With
				// strData {"1","2"} and label " km", index 1 shows "2 km".
				text = String.valueOf(text) + label;
				textView.setText(text);

				// configureTextView runs only for the default TEXT_VIEW_ITEM_RESOURCE layout, so a
				// text view from a custom layout keeps its inflated styling.
				if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
					configureTextView(textView);
				}
			}
		} else {
			// An out-of-range index returns null instead of a view.
			view = null;
		}
		return view;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return strData[index];
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return strData.length;
	}

}
