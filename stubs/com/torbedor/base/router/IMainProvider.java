// Stand-in for the host's base library: what the host's main screen offers the plug-ins.
package com.torbedor.base.router;

import android.os.Bundle;

import com.torbedor.router.api.IProvider;

public interface IMainProvider extends IProvider {
    void changeTab(int index, Bundle extras);
}
