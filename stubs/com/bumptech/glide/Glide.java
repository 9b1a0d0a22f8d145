// Stands for Glide: with(context) gives the request manager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        // Each call gives a new manager, whereas Glide reuses one per context.
        return new RequestManager(context);
    }
}
