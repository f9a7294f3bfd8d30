/*
 * Wraps each remote endpoint in one method that builds a sorted parameter map, passes it through
 * SignUtil.sign, posts it with a new ApiClient and hands the returned Message to the inherited
 * handleResponse with a parser for that endpoint. Every map starts with the same accessid value.
 * Some methods fix their own jkid, while others take it from the caller. Some free-text arguments,
 * such as names and plates, are encoded as GBK bytes and then as Base64. The class has no fields,
 * so calls share no state, and each caller reads the outcome from the Message's what, arg1 and
 * obj.
 */
package com.milevex.weizhang.api;

import android.content.Context;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

import com.milevex.weizhang.update.SignUtil;

import org.apache.commons.codec.binary.Base64;

public class WeizhangApi extends BaseApi {

	/**
	 * This is one of four methods here that send nothing but accessid. The others are getBanner,
	 * getSystemInfo and getVersion.
	 */
	public Message requestVerifCode(Context context) {
		// A TreeMap keeps its keys in ascending String order, so the order of the put calls does
		// not change the order in which sign and post see the keys.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		// accessid is put as an Integer while the other values are Strings, which is why the map
		// is typed Object.
		params.put("accessid", 39001);

		// The untyped Map from sign goes straight to post. Every method here passes null as post's
		// fourth argument.
		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		// post returns the Message directly, so this method returns only after that call does.
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/getVerifCodeAction", signedParams, null);
		// handleResponse changes msg in place and the same object is returned. On success its obj
		// holds the parser's KeyValue, not the raw reply text.
		handleResponse(msg, new VerifCodeParser(this));
		return msg;
	}

	public Message requestSmsCode(Context context, String phone) {
		// Besides accessid, only the phone is sent, as sjhm. requestForgotPasswordCode, getMyInfo
		// and isOneselfLicense send the same two keys to their own endpoints.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toHqyzmAction", signedParams, null);
		handleResponse(msg, new SmsCodeParser(this));
		return msg;
	}

	public Message login(Context context, String phone, String psw) {
		// The password goes out under the key password exactly as passed in, with no change made
		// in this method.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		params.put("password", psw);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toLoginAction", signedParams, null);
		// SaveUserParser is the only parser in this class that is also given the Context.
		handleResponse(msg, new SaveUserParser(this, context));
		return msg;
	}

	/**
	 * 注册
	 */
	public Message registerAccount(Context context, String phone, String psw, String yzm) {
		// phone, psw and yzm are sent as sjhm, password and dxyzm. changePassword sends the same
		// three keys to a different endpoint with its own parser.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		params.put("password", psw);
		params.put("dxyzm", yzm);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toCjRegisterAction", signedParams, null);
		handleResponse(msg, new RegisterParser(this));
		return msg;
	}

	/**
	 * 按绑定车辆查询违章
	 */
	public Message queryViolationByBindCar(Context context, String jkid,
			String phone, String jszh, String cxbz) {
		// jkid and cxbz come from the caller and are sent unchanged. In the map they sort as
		// accessid, cxbz, jkid, jszh, sjhm.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("jkid", jkid);
		params.put("sjhm", phone);
		params.put("jszh", jszh);
		params.put("cxbz", cxbz);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toQueryViolationByBindCarAction", signedParams,
				null);
		handleResponse(msg, new BindCarViolationParser(this));
		return msg;
	}

	/**
	 * 按 jdsbh 查询违章
	 */
	public Message queryViolationByJdsbh(Context context, String phone,
			String randomCode, String token, String jdsbh, String jkid) {
		// randomCode is sent under the key randCode, the same key queryViolationByCar uses next to
		// token. Sorted, the keys run accessid, jdsbh, jkid, randCode, sjhm, token.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		params.put("randCode", randomCode);
		params.put("token", token);
		params.put("jdsbh", jdsbh);
		params.put("jkid", jkid);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toQueryViolationByJdsbhAction", signedParams,
				null);
		handleResponse(msg, new JdsbhViolationParser(this));
		return msg;
	}

	/**
	 * 绑定证件
	 */
	public Message bindLicense(Context context, String jkid,
			String jszh, String bankCard, String smsCode,
			String cardHolder, String phone) {
		// bankCard is sent as yhkh and smsCode as dxyzm. Only the card holder's name is encoded.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("jkid", jkid);
		params.put("jszh", jszh);
		params.put("yhkh", bankCard);
		params.put("dxyzm", smsCode);
		// cardHolder must not be null, because getBytes is called on it and only
		// UnsupportedEncodingException is caught. A two-character Chinese name gives four GBK
		// bytes before Base64.
		try {
			params.put("zsxm", Base64.encodeBase64String((cardHolder)
					.getBytes("GBK")));
		} catch (UnsupportedEncodingException e) {
			// If the runtime has no GBK charset, the trace is printed and zsxm is left out of the
			// map. The request is still signed and sent without it.
			e.printStackTrace();
		}
		params.put("sjhm", phone);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toBindLicenseAction", signedParams,
				null);
		handleResponse(msg, new MessageTextParser(this));
		return msg;
	}

	/**
	 * 按车辆查询违章
	 */
	public Message queryViolationByCar(Context context, String phone,
			String jsz, String plate, String platetype, String engine,
			String randomCode, String token) {
		// Only the plate is encoded. jsz, platetype and engine go out as plain strings under jszh,
		// hpzl and fdjh.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		params.put("jszh", jsz);
		try {
			// plate must not be null, for the same reason as in bindLicense. A GBK failure leaves
			// hphm out, and the request still goes ahead.
			params.put("hphm", Base64.encodeBase64String((plate).getBytes("GBK")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("hpzl", platetype);
		params.put("fdjh", engine);
		params.put("randCode", randomCode);
		params.put("token", token);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toQueryVioltionByCarAction",
				signedParams, null);
		handleResponse(msg, new CarViolationParser(this));
		return msg;
	}

	/**
	 * Sends identity, vehicle, password and jkid values together in one request. The reply is read
	 * by MessageParser, a different parser from MessageTextParser, which bindLicense uses.
	 */
	public Message checkIsOnselfCar(Context context, String name,
			String phone, String jsz, String hphm, String hpzl, String fdjh,
			String jszbz, String psw, String jkid) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		// All three encodings share one try block. If the first getBytes threw, none of zsxm, hphm
		// or jszsfbz would be put, while the plain keys below would still be added.
		try {
			params.put("zsxm", Base64.encodeBase64String((name).getBytes("GBK")));
			params.put("hphm",
					Base64.encodeBase64String((hphm).getBytes("GBK")));
			// The jszbz argument is sent under the key jszsfbz here, whereas unionPayViolation
			// sends its jszbz argument under jszbz.
			params.put("jszsfbz",
					Base64.encodeBase64String((jszbz).getBytes("GBK")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("sjhm", phone);
		params.put("jszh", jsz);
		params.put("hpzl", hpzl);
		params.put("fdjh", fdjh);
		params.put("password", psw);
		params.put("jkid", jkid);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toCheckIsOnselftCar",
				signedParams, null);
		handleResponse(msg, new MessageParser(this));
		return msg;
	}

	/**
	 * 支付
	 */
	public Message payViolation(Context context, String id, String jf,
			String fk, String znj, String name, String zt, String sl,
			String zje, String phone, String wfjszh, String jdsbh, String yhkh) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		// id is sent as xh, jf as wfjfs and fk as fkje. All amounts are Strings passed through
		// without checks or arithmetic, so zje is sent as given and is not worked out from fk and
		// znj here.
		params.put("xh", id);
		// jkid is fixed here instead of coming from the caller. unionPayViolation fixes 00W07 and
		// otherwise sends these same keys plus dqjszh and jszbz.
		params.put("jkid", "00W06");
		params.put("wfjfs", jf);
		params.put("fkje", fk);
		params.put("znj", znj);
		try {
			// Only the party name, sent as dsr, is encoded. name must not be null.
			params.put("dsr", Base64.encodeBase64String((name).getBytes("GBK")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("zt", zt);
		params.put("sl", sl);
		params.put("zje", zje);
		params.put("sjhm", phone);
		params.put("wfjszh", wfjszh);
		params.put("jdsbh", jdsbh);
		params.put("yhkh", yhkh);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toUnionImrulingPayReqAction", signedParams,
				null);
		handleResponse(msg, new PayOrderParser(this));
		return msg;
	}

	/**
	 * 银联支付
	 */
	public Message unionPayViolation(Context context, String id, String jf,
			String fk, String znj, String name, String zt, String sl,
			String zje, String phone, String wfjszh, String jdsbh,
			String jszh, String jszbz, String yhkh) {
		// This builds the same map as payViolation, except for its own fixed jkid and the two
		// extra keys below.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("xh", id);
		params.put("jkid", "00W07");
		params.put("wfjfs", jf);
		params.put("fkje", fk);
		params.put("znj", znj);
		try {
			params.put("dsr", Base64.encodeBase64String((name).getBytes("GBK")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("zt", zt);
		params.put("sl", sl);
		params.put("zje", zje);
		params.put("sjhm", phone);
		params.put("wfjszh", wfjszh);
		params.put("jdsbh", jdsbh);
		// wfjszh and jszh are separate arguments, and jszh goes out under dqjszh.
		params.put("dqjszh", jszh);
		params.put("jszbz", jszbz);
		params.put("yhkh", yhkh);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/UnionRulingPayReqAction",
				signedParams, null);
		// The reply is read by UnionPayOrderParser, not PayOrderParser.
		handleResponse(msg, new UnionPayOrderParser(this));
		return msg;
	}

	public Message getBanner(Context context) {
		// Only accessid is sent, and BannerParser builds the result.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/getLbtAction", signedParams, null);
		handleResponse(msg, new BannerParser(this));
		return msg;
	}

	/**
	 * 我的信息
	 */
	public Message getMyInfo(Context context, String phone) {
		// The reply is read by MyInfoParser.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toMyInfoAction", signedParams,
				null);
		handleResponse(msg, new MyInfoParser(this));
		return msg;
	}

	/**
	 * 证件列表
	 */
	public Message getLicenseList(Context context, String jkid, String phone) {
		// jkid comes from the caller here, while queryOrderStatus, queryBindCar and both payment
		// methods fix their own.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("jkid", jkid);
		params.put("sjhm", phone);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/getQueryLicenseListAction", signedParams, null);
		handleResponse(msg, new LicenseListParser(this));
		return msg;
	}

	/**
	 * 修改密码
	 */
	public Message changePassword(Context context, String phone, String psw,
			String yzm) {
		// This uses the same key set as registerAccount, and ChangePasswordParser reads the reply.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		params.put("password", psw);
		params.put("dxyzm", yzm);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toCjXgmmAction", signedParams,
				null);
		handleResponse(msg, new ChangePasswordParser(this));
		return msg;
	}

	/**
	 * 系统信息
	 */
	public Message getSystemInfo(Context context) {
		// Only accessid is sent. TitleParser turns the reply into the result.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toGetXitongInfoAction", signedParams,
				null);
		handleResponse(msg, new TitleParser(this));
		return msg;
	}

	/**
	 * 忘记密码，获取验证码
	 */
	public Message requestForgotPasswordCode(Context context, String phone) {
		// This builds the same two-key map as requestSmsCode but posts it to a separate endpoint
		// with ForgotPasswordCodeParser.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toWjmmHqyzm", signedParams,
				null);
		handleResponse(msg, new ForgotPasswordCodeParser(this));
		return msg;
	}

	/**
	 * 查询订单状态
	 */
	public Message queryOrderStatus(Context context, String phone,
			String orderid) {
		// jkid is fixed to 00Q01, and orderid goes out under the camel-case key orderId. String
		// order puts it between jkid and sjhm.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("jkid", "00Q01");
		params.put("sjhm", phone);
		params.put("orderId", orderid);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toQueryOrderStatusAction", signedParams,
				null);
		handleResponse(msg, new OrderStatusParser(this));
		return msg;
	}

	/**
	 * Sends the caller's jkid with phone and jszh, and LicenseParser reads the reply.
	 */
	public Message queryLicense(Context context, String jkid, String phone,
			String jszh) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("jkid", jkid);
		params.put("sjhm", phone);
		params.put("jszh", jszh);

		Map signedParams = SignUtil.sign(params);

		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toQueryLicenseAction", signedParams,
				null);
		handleResponse(msg, new LicenseParser(this));
		return msg;
	}

	/**
	 * 获取版本号
	 */
	public Message getVersion(Context context) {
		// Only accessid is sent, and VersionParser builds the result.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		
		Map signedParams = SignUtil.sign(params);
		
		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toGetVersionAvtion", signedParams,
				null);
		handleResponse(msg, new VersionParser(this));
		return msg;
	}

	/**
	 * 查询是否有绑定信息
	 */
	public Message queryBindCar(Context context, String phone) {
		// jkid is fixed to 00Q06, so the caller supplies only the phone.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		params.put("jkid", "00Q06");
		
		Map signedParams = SignUtil.sign(params);
		
		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toQueryBindCarAction", signedParams,
				null);
		handleResponse(msg, new BindCarParser(this));
		return msg;
	}

	/**
	 * 获取订单列表
	 */
	public Message getOrderList(Context context, String jkid, String phone, String index) {
		// index is a String sent as currentPage. No paging arithmetic is done here, so the caller
		// picks the page value.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("jkid", jkid);
		params.put("sjhm", phone);
		params.put("currentPage", index);
		
		Map signedParams = SignUtil.sign(params);
		
		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toOrderAction", signedParams,
				null);
		handleResponse(msg, new OrderListParser(this));
		return msg;
	}

	/**
	 * 查询是否本人证件
	 */
	public Message isOneselfLicense(Context context, String phone) {
		// This builds the same accessid and sjhm map as getMyInfo, but its reply goes to
		// OneselfLicenseParser.
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		Map signedParams = SignUtil.sign(params);
		
		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toIsOneselfLicenseAction", signedParams,
				null);
		handleResponse(msg, new OneselfLicenseParser(this));
		return msg;
	}
	
	/**
	 * ownerName goes out as plain text under yhmc, unlike the names in bindLicense and
	 * checkIsOnselfCar, which are GBK and Base64 encoded. getViolationDetail sends the same sjhm,
	 * jszh and yhmc keys to another endpoint.
	 */
	public Message getWzJszCl(Context context, String phone, String license, String ownerName) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		params.put("jszh", license);
		params.put("yhmc", ownerName);
		Map signedParams = SignUtil.sign(params);
		
		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toGetWzJszClAction", signedParams,
				null);
		handleResponse(msg, new WzJszClParser(this));
		return msg;
	}
	
	/**
	 * id is sent as xh, the same key the payment methods use for their id argument.
	 */
	public Message queryProcessing(Context context, String phone, String jszh, String id) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		params.put("jszh", jszh);
		params.put("xh", id);
		Map signedParams = SignUtil.sign(params);
		
		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/JgclAction", signedParams,
				null);
		handleResponse(msg, new ProcessingMessageParser(this));
		return msg;
	}
	
	/**
	 * Only the endpoint and the parser differ from getWzJszCl. Here ViolationInfoParser reads the
	 * reply.
	 */
	public Message getViolationDetail(Context context, String phone,
			String jsz, String ownerName) {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", phone);
		params.put("jszh", jsz);
		params.put("yhmc", ownerName);
		Map signedParams = SignUtil.sign(params);
		
		ApiClient client = new ApiClient();
		Message msg = client.post(context, "https://service.example:9511/HnjhCjWebservice/toGetWzxxAction", signedParams,
				null);
		handleResponse(msg, new ViolationInfoParser(this));
		return msg;
	}
	
}
