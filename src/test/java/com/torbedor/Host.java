package com.torbedor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torbedor.network.URL;
import com.torbedor.router.api.Router;
import com.torbedor.stub.server.BackendServer;
import com.torbedor.utils.dao.CollectionItem;
import com.torbedor.utils.dao.DBAdapter;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests and the launcher share: the host's start, the server stand-in, waiting, tapping. */
public final class Host {
    /**
     * Created by the first start and reused afterwards; start and serveRecords read its port.
     */
    private static HttpServer server;

    private Host() {
    }

    /**
     * Joins the router to this run's Application (the router keeps the first one it was given, and
     * Robolectric makes one a test), empties the shelf, opens the quick-click windows and points the
     * app at a running server stand-in.
     */
    public static void start() throws Exception {
        Router router = Router.getInstance();
        // The router is a singleton that outlives each test, so its maps are emptied by
        // reflection. A field name the router no longer has fails here with NoSuchFieldException.
        for (String name : new String[]{"routeMap", "routeFragmentMap", "providerMap", "pathMap"}) {
            ((Map<?, ?>) field(name).get(router)).clear();
        }
        field("loaded").set(router, false);
        router.init(RuntimeEnvironment.getApplication());
        // Every stored collection is deleted by id, so each test begins with an empty shelf
        // whatever the previous test saved.
        for (CollectionItem item : DBAdapter.getInstance().queryALLCollection()) {
            DBAdapter.getInstance().deleteCollection(item.collectionId);
        }
        // the quick-click windows were timed on the last test's clock, which Robolectric has reset
        Field lastClick = com.torbedor.utils.Util.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Half of Long.MIN_VALUE keeps any later time minus it within a long, where subtracting
        // Long.MIN_VALUE itself would overflow to a negative. It still leaves a gap far longer
        // than any click window.
        lastClick.set(null, Long.MIN_VALUE / 2);
        Field shelfClick = com.torbedor.iReader.bookshelfcartoon.util.BookShelfUtil.class.getDeclaredField("lastClickTime");
        shelfClick.setAccessible(true);
        // Zero is the value isFastClick reads as no click accepted yet, so the first tap of a test
        // is never taken as fast.
        shelfClick.set(com.torbedor.iReader.bookshelfcartoon.util.BookShelfUtil.INSTANCE, 0L);
        if (server == null) {
            server = BackendServer.start(0);
        }
        URL.URL_BASE_PHP = "http://localhost:" + server.getAddress().getPort();
    }

    private static HttpServer canned;
    /**
     * volatile because the server's handler thread reads the answer that serve writes from the
     * test thread.
     */
    private static volatile String cannedAnswer;

    /** Points the app at a server that answers every call with this JSON: for the branches the records never reach. */
    public static void serve(String json) throws java.io.IOException {
        cannedAnswer = json;
        // The canned server is created only once; later calls just swap the answer and the base
        // URL.
        if (canned == null) {
            // Bound to the loopback address on a free port, with backlog 0 meaning the system
            // default.
            canned = HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
            canned.createContext("/", exchange -> {
                // The answer is read on each request, so a new serve call applies to the next
                // request without restarting the server.
                byte[] bytes = cannedAnswer.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                // The exact byte length is sent. For an empty answer, length 0 makes HttpServer
                // use chunked encoding, and closing the exchange ends the empty body.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            canned.start();
        }
        URL.URL_BASE_PHP = "http://localhost:" + canned.getAddress().getPort();
    }

    /** Points the app back at the server stand-in. */
    public static void serveRecords() {
        URL.URL_BASE_PHP = "http://localhost:" + server.getAddress().getPort();
    }

    /** Points the app at a port where nothing listens. */
    public static void stopServer() {
        // Requests then fail to connect instead of getting an answer.
        URL.URL_BASE_PHP = "http://localhost:1";
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = Router.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper as time passes, and lets background work and the server answer, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The 10-second limit is wall-clock time, not the looper's fake clock, because the
        // background threads and the server run in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round advances the main looper's clock by 10 ms and runs the tasks due by then,
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that holds on the last
            // round still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The real sleep gives background threads and the server time to answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption ends the wait with an unchecked exception, so callers need no
                // throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets pending work settle: a second passes on the main looper, and a moment for background work. */
    public static void settle() {
        // Twenty rounds of 50 ms make 1 second of looper time, with 15 ms of real sleep each,
        // about 300 ms of wall time in all.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A user's tap: after the quick-click window has passed. */
    public static void tap(View view) {
        // 600 ms of fake time passes first, so a tap lands outside any click window shorter than
        // that since the previous tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
        // Idling the main looper runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The controller of the activity openStarted opened last, to pause and resume it. */
    public static org.robolectric.android.controller.ActivityController<? extends Activity> opened;

    /** Opens the activity that the app last asked for, as the system would. */
    public static Activity openStarted() {
        // getNextStartedActivity removes the intent it returns, so each started activity is opened
        // only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no activity was started");
        }
        // setup takes the activity through create, start, post-create, resume and visible.
        opened = Robolectric.buildActivity(classOf(intent), intent).setup();
        return opened.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class is loaded from the intent's component name; an intent without a component
            // throws NullPointerException here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last view under root that shows exactly this text, such as a host tab. */
    public static View withText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Scanning from the end returns the last match in traversal order.
        for (int i = found.size() - 1; i >= 0; i--) {
            // findViewsWithText matches any text that contains the search text, ignoring case, so
            // the exact comparison filters those matches. The cast assumes every match is a
            // TextView.
            if (text.contentEquals(((TextView) found.get(i)).getText())) {
                return found.get(i);
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The visible views under root, one a line, indented by nesting, with their ids and texts. */
    public static String screen(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb);
        return sb.toString();
    }

    private static void dump(View view, int depth, StringBuilder sb) {
        // An invisible or gone view is left out together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        sb.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // The entry name is the id's name without package or type, such as
                // tv_bookshelf_edit.
                sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        // Text is appended in quotes only when it is not empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" \"").append(((TextView) view).getText()).append('"');
        }
        sb.append('\n');
        // Children are written one level deeper, two spaces per level.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
