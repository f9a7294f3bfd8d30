/*
 * Defines what a wheel needs from its data source: an item count, a view for each index or for an
 * empty slot, and observer hooks for data changes.
 */
package com.ellalio.library.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    public View getItem(int index, View cachedView, ViewGroup parent);

    public int getItemsCount();

    public View getEmptyItem(View cachedView, ViewGroup parent);

    public void registerDataSetObserver(DataSetObserver observer);

    public void unregisterDataSetObserver(DataSetObserver observer);
}
