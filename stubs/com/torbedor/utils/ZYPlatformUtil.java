// Stand-in for the host's utility library: the app id and the web page addresses, from system
// properties (torbedor.appId, torbedor.web) that point at this machine by default.
package com.torbedor.utils;

public class ZYPlatformUtil {
    private static String web(String page) {
        return System.getProperty("torbedor.web", "http://localhost:8765/web") + "/" + page;
    }

    public static String getAPPId() {
        return System.getProperty("torbedor.appId", "ireader_short_story");
    }

    public static String getIDInformation() {
        return web("license");
    }

    public static String getProtocol() {
        return web("protocol");
    }

    public static String getPrivacyAbstract() {
        return web("privacy");
    }

    public static String getThirdInfoCollection() {
        return web("third_info");
    }
}
