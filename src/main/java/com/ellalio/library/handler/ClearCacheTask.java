/*
 * Runnable posted by ImageLoader's purge timer that empties both of the loader's in-memory caches.
 */
package com.ellalio.library.handler;

class ClearCacheTask
        implements Runnable {
    final ImageLoader owner;

    ClearCacheTask(ImageLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
        owner.clear();
    }
}
