package com.obretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.webservice.SystemService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendStub.start();
	}

	@Test
	public void loginFillsUserInfo() {
		Context context = RuntimeEnvironment.getApplication();
		Message msg = new SystemService().login(context, 1, "13800000001", "123456");
		assertEquals(1, msg.arg1);
		assertEquals("老张", PubUserInfo.getInstance().getUserInfo().getNickname());
		assertTrue(PrefUtils.getInstance(context).isLogin());
		assertEquals("江苏省南京市玄武区", PrefUtils.getInstance(context).getFulladdress());
	}
}
