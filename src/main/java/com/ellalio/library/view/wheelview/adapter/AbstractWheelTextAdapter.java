/*
 * Base for wheel adapters whose items show text: subclasses supply the item count and getItemText,
 * and getItem reuses or builds a view, finds its TextView and fills in the text. itemResourceId
 * chooses between a TextView built in code and styled by configureTextView, and an inflated
 * layout; itemTextResourceId picks the TextView inside it. Observers that the wheel registers are
 * kept in a list.
 */
package com.ellalio.library.view.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 以文字显示每一项的滚轮适配器; itemResourceId 为 -1 时每一项是代码生成的TextView
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	/** 每一项是代码生成的TextView */
	public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

	protected Context context;
	protected LayoutInflater inflater;

	/** 每一项的布局 */
	protected int itemResourceId = TEXT_VIEW_ITEM_RESOURCE;
	/** 布局中显示文字的TextView, 0 表示布局本身就是TextView */
	protected int itemTextResourceId;

	/**
	 * Default text colour and text size in sp, applied only to TextViews built in code.
	 */
	private int textColor = 0xFF585858;
	private int textSize = 18;

	private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	/** 第 index 项的文字 */
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// An out-of-range index gives null.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		// A view passed in is reused as it is; otherwise one is built from itemResourceId, which
		// is null when that id is 0.
		View view = convertView == null ? getView(itemResourceId, parent) : convertView;
		TextView textView = getTextView(view, itemTextResourceId);
		if (textView != null) {
			CharSequence text = getItemText(index);
			// A null text shows as empty; styling applies only to the TextView built in code,
			// since an inflated layout carries its own.
			textView.setText(text == null ? "" : text);
			if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
				configureTextView(textView);
			}
		}
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return null;
	}

	/** 设置代码生成的TextView的样式 */
	protected void configureTextView(TextView view) {
		view.setTextColor(textColor);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		view.setLines(1);
		// 8 dp above and below, in pixels; with the text size, this sets the item height that
		// WheelView measures.
		int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, padding, 0, padding);
	}

	/** 在项中找到显示文字的TextView */
	protected TextView getTextView(View view, int textResource) {
		// Id 0 means the item itself is the TextView; a non-zero id is looked up inside the item,
		// and the cast throws if the found view is not a TextView.
		if (textResource == 0 && view instanceof TextView) {
			return (TextView) view;
		} else if (textResource != 0 && view != null) {
			return (TextView) view.findViewById(textResource);
		}
		return null;
	}

	/** 按资源生成一项的视图 */
	protected View getView(int resource, ViewGroup parent) {
		// 0 gives no view, -1 a plain TextView, and any other value a layout inflated without
		// being attached to the parent.
		switch (resource) {
		case 0:
			return null;
		case TEXT_VIEW_ITEM_RESOURCE:
			return new TextView(context);
		default:
			return inflater.inflate(resource, parent, false);
		}
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
