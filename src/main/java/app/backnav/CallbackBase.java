/*
 * An abstract base whose only state is an int mode, fixed by whichever constructor runs. Static
 * helpers wrap a ValueSource, build a ViewModelHolder from a lifecycle owner, and tag a class by
 * the running VM. The many abstract hooks carry no behavior here. toString reads mode and calls
 * buildResult only when mode is 12.
 */
package app.backnav;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.gms.internal.ads.SourceView;
import com.google.android.gms.internal.ads.RuntimeTag;
import com.google.android.gms.internal.ads.ValueSource;
import com.google.android.gms.internal.ads.CountedCollection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import registry.Registrant;
import viewmodel.ViewModelHolder;

public abstract class CallbackBase {
    /**
     * Mode is public and mutable, so any later write changes what toString returns. The
     * fixed-value constructors set 13, 3, 14, 8 or 19, so mode 12 comes only from the int
     * constructor or a later assignment.
     */
    public int mode;

    public CallbackBase() {
        this.mode = 13;
    }

    /**
     * Wraps the given source in a new SourceView each call, with no caching.
     */
    public static SourceView wrapSource(ValueSource source) {
        return new SourceView(source);
    }

    public static ViewModelHolder createViewModelHolder(androidx.lifecycle.LifecycleOwner owner) {
        // owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException.
        return new ViewModelHolder(owner, ((androidx.lifecycle.ViewModelStoreOwner)owner).getViewModelStore());
    }

    /**
     * The VM name is compared ignoring case, so "dalvik" matches as well. The second RuntimeTag
     * argument is 0 on Dalvik and 1 on any other VM, and the tag name is the class's simple name.
     */
    public static RuntimeTag forRuntime(Class entry) {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new RuntimeTag(entry.getSimpleName(), 0);
        }
        return new RuntimeTag(entry.getSimpleName(), 1);
    }

    /**
     * This and the other abstract members are implemented by subclasses. toString depends on
     * buildResult whenever mode is 12.
     */
    public abstract boolean canMerge(final futures.MatchKey p0, final futures.Entry p1, final futures.Entry p2);

    public abstract boolean canRemove(final concurrent.MatchKey p0, final concurrent.Key p1, final concurrent.Key p2);

    public abstract boolean canReplace(final concurrent.MatchKey p0, final concurrent.Entry p1, final concurrent.Entry p2);

    public abstract boolean canSwap(final futures.MatchKey p0, final futures.Key p1, final futures.Key p2);

    public abstract void collectInto(final CountedCollection p0, final Set p1);

    public abstract int computeCount(final CountedCollection p0);

    public abstract void applyTypeface(final Typeface p0, final boolean p1);

    public abstract Object buildResult();

    public abstract Method findGetter(final Class p0, final Field p1);

    public abstract View findViewById(final int p0);

    public abstract Constructor getConstructor(final Class p0);

    public abstract void dispatchOnThread(final futures.Entry p0, final Thread p1);

    public abstract void dispatchToThread(final concurrent.Entry p0, final Thread p1);

    public abstract boolean isActive();

    public abstract boolean isSupported(final Class p0);

    public abstract String[] listNames(final Class p0);

    public abstract boolean matchesKey(final concurrent.MatchKey p0, final Object p1, final Object p2);

    public abstract void moveEntry(final futures.Entry p0, final futures.Entry p1);

    public abstract void onEvent(final Object p0);

    public abstract void register(final Registrant p0);

    public abstract boolean sameValue(final futures.MatchKey p0, final Object p1, final Object p2);

    public abstract void setMode(final int p0);

    public abstract void swapEntries(final concurrent.Entry p0, final concurrent.Entry p1);

    public abstract void writeBytes(final byte[] p0, final int p1, final int p2);

    /**
     * Stores mode as given, with no range check. This is the constructor the fixed-mode overloads
     * delegate to.
     */
    public CallbackBase(final int mode) {
        this.mode = mode;
    }

    public CallbackBase(final futures.ConstructorFlag constructorFlag) {
        this(3);
    }

    /**
     * Choosing this overload fixes mode at 14 without going through the int constructor.
     */
    public CallbackBase(final FlagBase flagBase) {
        this.mode = 14;
    }

    public CallbackBase(final AdRegistry adRegistry) {
        this(8);
    }

    public CallbackBase(final Event event) {
        this(19);
    }

    @Override
    public String toString() {
        // For example, mode 12 returns buildResult().toString(), while mode 13 from the no-arg
        // constructor falls to Object's default form.
        switch (this.mode) {
            default: {
                return super.toString();
            }
            case 12: {
                return this.buildResult().toString();
            }
        }
    }
}
