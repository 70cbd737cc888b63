package androidx.lifecycle;

/**
 * The app's observable value: a MutableLiveData under the names its callers use. V9yL6x2rP holds
 * the last value set, or V9xT3L7pJ_3 while none has been set.
 */
public class C5r8J1xNq_2<T> extends MutableLiveData<T> {
    public static final Object V9xT3L7pJ_3 = new Object();

    public volatile Object V9yL6x2rP = V9xT3L7pJ_3;

    public C5r8J1xNq_2() {
        super();
    }

    public C5r8J1xNq_2(T value) {
        super(value);
        V9yL6x2rP = value;
    }

    @Override
    public void setValue(T value) {
        V9yL6x2rP = value;
        super.setValue(value);
    }

    public void Q8jF5u1Wk(T value) {
        setValue(value);
    }

    public void L3hK2J1wE(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
