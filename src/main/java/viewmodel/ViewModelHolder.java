/*
 * Pairs a lifecycle owner with a view-model store; both references are fixed at construction.
 */
package viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

/** A lifecycle owner and its view-model store, held together. */
public final class ViewModelHolder {
    public final LifecycleOwner owner;
    public final ViewModelStore store;

    public ViewModelHolder(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }
}
