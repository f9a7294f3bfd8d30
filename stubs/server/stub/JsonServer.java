// Stand-in (test code) for the JSON service at service.example:9511: its HTTPS front; the data lives in ServiceData.
package stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for the JSON service that api/WeizhangApi calls: https://service.example:9511/HnjhCjWebservice/&lt;action&gt;
 * (stubs/hosts points the name at 127.0.0.1; its certificate is in stubs/tls.p12). Every parameter comes in the query. It checks accessid and the sign
 * that update/SignUtil makes, then answers each action from {@link ServiceData}:
 * {"code": 1 or 2, "message": ..., "data": ...} on success, another code and a message when it refuses.
 * Run alone with its main (see README), or start it in-process once per JVM with {@link #startOnce()}.
 */
public class JsonServer implements HttpHandler {

	static final String ACCESS_ID = "39001";
	private static HttpsServer server;
	private final ServiceData data;

	JsonServer(ServiceData data) {
		this.data = data;
	}

	public static void main(String[] args) throws Exception {
		startOnce();
		System.out.println("JSON service stand-in at https://127.0.0.1:9511/HnjhCjWebservice/ (Ctrl-C stops it)");
	}

	/** Starts the stand-in on 127.0.0.1:9511 unless it already runs in this JVM. */
	public static synchronized void startOnce() throws Exception {
		if (server != null) return;
		HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 9511), 0);
		s.setHttpsConfigurator(new HttpsConfigurator(tls()));
		s.createContext("/HnjhCjWebservice/", new JsonServer(ServiceData.get()));
		// The update package at the path that the version's url names: the file stubs/weizhang.apk.
		s.createContext(URI.create(ServiceData.get().version.getString("url")).getPath(), exchange -> {
			byte[] apk = Files.readAllBytes(Paths.get("stubs/weizhang.apk"));
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(apk);
			}
		});
		// The files that the data and the app name (banner pictures, news and guide pages), from stubs/www.
		s.createContext("/", exchange -> {
			Path root = Paths.get("stubs/www").toAbsolutePath();
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			if (body != null) exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(file.toString()));
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) out.write(body);
			}
		});
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "json-stand-in");
			t.setDaemon(true);
			return t;
		}));
		s.start();
		server = s;
		SoapServer.startOnce();
	}

	/** TLS with the stand-ins' certificate, made for the names in stubs/hosts: stubs/tls.p12, which the tests trust (pom.xml). */
	static SSLContext tls() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(Paths.get("stubs/tls.p12"))) {
			keys.load(in, "stand-in".toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
		keyManagers.init(keys, "stand-in".toCharArray());
		// The JVM's own TLS (Conscrypt, where Robolectric has installed it, as the app's side uses).
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		return tls;
	}

	// What the tests may read or do themselves.

	public static String smsCode(String phone) throws Exception {
		synchronized (ServiceData.get()) {
			return ServiceData.get().smsCode(phone);
		}
	}

	public static String captchaCode(String token) throws Exception {
		synchronized (ServiceData.get()) {
			return ServiceData.get().captchaCode(token);
		}
	}

	public static boolean markPaid(String orderId) throws Exception {
		synchronized (ServiceData.get()) {
			return ServiceData.get().markPaid(orderId);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String action = exchange.getRequestURI().getPath().substring("/HnjhCjWebservice/".length());
		Map<String, String> p = new TreeMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) p.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		JSONObject reply;
		try {
			synchronized (data) {
				reply = answer(action, p);
			}
		} catch (Refused e) {
			reply = refusal(e.code, e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			reply = refusal(500, "服务器内部错误");
		}
		byte[] body = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The sign that update/SignUtil appends: Base64 of (MD5 hex of key_value over the sorted keys + salt). */
	static String sign(Map<String, String> params) throws Exception {
		StringBuilder joined = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
			if (!e.getKey().equals("sign")) joined.append(e.getKey()).append('_').append(e.getValue());
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(joined.toString().getBytes())) hex.append(String.format("%02x", b));
		return Base64.getEncoder().encodeToString((hex + "SIGN_SALT_PLACEHOLDER").getBytes());
	}

	JSONObject answer(String action, Map<String, String> p) throws Exception {
		check(ACCESS_ID.equals(p.get("accessid")), -1, "accessid无效");
		check(sign(p).equals(p.get("sign")), -1, "签名错误");
		JSONObject user;
		switch (action) {
		case "getVerifCodeAction": {
			String[] captcha = data.newCaptcha();
			return ok("获取成功", new JSONObject().put("tpyzm", captcha[1]).put("token", captcha[0]));
		}
		case "toHqyzmAction":
			data.sendSms(need(p, "sjhm"));
			return ok("验证码已发送", new JSONObject());
		case "toWjmmHqyzm":
			data.sendSms(user(p).getString("sjhm"));
			return ok("验证码已发送", new JSONObject());
		case "toLoginAction":
			user = data.user(p.get("sjhm"));
			check(user != null && user.getString("password").equals(data.decrypt(p.get("password"))), "手机号或密码错误");
			return ok("登录成功", new JSONObject()).put("sjhm", user.getString("sjhm")).put("jszh", user.getString("jszh"))
					.put("yhmc", user.getString("yhmc"));
		case "toCjRegisterAction": {
			check(data.user(need(p, "sjhm")) == null, "该手机号已注册");
			String password = data.decrypt(p.get("password"));
			check(password != null && !password.isEmpty(), "密码无效");
			check(data.useSms(p.get("sjhm"), p.get("dxyzm")), "短信验证码错误");
			data.addUser(p.get("sjhm"), password);
			return ok("注册成功", new JSONObject());
		}
		case "toCjXgmmAction": {
			user = user(p);
			String password = data.decrypt(p.get("password"));
			check(password != null && !password.isEmpty(), "密码无效");
			check(data.useSms(p.get("sjhm"), p.get("dxyzm")), "短信验证码错误");
			user.put("password", password);
			return ok("密码修改成功", new JSONObject());
		}
		case "toQueryViolationByBindCarAction": {
			String jszh = p.get("jszh");
			check(data.hasLicence(user(p), jszh), "该驾驶证未绑定");
			// cxbz "1" (S02) as "0" (S13): every open violation of the licence, zero-fine warnings included.
			return ok("查询成功", violations(data.openViolations(v -> v.optString("jszh").equals(jszh))));
		}
		case "toQueryViolationByJdsbhAction":
			checkCaptcha(p);
			return ok("查询成功", violations(data.openViolations(v -> v.optString("jdsbh").equals(p.get("jdsbh")))));
		case "toQueryVioltionByCarAction": {
			checkCaptcha(p);
			String hphm = ServiceData.gbk(p.get("hphm"));
			JSONObject car = data.car(hphm, p.get("hpzl"));
			check(car != null && car.optString("fdjh").equalsIgnoreCase(p.get("fdjh")), "车辆信息不符");
			return ok("查询成功", violations(data.openViolations(v -> v.optString("hphm").equals(hphm)
					&& v.optString("hpzl").equals(car.optString("hpzl")))));
		}
		case "toBindLicenseAction": {
			user = user(p);
			String jszh = p.get("jszh");
			JSONObject licence = data.licence(jszh);
			check(licence != null && licence.optString("xm").equals(ServiceData.gbk(p.get("zsxm"))), "驾驶证号与姓名不符");
			check(licence.optString("yhkh").equals(data.decrypt(p.get("yhkh"))), "银行卡号与驾驶证不符");
			check(data.useSms(user.getString("sjhm"), p.get("dxyzm")), "短信验证码错误");
			data.bindLicence(user, jszh, jszh.equals(user.optString("jszh")) ? "0" : "1");
			return ok("驾驶证绑定成功", new JSONObject());
		}
		case "toCheckIsOnselftCar": {
			user = user(p);
			check(user.getString("password").equals(data.decrypt(p.get("password"))), "密码错误");
			JSONObject car = data.car(ServiceData.gbk(p.get("hphm")), p.get("hpzl"));
			check(car != null && car.optString("fdjh").equalsIgnoreCase(p.get("fdjh")), "车辆信息不符");
			String jszh = p.get("jszh");
			JSONObject licence = data.licence(jszh);
			check(licence != null && licence.optString("xm").equals(ServiceData.gbk(p.get("zsxm"))), "驾驶证号与姓名不符");
			user.put("jszh", jszh).put("yhmc", "hn" + jszh).put("hphm", car.getString("hphm")).put("hpzl", car.getString("hpzl"));
			data.bindLicence(user, jszh, ServiceData.gbk(p.get("jszsfbz")).contains("非") ? "1" : "0");
			return ok("车证绑定成功", new JSONObject());
		}
		case "toUnionImrulingPayReqAction":
		case "UnionRulingPayReqAction": {
			// A batch (S05's) covers the first violation's decision; the request's jdsbh carries another field.
			JSONObject order = order(data, user(p), p.get("jkid"), p, "jdsbh", 0);
			return ok("订单已生成", new JSONObject()).put("orderId", order.getString("orderId")).put("tn", order.getString("tn"));
		}
		case "getLbtAction":
			return ok("查询成功", data.banners);
		case "toMyInfoAction": {
			String sjhm = user(p).getString("sjhm");
			JSONArray list = new JSONArray();
			for (JSONObject m : data.messages) {
				if (m.optString("sjhm").isEmpty() || m.optString("sjhm").equals(sjhm)) list.put(pick(m, "title info_url create_time"));
			}
			return ok("查询成功", list);
		}
		case "getQueryLicenseListAction": {
			List<JSONObject> bound = data.boundLicences(user(p));
			JSONArray list = new JSONArray();
			for (JSONObject o : bound) list.put(pick(o, "jszh brjszbz"));
			return bound.isEmpty() ? reply(2, "您还没有绑定驾驶证", list) : ok("查询成功", list);
		}
		case "toGetXitongInfoAction":
			return ok("查询成功", new JSONObject().put("title", data.notice));
		case "toQueryOrderStatusAction": {
			JSONObject order = data.orders.get(p.get("orderId"));
			check(order != null && order.optString("sjhm").equals(user(p).getString("sjhm")), "订单不存在");
			check(order.getBoolean("paid"), "订单尚未支付");
			return ok("查询成功", new JSONArray().put(new JSONObject().put("statuscode", 1).put("statusmsg", "缴款成功")));
		}
		case "toQueryLicenseAction":
			check(data.hasLicence(user(p), p.get("jszh")), "该驾驶证未绑定");
			return ok("查询成功", licence(data.licence(p.get("jszh"))));
		case "toIsOneselfLicenseAction": {
			JSONObject licence = data.licence(user(p).optString("jszh"));
			check(licence != null, "您还没有绑定驾驶证");
			return ok("查询成功", licence(licence));
		}
		case "toGetVersionAvtion": {
			JSONObject reply = ok("查询成功", new JSONObject());
			for (Iterator<String> keys = data.version.keys(); keys.hasNext();) {
				String key = keys.next();
				reply.put(key, data.version.get(key));
			}
			return reply;
		}
		case "toQueryBindCarAction": {
			user = user(p);
			JSONObject car = data.car(user.optString("hphm"), user.optString("hpzl"));
			check(car != null, "您还没有绑定车辆");
			return ok("查询成功", pick(car, "zt hphm csys czxm hpzl fdjh clpp njdq bxdq qzbf"));
		}
		case "toOrderAction": {
			List<JSONObject> all = data.orders(user(p).getString("sjhm"));
			int page = Math.max(1, Integer.parseInt(p.getOrDefault("currentPage", "1"))), size = 10;
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.put(orderRecord(all.get(i)));
			return ok("查询成功", list).put("sum", (all.size() + size - 1) / size);
		}
		case "toGetWzJszClAction":
		case "toGetWzxxAction":
			user = user(p);
			check(user.optString("jszh").equals(p.get("jszh")) && user.optString("yhmc").equals(p.get("yhmc")), "用户信息不符");
			return ok("同步成功", new JSONObject());
		case "JgclAction": {
			JSONObject v = data.violation(p.get("xh"));
			check(data.hasLicence(user(p), p.get("jszh")) && v != null && v.optString("jszh").equals(p.get("jszh"))
					&& v.optString("zt").equals("0") && ServiceData.amount(v).signum() == 0
					&& new BigDecimal(v.optString("wfjfs", "0")).signum() == 0, "该记录不是可处理的零元零分警告违法");
			v.put("zt", "1");
			return ok("处理成功", new JSONObject());
		}
		default:
			return null;
		}
	}

	/**
	 * The order of a pay request (xh, sl, yhkh, zje) from either stand-in: the open violation xh and, for a batch, the
	 * other open violations with its value of key, in data order, sl in all. Refusals carry the code given.
	 */
	static JSONObject order(ServiceData data, JSONObject user, String jkid, Map<String, String> p, String key, int code)
			throws Exception {
		JSONObject first = data.violation(p.get("xh"));
		check(first != null && first.optString("zt").equals("0"), code, "该违法记录不存在或已处理");
		String card = data.decrypt(p.get("yhkh"));
		check(card != null && !card.isEmpty(), code, "银行卡号无效");
		List<JSONObject> covered = data.openViolations(o -> o != first && o.optString(key).equals(first.optString(key)));
		covered.add(0, first);
		covered = covered.subList(0, Math.min(covered.size(), Integer.parseInt(p.getOrDefault("sl", "1"))));
		return data.createOrder(user.getString("sjhm"), jkid, covered, p.get("zje"), card);
	}

	private JSONObject user(Map<String, String> p) {
		JSONObject user = data.user(p.get("sjhm"));
		check(user != null, "该手机号未注册");
		return user;
	}

	private void checkCaptcha(Map<String, String> p) {
		check(data.useCaptcha(p.get("token"), p.get("randCode")), "验证码错误");
	}

	private static JSONArray violations(List<JSONObject> list) throws Exception {
		JSONArray result = new JSONArray();
		for (JSONObject v : list) {
			result.put(new JSONObject(v.toString()).put("zje", ServiceData.amount(v).toPlainString())
					.put("ztxx", v.optString("zt").equals("0") ? "未处理" : "已处理"));
		}
		return result;
	}

	private static JSONObject licence(JSONObject licence) throws Exception {
		return pick(licence, "jszh dabh zjcx czr ykfs zt fzjg qfrq yxqs cclzrq xcslrq");
	}

	private JSONObject orderRecord(JSONObject order) throws Exception {
		JSONObject v = data.violation(order.getJSONArray("xh").getString(0));
		int points = 0;
		for (int i = 0; i < order.getJSONArray("xh").length(); i++) {
			points += Integer.parseInt(data.violation(order.getJSONArray("xh").getString(i)).optString("wfjfs", "0"));
		}
		boolean paid = order.getBoolean("paid");
		return pick(v, "jdsbh hphm wfsj wfdz").put("jksj", paid ? order.getString("jksj") : order.getString("cjsj"))
				.put("fkje", order.optString("zje")).put("wfjf", String.valueOf(points)).put("statusmsg", paid ? "已缴款" : "未缴款");
	}

	private static JSONObject pick(JSONObject from, String keys) throws Exception {
		JSONObject result = new JSONObject();
		for (String key : keys.split(" ")) result.put(key, from.optString(key));
		return result;
	}

	private static String need(Map<String, String> p, String key) {
		check(p.get(key) != null && !p.get(key).isEmpty(), "缺少参数" + key);
		return p.get(key);
	}

	private static JSONObject ok(String message, Object data) throws Exception {
		return reply(1, message, data);
	}

	private static JSONObject reply(int code, String message, Object data) throws Exception {
		return new JSONObject().put("code", code).put("message", message).put("data", data);
	}

	private static JSONObject refusal(int code, String message) {
		try {
			return new JSONObject().put("code", code).put("message", message);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void check(boolean ok, String message) {
		check(ok, 0, message);
	}

	private static void check(boolean ok, int code, String message) {
		if (!ok) throw new Refused(code, message);
	}

	static class Refused extends RuntimeException {
		final int code;

		Refused(int code, String message) {
			super(message);
			this.code = code;
		}
	}
}
