// Stand-in for the host reading app's Application (the host is not here): starts the router and the
// plug-ins' loader, tracks the current activity and posts to the main thread.
package com.torbedor.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.torbedor.router.api.Router;

public class APP extends Application {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Activity currActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        Router.getInstance().init(this);
        Router.getInstance().initPlugin(getClassLoader(), null);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currActivity == activity) {
                    currActivity = null;
                }
            }
        });
    }

    public static Activity getCurrActivity() {
        return currActivity;
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
