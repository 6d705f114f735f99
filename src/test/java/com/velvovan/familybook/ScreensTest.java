/*
 * Drives the secondary screens end to end through AppHost, checking toasts, the top activity and
 * what AppHost.server stored per endpoint. Each test starts a fresh app process, reaches a
 * logged-in state through StartTest.toMain or AppHost.start, and clicks by visible text or view
 * id. Server answers arrive asynchronously, so results that depend on them go through waitFor.
 * Toasts raised before any request are checked right after the click. The invite test restarts the
 * process between the two accounts.
 */
package com.velvovan.familybook;

import android.widget.TextView;

import com.velvovan.familybook.mvp.ui.activity.InviteMemberActivity;
import com.velvovan.familybook.mvp.ui.activity.JoinLedgerActivity;
import com.velvovan.familybook.mvp.ui.activity.MainActivity;
import com.velvovan.familybook.mvp.ui.activity.TutorialsActivity;
import com.velvovan.familybook.mvp.ui.activity.other.AboutUsActivity;
import com.velvovan.familybook.mvp.ui.activity.other.FeedbackActivity;
import com.velvovan.familybook.mvp.ui.activity.other.UserAgreementActivity;
import com.velvovan.familybook.mvp.ui.activity.user.VipCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens opened from the running app, each doing its job against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Unique per test instance and used as the phone number; it also goes into the feedback text
     * so this run's feedback can be recognized.
     */
    private final String id = "s" + System.nanoTime();

    /**
     * Runs both before and after each test, so no test starts from or leaves behind another test's
     * process.
     */
    @Before
    @After
    public void fresh() throws Exception {
        AppHost.freshProcess();
    }

    /**
     * String.valueOf turns the null Robolectric gives when no toast was shown into "null", so the
     * waitFor lambdas can call startsWith without a NullPointerException.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackRefusedWhenShortThenSent() throws Exception {
        AppHost app = StartTest.toMain(id, "Fen");
        app.click("我的");
        app.click("意见反馈");
        // Three characters, below the ten the app requires.
        app.type(R.id.et_feedback, "太短了");
        app.click("提交");
        assertEquals("反馈内容不能少于10个字", toast());
        assertTrue(app.top() instanceof FeedbackActivity);
        String text = "账本列表能不能按创建时间排序呢 " + id;
        app.type(R.id.et_feedback, text);
        app.click("提交");
        // The send is asynchronous; success closes the screen and returns to Main.
        app.waitFor("the feedback sent", () -> app.top() instanceof MainActivity);
        assertEquals("提交成功", toast());
        // Each call to this path is stored as its form fields, and the newest one is this test's.
        List<Map<String, String>> sent = AppHost.server.stored("Download/AddFeedback");
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals(text, last.get("feedback"));
        assertEquals(id, last.get("userPhone"));

        // Once logged out, the same screen refuses to send, and no new feedback reaches the
        // server.
        app.click("退出登录");
        app.click("确定");
        app.click("意见反馈");
        app.type(R.id.et_feedback, text + "!");
        app.click("提交");
        assertEquals("请先登录", toast());
        assertEquals(sent.size(), AppHost.server.stored("Download/AddFeedback").size());
    }

    @Test
    public void vipPurchaseEndsUnpaid() throws Exception {
        AppHost app = StartTest.toMain(id, "Vic");
        app.click("我的");
        app.click("会员中心");
        app.waitFor("the prices", () -> app.shown().contains("1个月"));
        assertTrue(app.shown().contains("Vic"));
        // The order count is taken after both refusals, so only the next attempt is measured.
        app.click("立即开通");
        assertEquals("请选择价格", toast());
        app.click("1个月");
        app.click("立即开通");
        assertEquals("未安装支付宝或者支付宝版本过低", toast());
        int orders = AppHost.server.stored("home/GetAliPayInfo").size();

        // Registers a package under Alipay's package name with Robolectric's package manager so
        // the app's installation check passes; the payment is then expected to end with a 支付错误
        // toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.eg.android.AlipayGphone"));
        app.click("立即开通");
        app.waitFor("the payment's end", () -> toast().startsWith("支付错误"));
        assertTrue("unpaid keeps the screen", app.top() instanceof VipCenterActivity);
        List<Map<String, String>> sent = AppHost.server.stored("home/GetAliPayInfo");
        assertEquals(orders + 1, sent.size());
        assertEquals(id, sent.get(sent.size() - 1).get("user_phone"));
        // The 1个月 option sends a price of 12.
        assertEquals("12", sent.get(sent.size() - 1).get("price"));
        app.click("《会员服务协议》");
        assertTrue(app.top() instanceof UserAgreementActivity);
        assertTrue(app.shown().contains("会员服务协议"));
    }

    private static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }

    /**
     * The owner creates a book and copies its invite code. A second user is refused a made-up code
     * and joins with the copied one. The owner, now with two members, is offered VIP instead of an
     * invite until the server grants it, and then sees the same code.
     */
    @Test
    public void joinByTheCodeOfTheOwnersInviteThenMoreMembersNeedVip() throws Exception {
        AppHost owner = StartTest.toMain(id, "Own");
        owner.click("添加账本");
        owner.click(R.id.ib_add_book);
        owner.click("家庭账本");
        owner.click("保存");
        owner.waitFor("the book", () -> owner.shown().contains("家庭账本"));
        owner.click("家庭账本");
        owner.click(R.id.cl_member_btn);
        owner.waitFor("the members", () -> owner.shown().contains("邀请成员"));
        owner.click("邀请成员");
        owner.waitFor("the invite", () -> owner.top() instanceof InviteMemberActivity);
        // The invite screen's link text is what the member later types as the code.
        String link = ((TextView) owner.top().findViewById(R.id.tv_invite_link)).getText().toString();
        owner.click("返回");
        owner.click("返回");
        owner.click("返回");
        owner.click("我的");
        owner.click("退出登录");
        owner.click("确定");

        // A fresh process and a new id act as a second user.
        AppHost.freshProcess();
        String member = id + "m";
        AppHost app = AppHost.start(member, "Mem");
        app.click("微信登录");
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
        app.click(R.id.iv_scan_code);
        // An unknown code is refused and the join screen stays open.
        app.type(R.id.et_invite_code, "FB-NOPE00");
        app.click("加入");
        app.waitFor("the refusal", () -> "邀请码无效".equals(toast()));
        assertTrue(app.top() instanceof JoinLedgerActivity);
        app.type(R.id.et_invite_code, link);
        app.click("加入");
        app.waitFor("joined", () -> app.top() instanceof MainActivity);
        assertEquals("加入成功", toast());
        app.click("我的");
        app.waitFor("the joined book", () -> app.shown().contains("家庭账本"));
        app.click("退出登录");
        app.click("确定");

        AppHost.freshProcess();
        AppHost again = AppHost.start(id, "Own");
        again.click("微信登录");
        again.waitFor("the main screen", () -> again.top() instanceof MainActivity);
        again.click("家庭账本");
        again.click(R.id.cl_member_btn);
        again.waitFor("both members", () -> again.shown().contains("Mem"));
        again.click("邀请成员");
        again.waitFor("the VIP offer", () -> again.shown().contains("开通会员"));
        again.click("开通会员");
        assertTrue(again.top() instanceof VipCenterActivity);
        again.click("返回");
        // grantVip changes only the server's record; the next invite request must see it without
        // restarting the app.
        AppHost.server.grantVip(id, 30);
        again.click("邀请成员");
        again.waitFor("the invite for a VIP", () -> again.top() instanceof InviteMemberActivity);
        // The book's code is unchanged from the first invite.
        assertTrue(again.shown().contains(link));
    }

    @Test
    public void tutorialsAndAboutUsShowTheirData() throws Exception {
        AppHost app = StartTest.toMain(id, "Tom");
        app.click("我的");
        app.click("使用教程");
        app.waitFor("the tutorials", () -> app.shown().containsAll(Arrays.asList("如何新建账本", "如何记一笔账")));
        assertTrue(app.top() instanceof TutorialsActivity);
        app.click("返回");
        app.click("关于我们");
        assertTrue(app.top() instanceof AboutUsActivity);
        // The expected version is read from the package manager, so the test follows whatever
        // versionName the build sets.
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertTrue(app.shown().contains("版本 " + version));
    }

    @Test
    public void consentLinksOpenTheAgreements() throws Exception {
        AppHost app = AppHost.start(id, "Uma");
        app.clickLink("《用户协议》");
        assertTrue(app.top() instanceof UserAgreementActivity);
        assertTrue(app.shown().contains("用户协议"));
        app.click("返回");
        app.clickLink("《隐私政策》");
        assertTrue(app.shown().contains("隐私政策"));
        app.click("返回");
        assertTrue("consent is still asked", app.shown().contains("我已阅读并同意《用户协议》和《隐私政策》"));
    }
}
