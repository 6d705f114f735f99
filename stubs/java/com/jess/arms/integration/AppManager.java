// Stand-in for MVPArms: keeps the open activities to start, find and finish them.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager sAppManager;
    private final Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mResumed;

    public AppManager(Application application) {
        mApplication = application;
        sAppManager = this;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * This gives null until an AppManager is constructed, unlike MVPArms, which creates one here.
     */
    public static AppManager getAppManager() {
        return sAppManager;
    }

    /**
     * The resumed activity, else the last one opened; null when none is open.
     */
    @Nullable
    public Activity getCurrentActivity() {
        // Unlike MVPArms, whose current activity is null when none is resumed, this falls back to
        // the last one opened.
        if (mResumed != null) return mResumed;
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void startActivity(Intent intent) {
        Activity current = getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            mApplication.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void killActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == activityClass) activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mResumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mResumed == activity) mResumed = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
