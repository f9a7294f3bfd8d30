/*
 * Access-ordered map serving as ImageLoader's strong bitmap tier; an entry pushed out by an insert
 * is demoted into the loader's soft-reference map rather than lost.
 */
package com.ellalio.library.handler;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class FirstLevelCache
        extends LinkedHashMap {
    final ImageLoader owner;

    FirstLevelCache(ImageLoader loader, int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
        owner = loader;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry entry) {
        // The limit is MAX_CAPACITY, not the capacity argument, so up to 10 bitmaps stay
        // strongly held.
        if (size() > ImageLoader.MAX_CAPACITY) {
            // Returning true after the copy lets LinkedHashMap drop its least recently used entry,
            // so the eleventh put moves the oldest of the ten into the soft tier.
            owner.mSecondLevelCache.put(entry.getKey(), new SoftReference((Bitmap) entry.getValue()));
            return true;
        } else {
            return false;
        }
    }
}
