/*
 * Walks the app's first-run path and account handling through AppHost, checking visible texts,
 * toasts and the top activity at each step. Each test gets a fresh process before and after it and
 * a new id, so accounts from other tests do not mix in. Restarting mid-test with
 * AppHost.freshProcess and AppHost.start checks what the app keeps between launches. toMain is the
 * shared way into a logged-in Main screen for other tests.
 */
package com.velvovan.familybook;

import com.velvovan.familybook.mvp.ui.activity.MainActivity;
import com.velvovan.familybook.mvp.ui.activity.user.CeShiActivity;
import com.velvovan.familybook.mvp.ui.activity.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import static java.util.Arrays.asList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The start (consent, login, Main with its tabs), refusing consent, logout and logoff, account login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The consent text; clicking it marks agreement before 确定.
     */
    private static final String AGREE = "我已阅读并同意《用户协议》和《隐私政策》";
    private final String id = "u" + System.nanoTime();

    @Before
    @After
    public void fresh() throws Exception {
        AppHost.freshProcess();
    }

    /**
     * Shared with ScreensTest: agrees to consent, logs in with the WeChat button and returns once
     * Main is on top.
     */
    static AppHost toMain(String id, String name) throws Exception {
        AppHost app = AppHost.start(id, name);
        app.click(AGREE);
        app.click("确定");
        app.click("微信登录");
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
        return app;
    }

    @Test
    public void consentThenLoginThenMainShowsTheUsersData() throws Exception {
        AppHost app = AppHost.start(id, "Ann");
        // 确定 before agreeing is refused with a toast, and the consent text stays.
        app.click("确定");
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(app.shown().contains(AGREE));
        app.click(AGREE);
        app.click("确定");
        assertTrue(app.top() instanceof LoginActivity);
        app.click("微信登录");
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
        LocalDate now = LocalDate.now();
        // Main's header shows the current year and the zero-padded month, e.g. March as "03月".
        assertTrue(app.shown().containsAll(asList("添加账本", now.getYear() + "年", String.format("%02d月", now.getMonthValue()))));
        app.click("我的");
        assertTrue(app.shown().containsAll(asList("Ann", id, "暂无账本")));
        app.click("明细");
        app.click("添加账本");
        app.click(R.id.ib_add_book);
        app.click("家庭账本");
        app.click("保存");
        app.waitFor("the new book on Main", () -> app.top() instanceof MainActivity && app.shown().contains("家庭账本"));

        // A new process for the same id: the app must remember consent and login across launches.
        AppHost.freshProcess();
        AppHost again = AppHost.start(id, "Ann");
        assertTrue("a second start skips consent and login", again.top() instanceof MainActivity);
        assertTrue(again.shown().contains("家庭账本"));
        again.click("图表");
        assertTrue(again.shown().contains("支出排行榜"));
        again.click("我的");
        // The new book has no income yet, shown with two decimals.
        assertTrue(again.shown().containsAll(asList("Ann", "家庭账本", "本月收入：0.00")));
    }

    @Test
    public void refusingConsentTwiceClosesTheAppAndStoresNothing() throws Exception {
        AppHost app = AppHost.start(id, "Ben");
        // The first 取消 only shows a second, explaining prompt; the second closes the app, which
        // AppHost.click reports as an AssertionError.
        app.click("取消");
        assertTrue(app.shown().contains("感谢您使用家庭记账本！请您阅读并同意《用户协议》和《隐私政策》后继续使用，否则将无法使用本应用。"));
        AssertionError closed = assertThrows(AssertionError.class, () -> app.click("取消"));
        assertEquals("the app closed its last screen", closed.getMessage());

        // Started again without freshProcess; consent is asked anew, so the refusal stored no
        // agreement.
        AppHost again = AppHost.start(id, "Ben");
        assertTrue("consent is asked again", again.shown().contains(AGREE));
        // Refusing once and then confirming still reaches login.
        again.click("取消");
        again.click("确定");
        assertTrue(again.top() instanceof LoginActivity);
    }

    @Test
    public void logoutThenLogoffRefusesTheOldAccount() throws Exception {
        AppHost app = toMain(id, "Cid");
        app.click("我的");
        app.click("退出登录");
        assertTrue(app.shown().contains("是否退出账号？"));
        app.click("确定");
        List<String> shown = app.shown();
        assertTrue(shown.contains("未登录，点击登录"));
        assertFalse(shown.contains("Cid"));
        app.click("未登录，点击登录");
        app.click("微信登录");
        app.waitFor("back on Main, logged in", () -> app.top() instanceof MainActivity && app.shown().contains("Cid"));

        app.click("注销账号");
        app.click("确定");
        app.waitFor("logged off", () -> app.shown().contains("未登录，点击登录"));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // cameInClear checks that the request did not arrive over plain HTTP.
        assertFalse("the account goes over TLS", AppHost.server.cameInClear("LogOffUser/LogOff.aspx"));
        app.click("未登录，点击登录");
        app.click("微信登录");
        // The logged-off account is offered re-registration; 取消 leaves the user on the login
        // screen.
        app.waitFor("the logged-off notice", () -> app.shown().contains("您的账号已注销，是否重新注册？"));
        app.click("取消");
        assertTrue(app.top() instanceof LoginActivity);
    }

    /**
     * The first account login with an unknown id registers it under the typed name. Later logins
     * check the password, and a wrong one keeps the user on CeShiActivity with 登录失败.
     */
    @Test
    public void accountLoginRegistersThenChecksThePassword() throws Exception {
        AppHost app = AppHost.start(id, "Dee");
        app.click(AGREE);
        app.click("确定");
        app.click("账号密码登录");
        app.type(R.id.et_account, id);
        app.type(R.id.et_user_name, "Dee");
        app.type(R.id.et_password, "secret1");
        app.click("登录");
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
        app.click("我的");
        assertTrue(app.shown().containsAll(asList("Dee", id)));
        assertFalse("credentials go over TLS", AppHost.server.cameInClear("UserCreate/Create.aspx")
                || AppHost.server.cameInClear("UserLogin/Login.aspx"));
        // Every log line under the EasyHttp tag is scanned for the password.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EasyHttp"))
            assertFalse("a release build logs no password: " + item.msg, item.msg.contains("secret1"));
        app.click("退出登录");
        app.click("确定");

        app.click("未登录，点击登录");
        app.click("账号密码登录");
        app.type(R.id.et_account, id);
        app.type(R.id.et_password, "wrong");
        app.click("登录");
        app.waitFor("the refusal", () -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.top() instanceof CeShiActivity);
        app.type(R.id.et_password, "secret1");
        app.click("登录");
        app.waitFor("back on Main", () -> app.top() instanceof MainActivity && app.shown().contains(id));
    }
}
