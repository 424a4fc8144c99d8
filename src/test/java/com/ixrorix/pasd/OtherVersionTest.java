/*
 * Builds screens from other variants of the app directly and walks their sign-in and password
 * paths against the stub server. The login paths must end on HomeTabActivity with the plate stored
 * in the saved user. Sms codes are read back from the stub server to finish the code-based login.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.service.GetPeccancyService;

import stubserver.StubServer;

/** The other versions' screens that nothing opens, started as their code expects. */
public class OtherVersionTest extends ServerTestBase {

	/**
	 * UnPingAnLoginActivity logs in with a plate and car model alone and starts
	 * GetPeccancyService. LoginByNewCarActivity needs a valid phone, a sent code and that exact
	 * code, and the server maps the phone to plate 鲁F34567.
	 */
	@Test
	public void otherVersionsSignIns() throws Exception {
		UnPingAnLoginActivity a = Robolectric.buildActivity(UnPingAnLoginActivity.class).setup().get();
		pick(a, R.id.tv_car_model, R.id.gv_fund_categories, "小型汽车");
		assertEquals("小型汽车", text(a, R.id.tv_car_model));
		a.findViewById(R.id.tv_register).performClick();
		assertEquals(RegisterActivity.class.getName(), started(a).getComponent().getClassName());
		a.findViewById(R.id.tv_forget_pwd).performClick();
		assertEquals(ForgetPasswordActivity.class.getName(), started(a).getComponent().getClassName());
		type(a, R.id.edt_plate, "鲁B23456");
		a.findViewById(R.id.btn_login).performClick();
		next(a, HomeTabActivity.class);
		assertEquals("鲁B23456", UserBean.getUserInfoToPreference(a).getHPHM());
		assertTrue(serviceStarted(GetPeccancyService.class));
		a = Robolectric.buildActivity(UnPingAnLoginActivity.class).setup().get();
		a.findViewById(R.id.btn_back).performClick();
		assertTrue(a.isFinishing());

		LoginByNewCarActivity n = Robolectric.buildActivity(LoginByNewCarActivity.class).setup().get();
		type(n, R.id.edt_phone, "1380000");
		n.findViewById(R.id.btn_send_code).performClick();
		assertEquals("请输入合法的手机号", ((EditText) n.findViewById(R.id.edt_phone)).getError().toString());
		type(n, R.id.edt_phone, "13800000003");
		n.findViewById(R.id.btn_send_code).performClick();
		waitFor(new Condition() {
			public boolean met() {
				return StubServer.smsCode("13800000003") != null;
			}
		});
		// A wrong code gives 验证码错误 and starts nothing; the same button then succeeds with the code
		// the server recorded.
		type(n, R.id.edt_code, "x");
		// The login button has no id lookup here, so it is found by its 登录 text.
		View login = viewWithText(n, "登录");
		login.performClick();
		waitToast("验证码错误");
		assertNull(started(n));
		type(n, R.id.edt_code, StubServer.smsCode("13800000003"));
		login.performClick();
		next(n, HomeTabActivity.class);
		assertEquals("鲁F34567", UserBean.getUserInfoToPreference(n).getHPHM());
	}

	/**
	 * Submitting a phone sends a code and starts a countdown: the button reads 重新发送(N秒) and stays
	 * disabled while the notice is visible.
	 */
	@Test
	public void forgottenPasswordSendsCode() throws Exception {
		ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
		pick(a, R.id.tv_prefix, R.id.option_grid, "京");
		assertEquals("京", text(a, R.id.tv_prefix));
		type(a, R.id.edt_phone, "13800000002");
		a.findViewById(R.id.btn_submit).performClick();
		final Button send = a.submitButton;
		waitFor(new Condition() {
			public boolean met() {
				return send.getText().toString().matches("重新发送\\(\\d+秒\\)") && !send.isEnabled();
			}
		});
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_code_sent).getVisibility());
		assertTrue(StubServer.smsCode("13800000002") != null);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}
}
