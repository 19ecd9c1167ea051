// Stand-in for the host's utility library: whether this is a debug build (system property torbedor.debug).
package com.torbedor.utils;

public class APPUtil {
    public static boolean IS_DEBUG = Boolean.getBoolean("torbedor.debug");
}
