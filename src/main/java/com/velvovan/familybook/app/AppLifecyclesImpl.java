/*
 * Sets up process-wide libraries when the application starts and releases some of them at
 * termination, through the arms framework's AppLifecycles hooks. onCreate stores the Application
 * in a static field, initializes routing, toasts and helper libraries, and installs a global
 * RxJava error handler. Only when the stored first-open flag reads false does it grant the MobSDK
 * policy result, start MobSDK and analytics, and exempt a list of ad and download-library
 * activities from AutoSize screen adaptation. initUmeng adds a second gate on its own preference
 * flag before it configures analytics and hooks page tracking into every activity.
 */
package com.velvovan.familybook.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.android.openliveplugin.stub.activity.StubActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.hjq.toast.ToastUtils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.cytero.common_help_library.base.BaseInit;
import com.mob.MobSDK;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.velvovan.familybook.app.constants.BaseConstants;
import com.velvovan.familybook.mvp.model.entity.BaseSharedPreference;
import com.velvovan.cytero_utils_library.KbBase;
import com.velvovan.cytero_utils_library.KbSPUtilNew;

import io.reactivex.plugins.RxJavaPlugins;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptManager;

import timber.log.Timber;

public class AppLifecyclesImpl implements AppLifecycles {

    /**
     * Process-wide static that starts at -1; nothing in this file writes it.
     */
    public static long sCurShowBookId = -1;

    /**
     * Null before onCreate runs and again after onTerminate, so any static access outside that
     * window sees null.
     */
    public static Application sApplication;

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {

        BaseSharedPreference firstOpenSp = new BaseSharedPreference(application, "isFalseOpen" );

        // A missing key yields true, so a fresh install skips the whole SDK block below; the block
        // only runs once false has been stored under this key.
        boolean isFirstOpen = firstOpenSp.getBoolean("isFalseOpen",  true );

        sApplication = application;

        KbBase.init(application);

        ARouter.init(application);

        ToastUtils.init(application);

        BaseInit.init(application);


        // RxJava by default sends undeliverable errors to the thread's uncaught-exception handler,
        // which can crash the app; this handler only logs them at debug level.
        RxJavaPlugins.setErrorHandler(throwable -> {
            Timber.tag("全局").d(throwable);
        });

        //是否同意隐私政策
        if (!isFirstOpen) {
            //同意隐私协议后调用
            MobSDK.submitPolicyGrantResult(true);

            // Runs only after the grant result has been submitted on the line above.
            MobSDK.init(application);

            // initUmeng applies its own first-open check against a different preference store, so
            // passing the gate here does not guarantee analytics start.
            initUmeng(application);


            // Activity classes added to this manager are left at their own sizing by AutoSize
            // instead of being rescaled.
            ExternalAdaptManager externalCancelAdapt = AutoSizeConfig.getInstance().getExternalAdaptManager();
            externalCancelAdapt.addCancelAdaptOfActivity(StubActivity.class);

            externalCancelAdapt.addCancelAdaptOfActivity(Stub_SingleTask_Activity.class);
            externalCancelAdapt.addCancelAdaptOfActivity(Stub_SingleTask_Activity_T.class);
            externalCancelAdapt.addCancelAdaptOfActivity(Stub_Standard_Activity.class);
            externalCancelAdapt.addCancelAdaptOfActivity(Stub_Standard_Activity_T.class);
            externalCancelAdapt.addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity.class);
            externalCancelAdapt.addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity.class);

            //APP下载
            externalCancelAdapt.addCancelAdaptOfActivity(AppPrivacyPolicyActivity.class);
            externalCancelAdapt.addCancelAdaptOfActivity(AppDetailInfoActivity.class);
            externalCancelAdapt.addCancelAdaptOfActivity(AppDetailInfoActivity.class);

            externalCancelAdapt.addCancelAdaptOfActivity(TTDelegateActivity.class);
            externalCancelAdapt.addCancelAdaptOfActivity(JumpKllkActivity.class);
            externalCancelAdapt.addCancelAdaptOfActivity(DownloadTaskDeleteActivity.class);
            externalCancelAdapt.addCancelAdaptOfActivity(JumpUnknownSourceActivity.class);
        }

    }

    @Override
    public void onTerminate(Application application) {
        ARouter.getInstance().destroy();
        sApplication = null;
    }


    private void initSDK(Application application) {

    }

    private void initUmeng(Application application) {

        KbSPUtilNew spUtilNew = new KbSPUtilNew("FamilyBook");

        // As above, a missing key counts as first open and returns before any analytics setup.
        boolean isFirstOpenApp = spUtilNew.getBoolean("isFirstOpenApp", true);

        if (isFirstOpenApp) {
            return;
        }

        UMConfigure.setLogEnabled(false);
        // Passes a fixed channel string, the phone device type, and null as the final argument.
        UMConfigure.init(application, BaseConstants.UM_APP_KEY, "UMENG_CHANNEL_MAIN", UMConfigure.DEVICE_TYPE_PHONE, null);
        //统计页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.setCatchUncaughtExceptions(true);


        // Registered once per successful initUmeng call; only resume and pause are forwarded,
        // which is what analytics uses to time each page.
        application.registerActivityLifecycleCallbacks(new Application. ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }


            @Override
            public void onActivityResumed(Activity activity) {
                MobclickAgent.onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                MobclickAgent.onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


}
