/*
 * Runs one background job per startThread call. On the main thread it calls showView, then starts
 * a worker thread that runs inPut, and posts the resulting Message back to the main thread, where
 * deliver hides the view and routes the message by its what code to one OnMutual callback. A
 * RuntimeException from inPut becomes a LINK_ERROR message carrying the exception text. thread
 * holds the latest worker, which stopThread interrupts; a worker whose interrupt flag is set once
 * inPut returns posts nothing back.
 */
package com.ellalio.library.methods.networking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * @category 异步任务: showView, 在工作线程中执行 inPut, 再在界面线程中 hideView 并按结果回调
 */
public class AsyncTask {

	/**
	 * Bound to the main looper, so showView and the result callbacks run on the UI thread
	 * whichever thread calls startThread.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private int startType = 0;
	private Thread thread;

	public int getStartType() {
		return startType;
	}

	public void setStartType(int startType) {
		this.startType = startType;
	}

	public void startThread(int startType, final OnMutual mutual) {
		this.startType = startType;
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				mutual.showView();
				thread = new Thread(new Runnable() {
					@Override
					public void run() {
						Message result;
						try {
							result = mutual.inPut();
						} catch (RuntimeException e) {
							result = new Message();
							result.what = OnMutual.LINK_ERROR;
							result.obj = e.getMessage();
						}
						final Message msg = result;
						if (!Thread.currentThread().isInterrupted()) {
							MAIN.post(new Runnable() {
								@Override
								public void run() {
									deliver(mutual, msg);
								}
							});
						}
					}
				});
				thread.start();
			}
		});
	}

	/**
	 * hideView runs first even for a null message; any what value other than the three listed
	 * codes, SERVICE_ERROR and DATA_ERROR included, goes to serviceExceptionError.
	 */
	private static void deliver(OnMutual mutual, Message msg) {
		mutual.hideView();
		if (msg == null) {
			return;
		}
		switch (msg.what) {
		case OnMutual.SUCCESS:
			mutual.operationWin(msg);
			break;
		case OnMutual.WIFI_NOT_OPEN:
			mutual.wifiNotOpenError(msg);
			break;
		case OnMutual.LINK_ERROR:
			mutual.failureInLinkError(msg);
			break;
		default:
			mutual.serviceExceptionError(msg);
			break;
		}
	}

	public void stopThread() {
		if (thread != null) {
			thread.interrupt();
		}
	}
}
