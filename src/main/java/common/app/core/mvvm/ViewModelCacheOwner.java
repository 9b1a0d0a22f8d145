/*
 * Supplies the cache that ViewModelHelper reads and fills.
 */
package common.app.core.mvvm;

public interface ViewModelCacheOwner {

    ViewModelCache getViewModelStore();
}
