/*
 * Keeps one shared route registry in plain HashMaps, mapping path strings to Activity, Fragment
 * and IProvider classes, and provider class names back to paths. init stores the Application,
 * creates a main-thread Handler and runs TorbedorRouterInit.init; the add methods fill the tables.
 * When a lookup misses, the private initPlugin parses the path, and for "/plugin/<name>/..." loads
 * TorbedorRouterMapping_<name> through the ClassLoader given to the public initPlugin,
 * instantiates it as IBinder and calls map(); the caller then repeats its lookup. That public
 * initPlugin must run before any plugin path is resolved.
 */
package com.torbedor.router.api;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torbedor.router.stub.TorbedorRouterInit;

import java.util.HashMap;
import java.util.Map;

public class Router {

    public static final String PLUGIN = "plugin";
    public static final String MAIN = "main";
    private static final String ROUTE_CLASS_PACKAGE = "com.torbedor.router.stub";
    private static final String TAG = "ARouter";
    /**
     * Path to Activity class; build checks it before the Fragment table.
     */
    private Map<String, Class<? extends Activity>> routeMap =  new HashMap<>();
    private Map<String, Class<? extends Fragment>> routeFragmentMap =  new HashMap<>();
    /**
     * Path to IProvider class, instantiated afresh by each getProvider call.
     */
    private Map<String, Class<? extends IProvider>> providerMap =  new HashMap<>();
    /**
     * Provider class name to its bound path, read by navigation to check that a class and a path
     * match.
     */
    private Map<String, String> pathMap =  new HashMap<>();
    /**
     * Guards init so that only its first completed call takes effect.
     */
    private boolean loaded;

    /**
     * Set by the public initPlugin and used only to load plugin mapping classes.
     */
    private ClassLoader classLoader;
    private RouterInitCallback routerInitCallback;

    private Router() {

    }
    private static final Router instance = new Router();
    public static Router getInstance() {
        return instance;
    }

    private static Application mContext;
    /**
     * Created in init; runInMainThread posts through it.
     */
    private static Handler mHandler;

    /**
     * Runs once. Later calls return early even with a different Application. loaded is set only
     * after TorbedorRouterInit.init returns.
     */
    public void init(Application context) {
        if (loaded) {
            return;
        }
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
        TorbedorRouterInit.init();
        loaded = true;
    }
    public static Application getApplication() {
        return mContext;
    }

    public void initPlugin(ClassLoader classloader,RouterInitCallback routerInitCallback) {
        this.classLoader = classloader;
        this.routerInitCallback = routerInitCallback;
    }
    /**
     * 注册类名对应的路径
     */
    public void addPath(String classname, String path) {
        pathMap.put(classname, path);
    }

    /**
     * 将路径和页面写入路由表
     */
    public void add(String path, Class<? extends Activity> clz) {
        // A path already present is bound to the new class, and the earlier one is dropped.
        routeMap.put(path, clz);
        Log.i(TAG, "add: routeMap=" + routeMap);
    }
    public void addFragment(String path, Class<? extends Fragment> clz) {
        routeFragmentMap.put(path, clz);
        Log.i(TAG, "add: routeMap=" + routeMap);
    }
    public void addProvider(String path, Class<? extends IProvider> clz) {
        providerMap.put(path, clz);
        Log.i(TAG, "add: routeMap=" + routeMap);
    }
    public void add(Map<String, Class<? extends Activity>> routeMap) {
        if (routeMap != null) {
            // Entries in the given map replace existing ones with the same path.
            this.routeMap.putAll(routeMap);
        }
    }
    public Map<String, Class<? extends Activity>> getMap() {
        // Returns the live table, so changes made through it affect routing.
        return this.routeMap;
    }
    public Map<String, Class<? extends IProvider>> getProviderMap() {
        return this.providerMap;
    }

    /**
     * 跳转页面
     */
    public Postcard build(String uri) {
        return build(uri, null);
    }
    public Postcard build(String uri, RouterCallback routerCallback) {
        // A miss in both tables gives the path's plugin one chance to register its routes before
        // the lookups below.
        if (routeMap.get(uri) == null && routeFragmentMap.get(uri) == null) {
            initPlugin(uri);
        }
        String name = "";
        // An unresolved path gets a Postcard with a null name.
        int type = 0;
        // A path found in both tables is treated as an Activity route.
        if (routeMap.get(uri) != null) {
            name = routeMap.get(uri).getName();
            type = Postcard.TYPE_ACTIVITY;
        } else if (routeFragmentMap.get(uri) != null) {
            name = routeFragmentMap.get(uri).getName();
            type = Postcard.TYPE_FRAGMENT;
        }
        if (TextUtils.isEmpty(name)) {
           return new Postcard(Uri.parse(uri), null, routerCallback);
        }
        return new Postcard(Uri.parse(uri), name, routerCallback, type);
    }



    /**
     * 根据路径创建Provider实例
     */
    public Object getProvider(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        Map<String, Class<? extends IProvider>> map = Router.getInstance().getProviderMap();
        Class<? extends IProvider> aClass = map.get(uri);
        if (aClass == null) {
            initPlugin(uri);
            aClass = map.get(uri);
        }
        if (aClass != null) {
            try {
                // Needs an accessible no-arg constructor; if creation fails, the stack trace is
                // printed and null is returned.
                return aClass.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 初始化插件库路径
     */
    private void initPlugin(String path) {
        // A container started without a url, or a provider asked for without a path, loads nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // For example, "/plugin/video/player" becomes ["plugin", "video", "player"], so the
            // group is "plugin", the plugin name is "video" and the class loaded is
            // com.torbedor.router.stub.TorbedorRouterMapping_video; any group other than "plugin"
            // loads nothing.
            String[] segments = path.substring(1).split("/");
            String group = segments[0];
            String pluginName = segments[1];
            if (TextUtils.equals(group, PLUGIN)) {
                Class<?> mappingClass;
                try {
                    mappingClass = classLoader.loadClass(ROUTE_CLASS_PACKAGE + ".TorbedorRouterMapping" + "_" + pluginName);
                } catch (ClassNotFoundException e) {
                    mappingClass = null;
                }
                // A class that does not load gives the callback one chance to set up the plugin,
                // then loading is retried once.
                if (mappingClass == null) {
                    if (routerInitCallback == null) {
                        return;
                    }
                    routerInitCallback.initPlugin(pluginName);
                    // If the class is still missing after the callback, this throws
                    // ClassNotFoundException, which the outer catch absorbs, so the caller's retry
                    // simply misses.
                    mappingClass = classLoader.loadClass(ROUTE_CLASS_PACKAGE + ".TorbedorRouterMapping" + "_" + pluginName);

                }
                if (mappingClass != null) {
                    // The mapping class must implement IBinder and have a no-arg constructor; its
                    // map() runs before the caller looks up the path again.
                    IBinder binder = (IBinder) mappingClass.newInstance();
                    binder.map();
                }
            }
        } catch (IllegalAccessException e) {

        } catch (InstantiationException e) {

        } catch (ClassNotFoundException e) {

        } catch (IndexOutOfBoundsException e) {
            // A path with fewer than two segments names no plugin.
        }
    }
    /**
     * 根据路径创建Fragment
     */
    public Fragment getFragment(String uri) {
        // Fragments are created anew on each call, with the same plugin-loading retry as
        // getProvider.
        Class<? extends Fragment> aClass = routeFragmentMap.get(uri);
        if (aClass == null) {
            initPlugin(uri);
            aClass = routeFragmentMap.get(uri);
        }
        if (aClass != null) {
            try {
                return aClass.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public <T> T navigation(
            final Class<? extends T> provider, final String path
    ) throws NoRouteFoundException {

        // For example, after addPath("com.x.Foo", "/plugin/video/foo"), navigation(Foo.class,
        // "/plugin/video/foo") passes this check and the next, while any other path reaches the
        // mismatch toast.
        String name = pathMap.get(provider.getName());

        // 类未绑定路由 ----------------
        if (TextUtils.isEmpty(name)) {

            // 尝试加载插件
            initPlugin(path);

            // 重新获取类信息
            name = pathMap.get(provider.getName());

            // 获取失败，提示类未绑定路由
            if (TextUtils.isEmpty(name)) {
                // Each failure shows a long toast on the main thread and returns null; no
                // exception is thrown.
                runInMainThread( new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "Class not bind router \n ClassName = [" + provider.getSimpleName() + "]", Toast.LENGTH_LONG).show();
                    }
                });

                return null;
            }
        }

        // scheme 绑定的类和传入的类不匹配 ----------------
        if (!TextUtils.equals(name, path)) {
            runInMainThread( new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "Class and Path Mismatch \n ClassName = [" + provider.getSimpleName() + "] \n Path = [" + path + "]", Toast.LENGTH_LONG).show();
                }
            });
            return null;
        }

        // getProvider may try loading the plugin again if the provider table still lacks the path.
        Object providerInstance = getProvider(path);
        if (providerInstance == null) {
            runInMainThread( new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "There's no route matched!\n" +
                            " Path = [" + path + "]", Toast.LENGTH_LONG).show();
                }
            });
        }
        if (providerInstance == null) {
            return null;
        }

        // The cast is unchecked, so an instance of another type fails only when the caller uses it
        // as T.
        return (T)providerInstance;
    }


    private void runInMainThread(Runnable runnable) {
        // Off the main thread the runnable is posted to the Handler created in init; on it, the
        // runnable runs at once, so toasts are always shown from the main thread.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
