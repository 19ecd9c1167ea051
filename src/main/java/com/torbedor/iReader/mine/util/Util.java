package com.torbedor.iReader.mine.util;

/**
 * Holds the plugin version that EventUtil adds to tracked events.
 */
public class Util {
    public static final int PLUGIN_VERSION = 104;
}
