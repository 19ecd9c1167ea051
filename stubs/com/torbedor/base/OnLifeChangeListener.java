// Stand-in for the host's base library: what a host tab is told as the host switches tabs.
package com.torbedor.base;

import android.os.Bundle;

public interface OnLifeChangeListener {
    void onShow(Bundle extras);

    void onHide(Bundle extras);

    void onTabClick(boolean isCurrentTab, Bundle extras);
}
