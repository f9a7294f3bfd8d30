package com.ellalio.library.methods.networking;

import org.apache.http.impl.client.BasicCookieStore;

/**
 * @category 应用运行期间保留的 Cookie
 */
public class PersistentCookieStore extends BasicCookieStore {
}
