// Stand-in for the host's UI library: builds a dialog with the given content, width and gravity.
package com.torbedor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ZYDialog {
    private final Activity activity;
    private int gravity;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View rootView;

    private ZYDialog(Activity activity) {
        this.activity = activity;
    }

    public static ZYDialog newDialog(Activity activity) {
        return new ZYDialog(activity);
    }

    public ZYDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ZYDialog setWindowWidth(int width) {
        this.width = width;
        return this;
    }

    public ZYDialog setRootView(View rootView) {
        this.rootView = rootView;
        return this;
    }

    public Dialog create() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
