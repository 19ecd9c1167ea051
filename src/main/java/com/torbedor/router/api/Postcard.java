/*
 * A route's Uri, target class and type are fixed at construction, and extras are then collected
 * through chained with-calls. navigation turns the type into an intent: fragment routes go through
 * ActivityContainer, and activity routes name the class directly. Any other type counts as an
 * unmatched route, which goes to the callback or else to a toast.
 */
package com.torbedor.router.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

/**
 * A route with its extras. A fragment route opens ActivityContainer with the path as its "url"
 * extra, an activity route opens that activity; both get the extras.
 */
public class Postcard {
    static final int TYPE_ACTIVITY = 1;
    static final int TYPE_FRAGMENT = 2;

    private final Uri uri;
    private final String className;
    private final RouterCallback callback;
    private final int type;
    /**
     * Each postcard starts with its own empty bundle. A repeated key keeps the last value written.
     */
    private final Bundle extras = new Bundle();

    public Postcard(Uri uri, String className, RouterCallback callback) {
        // Type 0 matches neither constant, so a postcard built this way always reaches the
        // lost-route branch of navigation.
        this(uri, className, callback, 0);
    }

    public Postcard(Uri uri, String className, RouterCallback callback, int type) {
        this.uri = uri;
        this.className = className;
        this.callback = callback;
        this.type = type;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public void navigation(Activity activity) {
        // A null activity falls back to the application context, which is why the new-task flag is
        // added further down.
        Context context = activity != null ? activity : Router.getApplication();
        Intent intent;
        if (type == TYPE_FRAGMENT) {
            intent = new Intent(context, ActivityContainer.class);
            intent.putExtra("url", uri.toString());
        } else if (type == TYPE_ACTIVITY) {
            intent = new Intent().setClassName(context, className);
        } else {
            if (callback != null) {
                callback.onLost(this);
            } else {
                Toast.makeText(context, "There's no route matched!\n Path = [" + uri + "]", Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The extras are put after the container's url extra, so an extra also named url would
        // replace it.
        intent.putExtras(extras);
        if (activity == null) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context and throws without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
