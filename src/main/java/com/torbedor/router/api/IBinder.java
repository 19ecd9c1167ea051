/*
 * Implementations register their pages with the Router singleton when map is called.
 */
package com.torbedor.router.api;

/**
 * A plug-in's generated route table, loaded by Router on the first use of one of its routes.
 */
public interface IBinder {
    void map();
}
