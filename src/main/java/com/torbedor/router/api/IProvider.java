package com.torbedor.router.api;

/**
 * A service one plug-in offers the others, created by Router.getProvider from its route.
 */
public interface IProvider {
}
