package com.milevex.weizhang.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.os.Message;

import com.ellalio.library.methods.networking.OnMutual;
import com.milevex.weizhang.StubServerRule;
import com.milevex.weizhang.data.AppPreferences;
import com.milevex.weizhang.entitys.KeyValue;
import com.milevex.weizhang.entitys.VerifBeen;
import com.milevex.weizhang.entitys.Violation;
import com.milevex.weizhang.update.ParamEncoder;
import com.milevex.weizhang.update.SignUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeizhangApiTest {

	@Rule
	public StubServerRule server = new StubServerRule();

	private final Context context = RuntimeEnvironment.getApplication();
	private final WeizhangApi api = new WeizhangApi();

	@Test
	public void registersWithTheSmsCodeThenLogsIn() throws Throwable {
		String phone = "13700137000";
		assertEquals(OnMutual.SUCCESS, api.requestSmsCode(context, phone).what);
		Message registered = api.registerAccount(context, phone, ParamEncoder.encode("pass1234"), server.smsCode(phone));
		assertEquals(registered.obj + "", OnMutual.SUCCESS, registered.what);

		Message login = api.login(context, phone, ParamEncoder.encode("pass1234"));
		assertEquals(login.obj + "", OnMutual.SUCCESS, login.what);
		assertEquals(phone, AppPreferences.getInstance(context).getUsername());
	}

	@Test
	public void aWrongPasswordIsRefusedWithTheServersMessage() {
		Message login = api.login(context, "13800138000", ParamEncoder.encode("654321"));
		assertEquals(OnMutual.SERVICE_ERROR, login.what);
		assertEquals("手机号或密码错误", login.obj);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void theCaptchaCheckedCarQueryGivesTheCarsOpenViolations() throws Throwable {
		String token = ((KeyValue) api.requestVerifCode(context).obj).getValue();
		// As IllegalSearchHandler passes them: the typed code, then the captcha's token.
		Message found = api.queryViolationByCar(context, "13800138000", "430102198501011234", "湘A12345", "02", "A12345",
				server.captchaCode(token), token);
		assertEquals(found.obj + "", OnMutual.SUCCESS, found.what);
		Violation outOfProvince = null;
		for (VerifBeen been : (List<VerifBeen>) found.obj) {
			Violation v = been.getViolation();
			assertEquals("湘A12345", v.getPlate());
			assertFalse("1005 is settled", v.getRecordNumber().equals("1005"));
			if (v.getRecordNumber().equals("1004")) outOfProvince = v;
		}
		assertNotNull(outOfProvince);
		assertEquals("100", outOfProvince.getFine());
		assertEquals("0", outOfProvince.getSurcharge());
		assertEquals("440300", outOfProvince.getAreaCode());
		assertEquals("2023-12-01 09:00:00", outOfProvince.getTime());

		String next = ((KeyValue) api.requestVerifCode(context).obj).getValue();
		Message refused = api.queryViolationByCar(context, "13800138000", "430102198501011234", "湘A12345", "02", "A12345",
				server.captchaCode(next) + "1", next);
		assertEquals(OnMutual.SERVICE_ERROR, refused.what);
		assertEquals("验证码错误", refused.obj);
	}

	@Test
	public void aRequestWhoseSignDoesNotMatchIsRefused() {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		params.put("accessid", 39001);
		params.put("sjhm", "13800138000");
		Map signed = SignUtil.sign(params);
		signed.put("sjhm", "13900139000");
		Message msg = new ApiClient().post(context, "http://service.example:9511/HnjhCjWebservice/toMyInfoAction", signed, null);
		api.handleResponse(msg, new MyInfoParser(api));
		assertEquals(OnMutual.SERVICE_ERROR, msg.what);
		assertEquals("签名错误", msg.obj);
	}
}
