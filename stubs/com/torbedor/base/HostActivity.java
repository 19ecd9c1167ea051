// Stand-in for the host reading app's main screen (the host is not here): its two plug-in tabs,
// 书架 and 我的, each told onShow / onHide / onTabClick as the screen switches.
package com.torbedor.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torbedor.base.router.IBookShelfProvider;
import com.torbedor.iReader.bookshelfcartoon.fragment.BookShelfFragment;
import com.torbedor.iReader.bookshelfcartoon.provider.BookShelfProvider;
import com.torbedor.iReader.mine.fragment.MineFragment;
import com.torbedor.router.api.Router;

public class HostActivity extends AppCompatActivity {
    private static final int TAB_BOOKSHELF = 0;
    private static final int TAB_MINE = 3;
    private static final int CONTAINER_ID = View.generateViewId();
    private static HostActivity current;
    private final Fragment[] tabs = {new BookShelfFragment(), new MineFragment()};
    private final TextView[] buttons = new TextView[2];
    private int shown = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        String[] names = {"书架", "我的"};
        for (int i = 0; i < 2; i++) {
            final int tab = i;
            buttons[i] = new TextView(this);
            buttons[i].setText(names[i]);
            buttons[i].setGravity(android.view.Gravity.CENTER);
            buttons[i].setOnClickListener(v -> clickTab(tab));
            bar.addView(buttons[i], new LinearLayout.LayoutParams(0, 120, 1));
        }
        root.addView(bar);
        setContentView(root);
        getSupportFragmentManager().beginTransaction()
                .add(CONTAINER_ID, tabs[0]).add(CONTAINER_ID, tabs[1]).hide(tabs[1]).commitNow();
        show(0);
        // On the 书架 tab the back key first goes to the shelf, which uses it up to leave edit mode.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (shown == 0 && ((BookShelfProvider) Router.getInstance().navigation(IBookShelfProvider.class,
                        "/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf")).back()) {
                    return;
                }
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }

    static HostActivity current() {
        return current;
    }

    /** Shows the host tab of that index; false when the tab is not one of this screen's. */
    boolean showTab(int index) {
        if (index != TAB_BOOKSHELF && index != TAB_MINE) {
            return false;
        }
        show(index == TAB_BOOKSHELF ? 0 : 1);
        return true;
    }

    private void clickTab(int tab) {
        ((OnLifeChangeListener) tabs[tab]).onTabClick(tab == shown, null);
        show(tab);
    }

    private void show(int tab) {
        if (tab == shown) {
            return;
        }
        if (shown >= 0) {
            ((OnLifeChangeListener) tabs[shown]).onHide(null);
            getSupportFragmentManager().beginTransaction().hide(tabs[shown]).show(tabs[tab]).commitNow();
        }
        shown = tab;
        for (int i = 0; i < 2; i++) {
            buttons[i].setTextColor(i == tab ? 0xFFFF6D00 : 0xFF222222);
        }
        ((OnLifeChangeListener) tabs[tab]).onShow(null);
    }
}
