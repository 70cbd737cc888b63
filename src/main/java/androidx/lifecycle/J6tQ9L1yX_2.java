package androidx.lifecycle;

/** An owner of a view-model store; Q8jF5u1Wk is its store. */
public interface J6tQ9L1yX_2 extends ViewModelStoreOwner {
    default ViewModelStore Q8jF5u1Wk() {
        return getViewModelStore();
    }
}
