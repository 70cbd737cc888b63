package androidx.lifecycle;

/** A lifecycle owner that also owns a view-model store. */
public interface t6M8Q7h2D_2 extends LifecycleOwner, J6tQ9L1yX_2 {
}
