// Stands for Glide's RequestFutureTarget: get() waits for the request's bitmap and throws when the load
// failed.
package com.bumptech.glide.request;

import java.util.concurrent.CompletableFuture;

public class RequestFutureTarget<R> extends CompletableFuture<R> {
    /**
     * The width and height are ignored here, whereas Glide uses them as the target's size.
     */
    public RequestFutureTarget(int width, int height) {
    }
}
