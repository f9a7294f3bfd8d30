// Stand-in (test code) for the older screens' SOAP service on port 8501: its HTTPS front; the data lives in ServiceData.
package stub;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for the SOAP service that util/WebServiceClient calls: POST https://&lt;host&gt;:8501/hnjh/services/HnjhCjService
 * (stubs/hosts points www.service.example, ws.example, webservice.example and www.hn122122.com at 127.0.0.1). The
 * operation businessObject in the SOAP body carries accessid, sign (MD5 hex of queryXmlDoc and the key), jkid and
 * queryXmlDoc (root/QueryCondition). The reply document, root{code ("00" on success), message, the fields}, goes back
 * as the text of businessObjectResponse/return. It answers each jkid from the same {@link ServiceData} as JsonServer,
 * whose startOnce starts it too.
 */
public class SoapServer implements HttpHandler {

	static final List<String> ACCESS_IDS = Arrays.asList("YOUR_ACCESS_ID", "ACCESS_ID_PLACEHOLDER");
	/** The service key, under the names that the screens give it. */
	static final List<String> KEYS = Arrays.asList("YOUR_SIGN_SALT", "YOUR_SIGN_KEY", "SIGN_KEY_PLACEHOLDER", "SIGN_SECRET_PLACEHOLDER");
	private static HttpsServer server;
	private final ServiceData data;

	SoapServer(ServiceData data) {
		this.data = data;
	}

	/** Starts the stand-in on 127.0.0.1:8501 unless it already runs in this JVM. */
	public static synchronized void startOnce() throws Exception {
		if (server != null) return;
		HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8501), 0);
		s.setHttpsConfigurator(new HttpsConfigurator(JsonServer.tls()));
		s.createContext("/hnjh/services/HnjhCjService", new SoapServer(ServiceData.get()));
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "soap-stand-in");
			t.setDaemon(true);
			return t;
		}));
		s.start();
		server = s;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		StringBuilder fields = new StringBuilder();
		String code = "00", message;
		try {
			Map<String, String> call = children(parse(exchange.getRequestBody()).getElementsByTagNameNS("*", "businessObject").item(0));
			String doc = call.get("queryXmlDoc");
			check(ACCESS_IDS.contains(call.get("accessid")), "accessid无效");
			check(doc != null && KEYS.stream().anyMatch(k -> md5(doc + k).equals(call.get("sign"))), "签名错误");
			Map<String, String> q = children(parse(new ByteArrayInputStream(doc.getBytes(StandardCharsets.UTF_8)))
					.getElementsByTagNameNS("*", "QueryCondition").item(0));
			synchronized (data) {
				message = answer(call.get("jkid"), q, fields);
			}
		} catch (JsonServer.Refused e) {
			code = String.format("%02d", e.code);
			message = e.getMessage();
			fields.setLength(0);
		} catch (Exception e) {
			e.printStackTrace();
			code = "99";
			message = "服务器内部错误";
			fields.setLength(0);
		}
		String reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>" + el("code", code) + el("message", message) + fields + "</root>";
		byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><businessObjectResponse>" + el("return", reply) + "</businessObjectResponse></soap:Body></soap:Envelope>")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Answers one call: adds the reply's fields to out and gives its message; refuses with a code and a message. */
	String answer(String jkid, Map<String, String> q, StringBuilder out) throws Exception {
		JSONObject user;
		switch (String.valueOf(jkid)) {
		case "01Q05":
			check(q.get("sjhm") != null && !q.get("sjhm").isEmpty(), "缺少参数sjhm");
			data.sendSms(q.get("sjhm"));
			return "验证码已发送";
		case "01W01":
			check(data.user(q.get("sjhm")) == null, 1, "该手机号已注册");
			return "该手机号未注册";
		case "01W03": {
			user = user(q);
			String password = data.decrypt(q.get("password"));
			check(password != null && !password.isEmpty(), "密码无效");
			check(data.useSms(q.get("sjhm"), q.get("dxyzm")), "短信验证码错误");
			user.put("password", password);
			return "密码修改成功";
		}
		case "00W01": {
			String sjhm = q.get("sjhm"), jszh = q.get("jszh");
			check(sjhm != null && data.user(sjhm) == null, "该手机号已注册");
			String password = data.decrypt(q.get("password"));
			check(password != null && !password.isEmpty(), "密码无效");
			JSONObject car = data.car(q.get("hphm"), q.get("hpzl"));
			check(car != null && car.optString("fdjh").equalsIgnoreCase(q.get("fdjh")), "车辆信息不符");
			JSONObject licence = data.licence(jszh);
			check(licence != null && licence.optString("xm").equals(q.get("zsxm")), "驾驶证号与姓名不符");
			check(data.useSms(sjhm, q.get("dxyzm")), "短信验证码错误");
			user = data.addUser(sjhm, password).put("jszh", jszh).put("yhmc", "hn" + jszh)
					.put("hphm", car.getString("hphm")).put("hpzl", car.getString("hpzl"));
			data.bindLicence(user, jszh, "0");
			return "注册成功";
		}
		case "01Q12": {
			List<JSONObject> bound = data.boundLicences(user(q));
			check(!bound.isEmpty(), 1, "您还没有绑定驾驶证");
			for (JSONObject o : bound) out.append("<licenseList>").append(el("jszh", o.optString("jszh"))).append("</licenseList>");
			return "查询成功";
		}
		case "01Q13":
			for (JSONObject o : data.boundLicences(user(q))) {
				if (o.optString("jszh").equals(q.get("jszh"))) {
					check(o.optString("brjszbz").equals("0"), 1, "该驾驶证不是您本人的驾驶证");
					return "本人驾驶证";
				}
			}
			throw new JsonServer.Refused(2, "该驾驶证未绑定");
		case "00Q03": {
			String jszh = q.get("jszh");
			check(data.hasLicence(user(q), jszh), "该驾驶证未绑定");
			for (JSONObject v : data.openViolations(v -> v.optString("jszh").equals(jszh))) {
				out.append("<violation>").append(fields(v, "")).append(el("dsr", data.licence(jszh).optString("xm")))
						.append(el("bmmc", v.optString("fxjgmc"))).append(el("ztxx", "未处理")).append("</violation>");
			}
			return "查询成功";
		}
		case "00Q01":
			check(data.hasLicence(user(q), q.get("jszh")), "该驾驶证未绑定");
			out.append(fields(data.licence(q.get("jszh")), "yhkh"));
			return "查询成功";
		case "00W06":
		case "00W07": {
			// A batch (WFListActivity's) covers the first violation's licence.
			JSONObject order = JsonServer.order(data, user(q), jkid, q, "jszh", 99);
			out.append(el("orderId", order.getString("orderId"))).append(el("tn", order.getString("tn")));
			return "订单已生成";
		}
		default:
			throw new JsonServer.Refused(99, "不支持的接口" + jkid);
		}
	}

	private JSONObject user(Map<String, String> q) {
		JSONObject user = data.user(q.get("sjhm"));
		check(user != null, "该手机号未注册");
		return user;
	}

	static Document parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(in);
	}

	/** The child elements of the node, by name, with their text. */
	static Map<String, String> children(Node node) {
		Map<String, String> result = new HashMap<>();
		for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c instanceof Element) result.put(c.getLocalName(), c.getTextContent().trim());
		}
		return result;
	}

	/** Every field of the record as an element, but the one left out. */
	private static String fields(JSONObject record, String leftOut) {
		StringBuilder sb = new StringBuilder();
		for (Iterator<String> keys = record.keys(); keys.hasNext();) {
			String key = keys.next();
			if (!key.equals(leftOut)) sb.append(el(key, record.optString(key)));
		}
		return sb.toString();
	}

	private static String el(String name, String text) {
		return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void check(boolean ok, String message) {
		check(ok, 99, message);
	}

	private static void check(boolean ok, int code, String message) {
		if (!ok) throw new JsonServer.Refused(code, message);
	}
}
