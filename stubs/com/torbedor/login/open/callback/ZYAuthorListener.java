// Stand-in for the host's sign-in service: told how a sign-in ended.
package com.torbedor.login.open.callback;

import com.torbedor.login.open.bean.ZYUserInfo;
import com.torbedor.login.open.config.ZYPlatformMedia;

public interface ZYAuthorListener {
    void onSucceed(ZYPlatformMedia platformMedia, int oldLoginStatus, ZYUserInfo userInfo);

    void onCancel(ZYPlatformMedia platformMedia);
}
