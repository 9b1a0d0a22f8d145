/*
 * wrap returns a plain ContextWrapper around base and adds no behaviour to it.
 */
package common.app.core.utils;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context every screen is built on.
 */
public class BaseContextWrapper {

    public Context wrap(Context base) {
        return new ContextWrapper(base);
    }
}
