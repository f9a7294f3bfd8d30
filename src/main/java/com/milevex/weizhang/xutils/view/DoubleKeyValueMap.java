/*
 * A two-level map from a first key and a second key to a value, built as a ConcurrentHashMap of
 * ConcurrentHashMaps. put creates an inner map on demand, and lookups go through the outer map,
 * then the inner one. size and getAllValues sum or gather across every inner map.
 */
package com.milevex.weizhang.xutils.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DoubleKeyValueMap<K1, K2, V> {

	private ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>> k1_k2V_map = new ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>>();
	
	public void put(K1 k1, K2 k2, V v) {
		// Nulls are dropped silently, since ConcurrentHashMap accepts neither null keys nor null
		// values.
		if(k1 == null || k2 == null || v == null) {
			return;
		}
		if (k1_k2V_map.containsKey(k1)) {
			ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
			// The inner map can vanish between containsKey and get if another thread removes k1,
			// so a fresh one is installed then.
			if (k2V_map != null) {
				k2V_map.put(k2, v);
			} else {
				k2V_map = new ConcurrentHashMap<K2, V>();
				k2V_map.put(k2, v);
				k1_k2V_map.put(k1, k2V_map);
			}
		} else {
			ConcurrentHashMap<K2, V> k2V_map = new ConcurrentHashMap<K2, V>();
			// putIfAbsent settles a race on a new first key: if another thread installed an inner
			// map first, the value goes into that one, so neither insert is lost.
			ConcurrentHashMap<K2, V> existing = k1_k2V_map.putIfAbsent(k1, k2V_map);
			(existing == null ? k2V_map : existing).put(k2, v);
		}
	}
	
	public Set<K1> getFirstKeys() {
		// Returns the live key view, so later changes to the map show through it.
		return k1_k2V_map.keySet();
	}

	public ConcurrentHashMap<K2, V> get(K1 k1) {
		return k1_k2V_map.get(k1);
	}

	public V get(K1 k1, K2 k2) {
		ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
		return k2V_map == null ? null : k2V_map.get(k2);
	}

	public Collection<V> getAllValues(K1 k1) {
		ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
		// Returns null for an unknown first key, not an empty collection.
		return k2V_map == null ? null : k2V_map.values();
	}

	/**
	 * Copies values into a new list; e.g. {a:{x,y}, b:{z}} yields three values.
	 */
	public Collection<V> getAllValues() {
		Collection<V> result = null;
		Set<K1> keys = k1_k2V_map.keySet();
		if (keys != null) {
			result = new ArrayList<V>();
			for (K1 k1 : keys) {
				ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
				if(k2V_map != null) {
					result.addAll(k2V_map.values());
				}
			}
		}
		return result;
	}

	public boolean containsKey(K1 k1, K2 k2) {
		return k1_k2V_map.containsKey(k1) ? k1_k2V_map.get(k1).containsKey(k2)
				: false;
	}

	public boolean containsKey(K1 k1) {
		return k1_k2V_map.containsKey(k1);
	}

	public int size() {
		int result = 0;
		if (k1_k2V_map.size() != 0) {
			for (ConcurrentHashMap<K2, V> k2V_map : k1_k2V_map.values()) {
				result += k2V_map.size();
			}
		}
		return result;
	}
	
	public void remove(K1 k1) {
		k1_k2V_map.remove(k1);
	}

	/**
	 * Removing the last second key leaves an empty inner map behind, so containsKey(k1) stays true
	 * until remove(k1) is called.
	 */
	public void remove(K1 k1, K2 k2) {
		ConcurrentHashMap<K2, V> k2V_map = k1_k2V_map.get(k1);
		if (k2V_map != null) {
			k2V_map.remove(k2);
		}
	}

	/**
	 * Removes all of the values.
	 */
	public void clear() {
		// Inner maps are cleared first so that a map already handed out by get(k1) is emptied too.
		if (k1_k2V_map.size() > 0) {
			for (ConcurrentHashMap<K2, V> k2V_map : k1_k2V_map.values()) {
				k2V_map.clear();
			}
			k1_k2V_map.clear();
		}
	}
}
