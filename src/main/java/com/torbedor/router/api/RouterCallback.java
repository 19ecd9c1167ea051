/*
 * Implemented by callers that handle an unmatched route instead of letting Postcard show a toast.
 */
package com.torbedor.router.api;

/**
 * Told when a Postcard's route resolves to no page.
 */
public interface RouterCallback {
    void onLost(Postcard postcard);
}
