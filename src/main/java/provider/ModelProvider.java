/*
 * Wraps an androidx ViewModelProvider built over one owner's store and factory, and offers get
 * with the class first.
 */
package provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** The view models of an owner's store, made by the factory when first asked for under a key. */
public final class ModelProvider {
    private final ViewModelProvider provider;

    public ModelProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        this.provider = new ViewModelProvider(owner, factory);
    }

    public <T extends ViewModel> T get(Class<T> modelClass, String key) {
        // ViewModelProvider takes the key first. The store returns the model already held under
        // that key when its class matches, and otherwise the factory makes a new one and stores
        // it.
        return provider.get(key, modelClass);
    }
}
