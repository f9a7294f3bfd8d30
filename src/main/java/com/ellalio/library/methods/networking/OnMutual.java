/*
 * Callbacks for AsyncTask: inPut builds the Message on a worker thread, and the routed callbacks
 * run on the main thread. The int codes are matched against Message.what. Only inPut, operationWin
 * and serviceExceptionError must be implemented; the other hooks default to doing nothing.
 */
package com.ellalio.library.methods.networking;

import android.os.Message;

/**
 * @category 异步任务的回调: inPut 在工作线程中执行, 其余在界面线程中执行
 */
public abstract class OnMutual {

	/** 请求成功 */
	public static final int SUCCESS = 151585172;
	/** 服务器返回错误 */
	public static final int SERVICE_ERROR = 151585171;
	/** 数据格式不对 */
	public static final int DATA_ERROR = 151585169;
	/** 连接服务器失败 */
	public static final int LINK_ERROR = 151585168;
	/** 网络未打开 */
	public static final int WIFI_NOT_OPEN = 151585167;

	public abstract Message inPut();

	public abstract void operationWin(Message msg);

	public abstract void serviceExceptionError(Message msg);

	public void failureInLinkError(Message msg) {
	}

	public void wifiNotOpenError(Message msg) {
	}

	public void showView() {
	}

	public void hideView() {
	}

	public void outPut(Message msg) {
	}
}
