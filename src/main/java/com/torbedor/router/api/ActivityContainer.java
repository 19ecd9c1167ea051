/*
 * Hosts one routed Fragment in a full-screen container activity. onCreate reads display options
 * from the launching Intent, locks the orientation, installs a FrameLayout with id content_view,
 * and asks Router for the Fragment mapped to the "url" extra; if none resolves, the activity
 * finishes at once. finish picks an exit transition through the static helper, which drops all
 * animation in landscape. getResources always returns the Application's Resources and writes that
 * instance into every mResources field found by reflection, on the base context and on this
 * activity.
 */
package com.torbedor.router.api;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

public class ActivityContainer extends FragmentActivity {
    private final String FRAGMENT_TAG = "FRAGMENT_TAG";

    private boolean mIsFromLogin;
    private boolean mEnableGesture = true;
    private boolean mIsFirstResume = true;
    private boolean mIsStop;

    public static final String EXTRA_IS_SHOW_FINISH_ANIM = "isShowFinishAnim";
    public static final String EXTRA_IS_FULL_SCREEN_CONTENT = "isFullScreenContent";
    public static final String EXTRA_IS_SCREEN_PORTRAIT = "isPortrait";
    public static final String EXTRA_OUTANIM = "outAnim";
    private boolean mIsShowFinishAnim = true;
    public int mOutAnim;
    private boolean mIsFullScreenContent = true;
    private boolean mIsScreenPortrait = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each extra defaults to true when the Intent lacks it, so a bare launch is portrait,
        // full-screen and animated on finish.
        mIsFromLogin = getIntent().getBooleanExtra("isFromLogin", true);
        mIsShowFinishAnim = getIntent().getBooleanExtra(EXTRA_IS_SHOW_FINISH_ANIM, true);
        mIsFullScreenContent = getIntent().getBooleanExtra(EXTRA_IS_FULL_SCREEN_CONTENT, true);
        mIsScreenPortrait = getIntent().getBooleanExtra(EXTRA_IS_SCREEN_PORTRAIT, true);
        if (!mIsScreenPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.content_view);
        setContentView(frameLayout);
        // For example, "/plugin/video/player?enableGesture=false" sets mEnableGesture to false; an
        // empty or absent url leaves it true.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            mEnableGesture = Uri.parse(url).getBooleanQueryParameter("enableGesture", true);
        }

        // Router.getFragment may load a plugin's route mapping before looking up again; a null
        // result means no Fragment is shown and the activity closes.
        Fragment fragment = Router.getInstance().getFragment(url);
        if (fragment == null) {
            finish();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The container id must be set on the FrameLayout, as above, before this replace, or
            // the transaction has no view to attach to.
            transaction.replace(R.id.content_view, fragment);
            transaction.commit();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // mIsStop is true between onStop and the next onStart.
        mIsStop = true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        mIsStop = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();

        if (!mIsShowFinishAnim) {
            overridePendingTransition(this, 0, 0);
        } else {
            // A positive mOutAnim replaces the default exit animation; 0 or less keeps
            // push_right_out.
            overridePendingTransition(this, R.anim.push_right_in, mOutAnim > 0 ? mOutAnim : R.anim.push_right_out);
        }
    }

    /**
     * 横屏时不使用切换动画
     */
    public static void overridePendingTransition(Activity act, int enterAnim, int exitAnim) {
        if (act == null) {
            return;
        }
        Resources resources = act.getResources();
        // In landscape the given animations are ignored and 0, 0 is passed, so both calls from
        // finish end up without animation there.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            act.overridePendingTransition(0, 0);
        } else {
            act.overridePendingTransition(enterAnim, exitAnim);
        }
    }


    /**
     * 统一使用Application的Resources
     */
    @Override
    public Resources getResources() {
        Resources resources = Router.getApplication().getResources();
        // The fields are overwritten only when the inherited lookup returns a different instance,
        // so later calls that find the Application's Resources already in place skip the
        // reflection.
        if (super.getResources() != resources) {
            setFieldAllClass(getBaseContext(), "mResources", resources);
            setFieldAllClass(this, "mResources", resources);
        }
        return resources;
    }

    /**
     * Walks the object's class and every superclass, setting each declared field with this name;
     * no such field or a refused access is swallowed, and the walk moves on to the superclass.
     */
    public static void setFieldAllClass(Object object, String fieldName, Object fieldValue) {
        if (object == null || TextUtils.isEmpty(fieldName)) {
            return;
        }

        Class clazz = object.getClass();
        do {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                if (field == null) continue;
                field.setAccessible(true);
                field.set(object, fieldValue);
            } catch (Throwable throwable) {
                // not print since could be normal process
            }
        } while ((clazz = clazz.getSuperclass()) != null);
    }
}
