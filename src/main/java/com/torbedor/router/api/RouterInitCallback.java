/*
 * Receives only the plug-in's name; what setting it up means is left to the implementation.
 */
package com.torbedor.router.api;

/**
 * Asked to set up a plug-in whose route table could not be loaded.
 */
public interface RouterInitCallback {
    void initPlugin(String pluginName);
}
