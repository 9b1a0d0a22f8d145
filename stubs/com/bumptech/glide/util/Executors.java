// Stands for Glide's Executors: the direct executor.
package com.bumptech.glide.util;

import java.util.concurrent.Executor;

public class Executors {
    /**
     * Public here, whereas Glide keeps this field private behind directExecutor().
     */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;
}
