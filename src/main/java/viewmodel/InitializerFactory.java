/*
 * Creates a requested view model with the first initializer registered for exactly its class.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes view models with the initializer given for their class. */
public final class InitializerFactory implements ViewModelProvider.Factory {
    private final ModelInitializer[] initializers;

    public InitializerFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        for (ModelInitializer initializer : initializers) {
            // This compares by identity, so neither a subclass nor a superclass matches; with
            // duplicates, the earliest in the array wins.
            if (initializer.modelClass == modelClass) {
                return modelClass.cast(initializer.create());
            }
        }
        // With no match the factory throws instead of falling back, so every requested class must
        // be registered.
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
