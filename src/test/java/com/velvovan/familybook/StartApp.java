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
        String user = System.getProperty("start.user", "Alice");
        AppHost app = AppHost.start(user, user);
        report(app, "start");
    }

    private static void report(AppHost app, String name) throws Exception {
        System.out.println("== " + app.top().getClass().getSimpleName() + ": " + String.join(" | ", app.shown()));
        app.screenshot(new File("target/screen-" + name + ".png"));
    }
}
