/*
 * Base activity that performs Hilt field injection for VideoPlayerActivity once the activity's
 * context becomes available, which happens inside super.onCreate. A component manager, created
 * lazily once, backs generatedComponent, injection and the saved-state holder. After
 * super.onCreate, onCreate fetches that holder, and onDestroy clears it. ViewModels are built
 * through Hilt's activity factory, which wraps the default one.
 */
package net.bravatec.video;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectActivity so that fields are injected once even if the context listener fires
     * again.
     */
    private boolean injected = false;

    InjectableActivity() {
        // Registered from each constructor so that the listener is in place before any lifecycle
        // callback can dispatch context availability.
        registerContextListener();
    }

    InjectableActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    private void initSavedStateHandle() {
        // When the application is not an dagger.hilt.internal.GeneratedComponentManager, savedStateHandleHolder stays null; onDestroy
        // checks for this.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A holder still marked invalid receives this activity's default ViewModel creation
            // extras; a valid one keeps what it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking on componentManagerLock together with the volatile field, so
        // concurrent first calls build one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before the injection call, so a re-entrant call during injection
            // does nothing; the cast means only a VideoPlayerActivity can use this base.
            injected = true;
            ((videoplayer.VideoPlayerActivityInjector) generatedComponent())
                    .injectVideoPlayerActivity((VideoPlayerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so ViewModels Hilt does not handle still come from
        // the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @androidx.annotation.CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which time injection has happened and the component
        // manager exists.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
