/*
 * Identifies a target view by an id value plus a parent id, with equals and hashCode defined so
 * that instances work as map keys, such as in the listener cache.
 */
package com.milevex.weizhang.xutils.view;

public class ViewInjectInfo {
	public int parentId;
	public Object value;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ViewInjectInfo)) {
			return false;
		}

		ViewInjectInfo that = (ViewInjectInfo) o;

		if (parentId != that.parentId) {
			return false;
		}
		if (value == null) {
			return that.value == null;
		} else {
			return value.equals(that.value);
		}
	}

	@Override
	public int hashCode() {
		int result = value == null ? 0 : value.hashCode();
		// Combines both fields consistently with equals; e.g. value Integer 5 with parentId 2
		// hashes to 5*31+2 = 157.
		result = 31 * result + parentId;
		return result;
	}
}
