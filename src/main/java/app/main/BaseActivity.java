/*
 * onCreate builds a frame that holds the inflated binding with the overlay above it.
 * showRootLayout and hideRootLayout toggle that overlay, and the back callback checks it too. A
 * lifecycle observer launches OnResumeTask on each resume, which is how onStartState runs, while
 * onStop calls onSuspend. Subclasses override only the empty hooks and finishIfRootHidden.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function1;
import scopes.LifecycleScopes;
import viewbinding.ViewBinding;

/**
 * Base of every page. The page's binding is inflated by the function handed to the constructor
 * and shown under a loading overlay that covers the page while an ad gate waits. The hooks run
 * in the order initViews, setupListeners, observeData, onAfterInit, onBaseReady; onStartState
 * runs on every resume and onSuspend on every stop. Back reaches finishIfRootHidden only while
 * the overlay is hidden.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Kept as a field so the resume observer can derive the coroutine scope from it.
     */
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
    private final Function1 bindingInflater;
    private ViewBinding mainBinding;
    private View rootLayout;

    public BaseActivity(Function1 bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater must return a ViewBinding, or the cast throws.
        mainBinding = (ViewBinding) bindingInflater.invoke(getLayoutInflater());
        FrameLayout frame = new FrameLayout(this);
        frame.addView(mainBinding.getRoot(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout overlay = new FrameLayout(this);
        // An alpha of 160 out of 255 gives translucent black, so the page stays faintly visible
        // underneath.
        overlay.setBackgroundColor(Color.argb(160, 0, 0, 0));
        // Clickable so that touches land on the overlay instead of reaching the page beneath it.
        overlay.setClickable(true);
        overlay.setVisibility(View.GONE);
        overlay.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The overlay is added after the binding root, so it draws on top and covers the whole
        // page.
        frame.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // rootLayout names the overlay, not the binding root, so showRootLayout shows the cover.
        rootLayout = overlay;
        setContentView(frame);
        // Enabled and bound to this activity's lifecycle; because it always consumes back, a press
        // while the overlay is visible does nothing at all.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (rootLayout.getVisibility() != View.VISIBLE) {
                    finishIfRootHidden();
                }
            }
        });
        getLifecycle().addObserver(new ResumeObserver(this));
        // The hooks run after setContentView, so subclasses find their views already attached.
        initViews();
        setupListeners();
        observeData();
        onAfterInit();
        onBaseReady();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onSuspend();
    }

    public final ViewBinding getMainBinding() {
        return mainBinding;
    }

    public final Activity getContext() {
        return this;
    }

    public final void navigateTo(Class<?> page, boolean finishSelf) {
        startActivity(new Intent(this, page));
        // The new page is started before this one finishes.
        if (finishSelf) {
            finish();
        }
    }

    public final void showRootLayout() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    public final void hideRootLayout() {
        rootLayout.setVisibility(View.GONE);
    }

    public void initViews() {
    }

    public void setupListeners() {
    }

    public void observeData() {
    }

    public void onAfterInit() {
    }

    public void onBaseReady() {
    }

    public void onStartState() {
    }

    public void onSuspend() {
    }

    public void finishIfRootHidden() {
        // The default back behaviour; override it to change what back does once the overlay is
        // hidden.
        finish();
    }

    static final class ResumeObserver implements LifecycleEventObserver {
        public final BaseActivity activity;

        ResumeObserver(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Fires on every resume, not just the first, so OnResumeTask is launched again each
            // time the activity returns to the foreground.
            if (event == Lifecycle.Event.ON_RESUME) {
                CoroutineLauncher.launch(LifecycleScopes.coroutineScopeOf(activity.lifecycleRegistry), null, new OnResumeTask(activity, null), 3);
            }

        }
    }
}
