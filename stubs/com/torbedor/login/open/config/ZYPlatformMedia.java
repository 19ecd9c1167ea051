// Stand-in for the host's sign-in service: the platform a user signed in or paid with.
package com.torbedor.login.open.config;

public enum ZYPlatformMedia {
    PHONE
}
