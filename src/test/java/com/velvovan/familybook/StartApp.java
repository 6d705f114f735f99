package com.velvovan.familybook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (build/start.sh): starts the app under Robolectric against the server stand-in, signs in with
 * the account given as -Dstart.user, prints what each screen shows and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The one value serves as both the account id and the user name; it defaults to Alice.
        String user = System.getProperty("start.user", "Alice");
        AppHost app = AppHost.start(user, user);
        report(app, "consent");
        app.click("我已阅读并同意《用户协议》和《隐私政策》");
        app.click("确定");
        report(app, "login");
        app.click("微信登录");
        app.waitFor("the main screen", () -> app.top() instanceof com.velvovan.familybook.mvp.ui.activity.MainActivity);
        report(app, "main");
        // Only an account without a book shows 添加账本 on Main.
        if (app.shown().contains("添加账本")) { // a new account: make its first book, as a user would
            app.click("添加账本");
            app.click(R.id.ib_add_book);
            app.click("家庭账本");
            app.click("保存");
            app.waitFor("the new book on Main", () -> app.shown().contains("家庭账本"));
        }
        // 明细 comes last, so the run ends back on the first tab.
        for (String tab : new String[]{"图表", "预算", "我的", "明细"}) {
            app.click(tab);
            report(app, tab);
        }
    }

    private static void report(AppHost app, String name) throws Exception {
        System.out.println("== " + app.top().getClass().getSimpleName() + ": " + String.join(" | ", app.shown()));
        // The path is relative to the working directory, and each run overwrites the files.
        app.screenshot(new File("target/screen-" + name + ".png"));
    }
}
