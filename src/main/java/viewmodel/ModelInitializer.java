/*
 * Makes instances of one ViewModel class reflectively, a new one on every create call.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

/** How to make a view model of one class: with its no-argument constructor. */
public final class ModelInitializer {
    public final Class<? extends ViewModel> modelClass;

    public ModelInitializer(Class<? extends ViewModel> modelClass) {
        this.modelClass = modelClass;
    }

    public ViewModel create() {
        try {
            // This needs an accessible no-argument constructor. A missing or inaccessible
            // constructor, or one that throws, is rethrown unchecked with the class named.
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
