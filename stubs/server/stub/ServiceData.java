// Stand-in (test code) for the traffic-violation service's records, SMS gateway and captcha maker; seed in stubs/service-data.json.
package stub;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the traffic-violation service's own records, behind its stand-in servers: users, licences, cars,
 * violations, payment orders, messages, banners, the notice and the version, plus the SMS gateway (it prints the
 * codes it "sends") and the captcha maker. Seeded from stubs/service-data.json; what a run changes stays in memory
 * while the JVM runs. {@link #get()} is the one shared instance, so that every stand-in server answers from the same
 * data; callers synchronize on it.
 */
public class ServiceData {

	static {
		System.setProperty("java.awt.headless", "true");
	}

	private static ServiceData shared;

	final Map<String, JSONObject> users = new LinkedHashMap<>();
	final Map<String, JSONObject> licences = new LinkedHashMap<>();
	final List<JSONObject> cars = new ArrayList<>();
	final Map<String, JSONObject> violations = new LinkedHashMap<>();
	final Map<String, JSONObject> orders = new LinkedHashMap<>();
	final List<JSONObject> messages = new ArrayList<>();
	final JSONArray banners;
	final String notice;
	final JSONObject version;
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Map<String, String> captchas = new HashMap<>();
	private final PrivateKey privateKey;
	private final Random random = new SecureRandom();
	private int orderCount;

	public static synchronized ServiceData get() throws Exception {
		if (shared == null) {
			String file = System.getProperty("stub.data", "stubs/service-data.json");
			shared = new ServiceData(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
		}
		return shared;
	}

	ServiceData(JSONObject seed) throws Exception {
		privateKey = KeyFactory.getInstance("RSA").generatePrivate(
				new PKCS8EncodedKeySpec(Base64.getDecoder().decode(seed.getString("privateKey"))));
		for (JSONObject o : list(seed.getJSONArray("users"))) users.put(o.getString("sjhm"), o);
		for (JSONObject o : list(seed.getJSONArray("licences"))) licences.put(o.getString("jszh"), o);
		cars.addAll(list(seed.getJSONArray("cars")));
		for (JSONObject o : list(seed.getJSONArray("violations"))) violations.put(o.getString("xh"), o);
		for (JSONObject o : list(seed.getJSONArray("orders"))) orders.put(o.getString("orderId"), o);
		messages.addAll(list(seed.getJSONArray("messages")));
		banners = seed.getJSONArray("banners");
		notice = seed.getString("notice");
		version = seed.getJSONObject("version");
	}

	static List<JSONObject> list(JSONArray array) {
		List<JSONObject> result = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) result.add(array.optJSONObject(i));
		return result;
	}

	// Users, licences, cars

	public JSONObject user(String sjhm) {
		return sjhm == null ? null : users.get(sjhm);
	}

	public JSONObject addUser(String sjhm, String password) throws Exception {
		JSONObject user = new JSONObject().put("sjhm", sjhm).put("password", password).put("jszh", "").put("yhmc", "")
				.put("hphm", "").put("hpzl", "").put("licences", new JSONArray());
		users.put(sjhm, user);
		return user;
	}

	public JSONObject licence(String jszh) {
		return jszh == null ? null : licences.get(jszh);
	}

	public JSONObject car(String hphm, String hpzl) {
		for (JSONObject car : cars) {
			if (car.optString("hphm").equals(hphm) && car.optString("hpzl").equals(hpzl)) return car;
		}
		return null;
	}

	/** The licences bound to the user's account: {jszh, brjszbz ("0" the user's own, else someone else's)}. */
	public List<JSONObject> boundLicences(JSONObject user) {
		return list(user.optJSONArray("licences"));
	}

	public boolean hasLicence(JSONObject user, String jszh) {
		for (JSONObject o : boundLicences(user)) {
			if (o.optString("jszh").equals(jszh)) return true;
		}
		return false;
	}

	public void bindLicence(JSONObject user, String jszh, String brjszbz) throws Exception {
		if (!hasLicence(user, jszh)) user.getJSONArray("licences").put(new JSONObject().put("jszh", jszh).put("brjszbz", brjszbz));
	}

	// Violations and orders

	public JSONObject violation(String xh) {
		return xh == null ? null : violations.get(xh);
	}

	/** The violations not yet paid or processed that match. */
	public List<JSONObject> openViolations(Predicate<JSONObject> match) {
		List<JSONObject> result = new ArrayList<>();
		for (JSONObject v : violations.values()) {
			if (v.optString("zt").equals("0") && match.test(v)) result.add(v);
		}
		return result;
	}

	public static BigDecimal amount(JSONObject v) {
		return new BigDecimal(v.optString("fkje", "0")).add(new BigDecimal(v.optString("znj", "0")));
	}

	/** A new unpaid order for the violations; only {@link #markPaid} pays it. */
	public JSONObject createOrder(String sjhm, String jkid, List<JSONObject> covered, String zje, String card) throws Exception {
		String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String orderId = now + String.format("%04d", ++orderCount);
		JSONArray xh = new JSONArray();
		for (JSONObject v : covered) xh.put(v.getString("xh"));
		JSONObject order = new JSONObject().put("orderId", orderId).put("tn", now + String.format("%07d", random.nextInt(10000000)))
				.put("sjhm", sjhm).put("jkid", jkid).put("xh", xh).put("zje", zje).put("yhkh", card).put("paid", false)
				.put("cjsj", time(new Date())).put("jksj", "");
		orders.put(orderId, order);
		return order;
	}

	/** The payment's outcome: marks the order paid and its violations settled. */
	public boolean markPaid(String orderId) throws Exception {
		JSONObject order = orders.get(orderId);
		if (order == null) return false;
		order.put("paid", true).put("jksj", time(new Date()));
		JSONArray xh = order.getJSONArray("xh");
		for (int i = 0; i < xh.length(); i++) violations.get(xh.getString(i)).put("zt", "1");
		return true;
	}

	public List<JSONObject> orders(String sjhm) {
		List<JSONObject> result = new ArrayList<>();
		for (JSONObject o : orders.values()) {
			if (o.optString("sjhm").equals(sjhm)) result.add(0, o);
		}
		return result;
	}

	// SMS gateway and captcha

	public String sendSms(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		System.out.println("[SMS gateway] to " + phone + ": 验证码 " + code);
		return code;
	}

	public String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** True, and the code is spent, when it is the one last sent to the phone. */
	public boolean useSms(String phone, String code) {
		if (code == null || !code.equals(smsCodes.get(phone))) return false;
		smsCodes.remove(phone);
		return true;
	}

	/** A new captcha: {token, PNG image in Base64}. */
	public String[] newCaptcha() throws Exception {
		String code = String.format("%04d", random.nextInt(10000));
		String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		captchas.put(token, code);
		return new String[] { token, drawCaptcha(code) };
	}

	public String captchaCode(String token) {
		return captchas.get(token);
	}

	/** True when the code is the one drawn for the token; each token serves once. */
	public boolean useCaptcha(String token, String code) {
		String expected = token == null ? null : captchas.remove(token);
		return expected != null && expected.equals(code);
	}

	// The bits of each digit's seven segments: top, upper right, lower right, bottom, lower left, upper left, middle.
	private static final int[] SEGMENTS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };

	private String drawCaptcha(String code) throws Exception {
		BufferedImage image = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0xF2EFE0));
		g.fillRect(0, 0, 100, 36);
		g.setColor(new Color(0xB8B8C8));
		for (int i = 0; i < 6; i++) g.drawLine(random.nextInt(100), random.nextInt(36), random.nextInt(100), random.nextInt(36));
		g.setColor(new Color(0x1E2A66));
		g.setStroke(new BasicStroke(3));
		for (int i = 0; i < code.length(); i++) {
			int s = SEGMENTS[code.charAt(i) - '0'], x = 10 + i * 22, y = 5 + random.nextInt(5), w = 12, h = 11;
			if ((s & 1) != 0) g.drawLine(x, y, x + w, y);
			if ((s & 2) != 0) g.drawLine(x + w, y, x + w, y + h);
			if ((s & 4) != 0) g.drawLine(x + w, y + h, x + w, y + 2 * h);
			if ((s & 8) != 0) g.drawLine(x, y + 2 * h, x + w, y + 2 * h);
			if ((s & 16) != 0) g.drawLine(x, y + h, x, y + 2 * h);
			if ((s & 32) != 0) g.drawLine(x, y, x, y + h);
			if ((s & 64) != 0) g.drawLine(x, y + h, x + w, y + h);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}

	// What the app sends

	/** The plain text of what the app encrypted with its public key, or null. */
	public String decrypt(String base64) {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	/** Chinese text that the app sends as Base64 of its GBK bytes. */
	public static String gbk(String base64) {
		try {
			return new String(Base64.getDecoder().decode(base64), Charset.forName("GBK"));
		} catch (Exception e) {
			return "";
		}
	}

	static String time(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
