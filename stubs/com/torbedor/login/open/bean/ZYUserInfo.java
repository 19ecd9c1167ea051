// Stand-in for the host's sign-in service: the signed-in user.
package com.torbedor.login.open.bean;

public class ZYUserInfo {
    public final String avatar;

    public ZYUserInfo(String avatar) {
        this.avatar = avatar;
    }
}
