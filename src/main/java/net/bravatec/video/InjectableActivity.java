package net.bravatec.video;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import er.l_2;

import nr.i_2;

public abstract class InjectableActivity extends r.d_2 implements nr.d_2 {

    private l_2 savedStateHandleHolder;
    private volatile er.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    InjectableActivity() {
        // Both constructors register the listener, so injection is tied to the context becoming
        // available and never depends on a subclass calling it.
        registerContextListener();
    }

    InjectableActivity(int i) {
        super(i);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new k.d_2() {
                    @Override
                    public void a(Context context) {
                        injectActivity();
                    }
                });
    }

    private void initSavedStateHandle() {
        // When the application is not an nr.c_2, savedStateHandleHolder stays null; onDestroy
        // checks for this.
        if (getApplication() instanceof nr.c_2) {
            savedStateHandleHolder = A().b();
            if (savedStateHandleHolder.c()) {
                savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final er.a_2 A() {
        // Double-checked locking on a volatile field: the manager is created at most once, and
        // only the first call takes the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected er.a_2 createComponentManager() {
        return new er.a_2(this);
    }

    protected void injectActivity() {
        // The flag keeps injection to one run per instance, even if the listener fires again.
        if (!injected) {
            injected = true;
            ((videoplayer.VideoPlayerActivityInjector) s())
                    .injectVideoPlayerActivity((VideoPlayerActivity) i_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @o.i_2
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which is where the context listener has already injected.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initSavedStateHandle skipped its setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    @Override
    public final Object s() {
        return A().s();
    }
}
