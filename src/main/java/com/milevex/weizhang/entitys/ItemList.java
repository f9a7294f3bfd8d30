package com.milevex.weizhang.entitys;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含所有项和总数量的结构体。
 * 
 */
public class ItemList<T> {
	
	/**
	 * 总共项数。
	 */
	private int count;
	/**
	 * 所有项。
	 */
	private List<T> items = new ArrayList<T>();

	/**
	 * 获取总数量。
	 * 
	 * @return
	 */
	public int getCount() {
		return count;
	}

	/**
	 * 设置总数量。
	 * 
	 * @param count
	 */
	public void setCount(int count) {
		// Stored as given and not tied to items.size().
		this.count = count;
	}

	/**
	 * 设置所有项，替换原有内容。
	 * 
	 * @param newItems
	 */
	public void setItems(List<T> newItems) {
		// Copies into the existing list, so a list already taken from getItems sees the new
		// contents. Passing getItems() itself clears it first and leaves it empty.
		items.clear();
		items.addAll(newItems);
	}

	/**
	 * 获取数据。
	 * 
	 * @return
	 */
	public List<T> getItems() {
		return items;
	}
}
