/*
 * getData supplies a POST body; analyticData receives the finished Message.
 */
package com.ellalio.library.methods.networking;

import android.os.Message;

/**
 * @category 请求的内容与返回数据的处理
 */
public interface OnHttp {

	Object getData();

	void analyticData(Message msg);
}
