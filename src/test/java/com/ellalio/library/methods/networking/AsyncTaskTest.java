package com.ellalio.library.methods.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskTest {

	/** Records the order of the calls and the thread of each. */
	static class Recorder extends OnMutual {
		final List<String> calls = new ArrayList<String>();
		Thread inPutThread, callbackThread;
		final String url;

		Recorder(String url) {
			this.url = url;
		}

		@Override
		public Message inPut() {
			inPutThread = Thread.currentThread();
			calls.add("inPut");
			if (url == null) {
				Message msg = new Message();
				msg.what = SUCCESS;
				msg.obj = "data";
				return msg;
			}
			return new NetworkingService(RuntimeEnvironment.getApplication(), null)
					.httpPostAndGet(url, NetworkingService.POST, null);
		}

		@Override
		public void operationWin(Message msg) {
			done("win", msg.obj);
		}

		@Override
		public void serviceExceptionError(Message msg) {
			done("refused", msg.obj);
		}

		@Override
		public void failureInLinkError(Message msg) {
			done("unreachable", "");
		}

		private void done(String name, Object obj) {
			callbackThread = Thread.currentThread();
			calls.add(name + ":" + obj);
		}

		@Override
		public void showView() {
			calls.add("show");
		}

		@Override
		public void hideView() {
			calls.add("hide");
		}
	}

	private static Recorder run(String url) throws InterruptedException {
		Recorder r = new Recorder(url);
		new AsyncTask().startThread(1, r);
		long end = System.currentTimeMillis() + 20000;
		while (r.callbackThread == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return r;
	}

	@Test
	public void resultReachesCallbackOnMainThreadBetweenShowAndHide() throws Exception {
		Recorder r = run(null);
		assertEquals("[show, inPut, hide, win:data]", r.calls.toString());
		assertNotSame(Looper.getMainLooper().getThread(), r.inPutThread);
		assertSame(Looper.getMainLooper().getThread(), r.callbackThread);
	}

	@Test
	public void refusalAndUnreachableServerTakeTheirOwnPaths() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(403, -1);
			exchange.close();
		});
		server.start();
		try {
			Recorder refused = run("http://127.0.0.1:" + server.getAddress().getPort() + "/api");
			assertEquals("[show, inPut, hide, refused:服务器异常(403)]", refused.calls.toString());
		} finally {
			server.stop(0);
		}

		ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		int closedPort = socket.getLocalPort();
		socket.close();
		Recorder unreachable = run("http://127.0.0.1:" + closedPort + "/api");
		assertEquals("[show, inPut, hide, unreachable:]", unreachable.calls.toString());
	}
}
