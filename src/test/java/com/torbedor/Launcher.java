/*
 * Runs as a single Robolectric test so the app can start without a device, and prints its results
 * instead of asserting them. Host.start resets the app, then system properties choose the server
 * and the screen to open. A route is navigated with no activity, so the postcard starts it as a
 * new task and openStarted builds it; with no route, the host activity is built directly.
 */
package com.torbedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.torbedor.base.HostActivity;
import com.torbedor.network.URL;
import com.torbedor.router.api.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the host screen, or the route given as -Droute (with -DrequestType where the route reads
 * it), run until idle, then what the screen shows, any toast and the next started intent. It starts
 * the server stand-in, unless -Dtorbedor.server names the server to use.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Host.start();
        if (System.getProperty("torbedor.server") != null) {
            URL.URL_BASE_PHP = System.getProperty("torbedor.server");
        }
        // An empty route, the default, opens the host screen.
        String route = System.getProperty("route", "");
        Activity activity;
        if (route.isEmpty()) {
            activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        } else {
            // requestType is put on every route and defaults to -1 when not given.
            Router.getInstance().build(route)
                    .withInt("requestType", Integer.getInteger("requestType", -1)).navigation(null);
            activity = Host.openStarted();
        }
        // Settling lets the screen load and the server answer before the views are dumped.
        Host.settle();
        System.out.println("== " + activity.getClass().getSimpleName() + " " + route);
        System.out.print(Host.screen(activity.getWindow().getDecorView()));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        // peek leaves the intent in place. openStarted already consumed the route's own start, so
        // this shows only a start made after the screen opened.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null) {
            System.out.println("== started: " + next + " " + next.getExtras());
        }
    }
}
