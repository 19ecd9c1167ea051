// Stand-in for the host's main provider (the host is not here): brings the host screen to a tab it
// has; another tab, such as the store (2), is the host's own and is only named in a toast.
package com.torbedor.base;

import android.os.Bundle;

import com.torbedor.base.router.IMainProvider;
import com.torbedor.utils.ToastUtil;

public class MainProviderImpl implements IMainProvider {
    @Override
    public void changeTab(int index, Bundle extras) {
        HostActivity host = HostActivity.current();
        if (host == null || !host.showTab(index)) {
            ToastUtil.centerShow("宿主切换到标签 " + index);
        }
    }
}
