package com.velvovan.familybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.database.DaoManager;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.mvp.model.entity.DaoMaster;
import com.velvovan.familybook.mvp.ui.activity.StartPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.BookServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a user does, under Robolectric, and plays the system's part: it starts the activities that
 * the app asks for, finishes them, hands results back, and shows what the screen holds.
 */
public final class AppHost {
    /**
     * Started on the first start() and shared by every later test in the same JVM, so accounts
     * from earlier tests stay on it.
     */
    public static BookServer server;
    /**
     * Kept in step with stack: the same index holds that activity's request code, and -1 means it
     * was started without asking for a result.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();

    /** The server stand-in with its settings, the sign-in account, ARouter's routes, then the launcher activity. */
    public static AppHost start(String userId, String userName) throws Exception {
        // Static state is cleared first, then providers are created as a process start would, and
        // only then are ARouter and the launcher set up, since both rely on a ready application.
        freshProcess();
        startProviders();
        if (server == null) server = BookServer.start();
        // The tests change these properties again before each login to pick the account.
        System.setProperty("signin.userId", userId);
        System.setProperty("signin.userName", userName);
        System.setProperty("signin.userIcon", "http://img.example/" + userId + ".png");
        giveRoutes(RuntimeEnvironment.getApplication());
        AppHost host = new AppHost();
        // The launcher was not started for a result, so its finish hands nothing back.
        host.push(Robolectric.buildActivity(StartPageActivity.class).setup(), -1);
        host.settle();
        return host;
    }

    /** On a device ARouter finds its generated route classes by scanning the dex files; here the host names them. */
    private static void giveRoutes(Context context) throws Exception {
        String routes = "com.alibaba.android.arouter.routes.";
        // The set drops a name listed twice. The loop adds every generated route class found in
        // the build output.
        Set<String> names = new HashSet<>(Arrays.asList(routes + "ARouter$$Root$$arouterapi", routes + "ARouter$$Providers$$arouterapi"));
        for (String f : new File("target/classes/com/alibaba/android/arouter/routes").list()) names.add(routes + f.replace(".class", ""));
        android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // ARouter takes the cached ROUTER_MAP instead of scanning when the stored version name and
        // code match the package's. commit() writes synchronously, so the cache is in place before
        // init reads it.
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", names).putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode).commit();
        // newFixedThreadPool returns a ThreadPoolExecutor, so the cast holds.
        LogisticsCenter.init(context, (ThreadPoolExecutor) Executors.newFixedThreadPool(1));
        // afterInit is private in ARouter's internal launcher and is reached by reflection to
        // finish the setup that follows init.
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void push(ActivityController<? extends Activity> c, int requestCode) {
        stack.add(c);
        requestCodes.add(requestCode);
    }

    /** Runs the main thread and the system's part until the app is quiet. */
    public void settle() {
        // The app counts as quiet once 400 ms pass with no activity started or finished. Every
        // change restarts that window, and each turn runs 50 ms of main-looper time.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Pagers are scrolled before step() so a screen looks settled before its activities
            // are checked.
            frame(top().getWindow().getDecorView());
            if (step()) quietSince = System.currentTimeMillis();
            else sleep(20);
        }
    }

    /** A pager scrolls to its page on the frames the screen draws; nothing draws here, so the host runs that step. */
    private static void frame(View v) {
        if (v instanceof ViewPager) v.computeScroll();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    /** Settles until the condition holds, or fails after ten seconds. */
    public void waitFor(String what, BooleanSupplier condition) {
        // On timeout the error lists the shown texts, so a failure shows what the screen held
        // instead.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; shown: " + shown());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            step();
            sleep(20);
        }
        // The condition can hold while the screen is still changing; settle lets it finish.
        settle();
    }

    private boolean step() {
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        // Robolectric records a plain startActivity here too, with request code -1, so every start
        // passes through this loop.
        while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            Intent intent = next.intent;
            // An intent with no component, such as a chooser, is left for the test to inspect and
            // is not started.
            if (intent.getComponent() == null) continue; // share sheets and other outside apps
            try {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The old top is paused and stopped before the new one is built, in the order the
                // system uses.
                stack.get(stack.size() - 1).pause().stop();
                push(Robolectric.buildActivity(cls, intent).setup(), next.requestCode);
                changed = true;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        // Walking from the top down keeps the lower indices valid while entries are removed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing() && !c.get().isDestroyed()) continue;
            boolean wasTop = i == stack.size() - 1;
            int code = requestCodes.remove(i);
            stack.remove(i);
            // An activity that called finish() but is not yet destroyed gets the rest of its
            // teardown here.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
            changed = true;
            // Only the removal of the top screen brings the one below back; removing a lower
            // screen leaves the top as it is.
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                // Restart, then the result, then resume: onActivityResult arrives before onResume,
                // as on a device.
                back.restart();
                if (code >= 0)
                    shadowOf(back.get()).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                back.resume();
            }
        }
        // A test that closes every screen fails here rather than failing later on an empty stack.
        if (stack.isEmpty()) throw new AssertionError("the app closed its last screen");
        return changed;
    }

    /** The texts the screen shows: the top activity, then any dialog on it. */
    public List<String> shown() {
        List<String> out = new ArrayList<>();
        texts(top().getWindow().getDecorView(), out);
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) texts(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        // A hidden view or an off-screen pager page is skipped together with all of its children.
        if (!v.isShown() || offScreenPage(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** A pager's neighbour pages are laid out beside the screen: a user does not see them. */
    private static boolean offScreenPage(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        // Off screen means lying wholly right of the root's width or wholly left of x = 0; a page
        // that shows in part counts as shown.
        return xy[0] >= v.getRootView().getWidth() || xy[0] + v.getWidth() <= 0;
    }

    /** Clicks the shown view with this text (in a dialog first), as a finger would. */
    public void click(String text) {
        View v = findShown(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** What a finger can reach: the shown dialogs, newest first, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Inserting at 0 reverses the order, so the last dialog in the list is searched first.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View findShown(String text) {
        for (View root : roots()) {
            View v = find(root, text);
            if (v != null) return v;
        }
        throw new AssertionError("nothing shows \"" + text + "\"; shown: " + shown());
    }

    private static View find(View v, String text) {
        if (!v.isShown() || offScreenPage(v)) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Saves what the top activity shows as a PNG. */
    public void screenshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a view not yet laid out can have.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the caller can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the link span with this text inside a shown text (in a dialog first). */
    public void clickLink(String text) {
        for (View root : roots())
            if (link(root, text)) {
                settle();
                return;
            }
        throw new AssertionError("no link \"" + text + "\"; shown: " + shown());
    }

    private static boolean link(View v, String text) {
        if (!v.isShown()) return false;
        // Views that are not text views match nothing but are still searched through their
        // children.
        CharSequence t = v instanceof TextView ? ((TextView) v).getText() : "";
        int at = t.toString().indexOf(text);
        if (at >= 0 && t instanceof Spanned)
            for (ClickableSpan span : ((Spanned) t).getSpans(at, at + text.length(), ClickableSpan.class)) {
                span.onClick(v);
                return true;
            }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (link(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** A new process: Robolectric keeps the app's own static fields from test to test, a device starts them empty. */
    public static void freshProcess() throws Exception {
        CurUserHandler.setCurUserInfo(null);
        AppLifecyclesImpl.sCurShowBookId = -1;
        for (String name : new String[]{"daoSession", "daoMaster"}) {
            Field f = DaoManager.class.getDeclaredField(name);
            f.setAccessible(true);
            // The open database is closed before the field is cleared, so the next test opens it
            // afresh.
            if (f.get(null) instanceof DaoMaster) ((DaoMaster) f.get(null)).getDatabase().close();
            f.set(null, null);
        }
        // FileProvider caches the folder paths of each authority; left in place, the cache would
        // keep the last test's folders.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache"); // paths of the last app's folders
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** The shown view with this id, in a dialog first, then the top activity. */
    public View view(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            // A match that is not shown does not end the search; the next root is tried.
            if (v != null && v.isShown()) return v;
        }
        throw new AssertionError("no shown view with id " + id + "; shown: " + shown());
    }

    /** Clicks the shown view with this id. */
    public void click(int id) {
        view(id).performClick();
        settle();
    }

    /** Types text into the shown field with this id. */
    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        settle();
    }

    /** Clicks the shown view with this text inside the given view, e.g. one page of a pager. */
    public void clickIn(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing in " + root + " shows \"" + text + "\"; shown: " + shown());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Long-presses the shown view with this text (in a dialog first), as a finger would; returns the view pressed. */
    public View longClick(String text) {
        View v = findShown(text);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        settle();
        return v;
    }

    /** The texts shown inside the given view, in screen order. */
    public List<String> shownIn(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    /** The system creates the manifest's content providers when the app's process starts; Robolectric leaves it to the host. */
    public static void startProviders() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS is needed, or the providers array is not filled. Each provider is created
        // with its manifest entry, as the system does.
        for (android.content.pm.ProviderInfo p : c.getPackageManager().getPackageInfo(c.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
    }

    /** The system's permission prompt: the user allows what the top activity asked for last. */
    public void allowPermissions() {
        ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        // An array of zeros means every permission was granted, since PERMISSION_GRANTED is 0.
        top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        settle();
    }

    /** The system rebuilds the top screen from its saved state, as on a rotation. */
    public void recreate() {
        // Only the top activity is rebuilt; the screens below keep their state.
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** Clicks the view with this text inside the shown view with the given id, e.g. a row of one list. */
    public void clickIn(int parentId, String text) {
        clickIn(view(parentId), text);
    }
}
