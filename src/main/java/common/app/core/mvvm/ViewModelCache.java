/*
 * Maps each view model's class name to its instance. ViewModelHelper locks on the cache object
 * itself while reading or changing it.
 */
package common.app.core.mvvm;

import java.util.HashMap;

/**
 * View models of one screen by class name, handed to the next instance across configuration changes.
 */
public class ViewModelCache {
    public final HashMap<String, BaseViewModel<?>> viewModels = new HashMap<>();
}
