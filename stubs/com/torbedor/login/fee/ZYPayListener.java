// Stand-in for the host's billing service: told how a payment ended.
package com.torbedor.login.fee;

import com.torbedor.login.open.config.ZYPlatformMedia;

public interface ZYPayListener {
    void onSucceed(ZYPlatformMedia media, String responseJson);

    void onBuyBookSucceed(String responseJson);

    void onAutoBuyClick(boolean choose);

    void onError(ZYPlatformMedia platformMedia, String errCode, String errMsg);
}
