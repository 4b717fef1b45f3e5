/*
 * Hilt base activity for SplashActivity: it injects the activity once when its context first
 * becomes available, through an activity component manager that is created on first use. Default
 * ViewModel creation is routed through Hilt's activity factory. The saved-state holder is read
 * from that manager in onCreate and cleared in onDestroy, so it is only in use between those two
 * callbacks. generatedComponent, inject and initRetainedComponent all work through the same single
 * manager.
 */
package net.bravatec.livephish.ui.activity.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.auth5.SplashActivityComponent;

public abstract class BaseSplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Set only in onCreate, and only when the application is a GeneratedComponentManager.
     * Otherwise it stays null, which is why onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder retainedComponent;

    /**
     * volatile so that the double-checked locking in componentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Makes inject do its work at most once, even if it is called again.
     */
    private boolean injected = false;

    /** Default constructor for {@link BaseSplashActivity}. */
    BaseSplashActivity() {
        super();
        registerInjectionListener();
    }

    /**
     * Alternate constructor that accepts a content layout to inflate as a parameter.
     */
    BaseSplashActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // The framework fires this listener while the activity is being created. That is inside
        // super.onCreate, so fields are already injected when subclass onCreate code runs after
        // that call.
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    // Called from onCreate(); a holder that is still invalid receives the default creation extras.
    private void initRetainedComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponent = componentManager().getSavedStateHandleHolder();
            if (retainedComponent.isInvalid()) {
                retainedComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the {@link ActivityComponentManager}, creating it on first use.
     */
    @Override
    public ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link ActivityComponentManager}. This method can be overridden to return a different
     * component manager for cases where the default implementation is not sufficient.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component's inject runs, so a nested call to inject
            // during injection returns at once.
            injected = true;
            ((SplashActivityComponent) generatedComponent())
                    .inject(((SplashActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory. ViewModels bound with Hilt are built by Hilt, and any
        // others fall back to the wrapped default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time the context listener has already injected the
        // activity.
        initRetainedComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponent != null) {
            // Runs after super.onDestroy. The null check covers applications that are not a
            // GeneratedComponentManager, where the holder was never set.
            retainedComponent.clear();
        }
    }

    @Override
    public Object generatedComponent() {
        // Delegates to componentManager, so the first call here also creates the manager.
        return componentManager().generatedComponent();
    }
}
