/*
 * Checks HttpModule against the stub server. A login with the issued code lets a token-guarded
 * call return the caller's own data, any other code gets 500, and a token the server never issued
 * gets 8001.
 */
package com.prinevia.dept.http;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.prinevia.dept.TestSupport;
import com.prinevia.dept.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpModuleTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void codeThenLoginThenTokenGuardedCall() {
        TestSupport.loginAs("13800000001");

        BaseResponse info = TestSupport.call(HttpModule.getInstance().getUserInfo(), "getUserInfo");

        assertEquals(200, info.getCode());
        // getData is a JSON string, parsed here into UserInfoBean.
        assertEquals("13800000001", new Gson().fromJson(info.getData(), UserInfoBean.class).getPhone());
    }

    @Test
    public void wrongCodeIsRefused() {
        TestSupport.call(HttpModule.getInstance().sendCode("0", "13800000002"), "sendCode");
        // Picks whichever of two fixed codes differs from the issued one, so the login is wrong
        // whatever code the server chose.
        String wrong = "000000".equals(StubServer.lastCode("13800000002")) ? "111111" : "000000";

        BaseResponse login = TestSupport.call(HttpModule.getInstance().login(wrong, "13800000002", "1", ""), "login");

        assertEquals(500, login.getCode());
        assertEquals("验证码错误", login.getData());
    }

    @Test
    public void unknownTokenGets8001() {
        // HttpModule sends the token stored in SPUtils, so a value the server never issued
        // exercises the rejection path.
        SPUtils.getInstance().put("token", "no-such-token");

        assertEquals(8001, TestSupport.call(HttpModule.getInstance().debtList(), "debtList").getCode());
    }
}
