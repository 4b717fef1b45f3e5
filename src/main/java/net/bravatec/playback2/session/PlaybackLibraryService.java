/*
 * Builds the Hilt service component manager on first use and takes dependencies from it once.
 * Injection happens in onCreate, before the media library service's own setup, so injected fields
 * are ready when super.onCreate runs.
 */
package net.bravatec.playback2.session;

import androidx.media2.session.MediaLibraryService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.playback.inject.PlaybackServiceInjector;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract service class that performs injection related boilerplate.
 */
public abstract class PlaybackLibraryService extends MediaLibraryService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public ServiceComponentManager componentManager() {
        // This is double-checked locking. The volatile field shows other threads a fully built
        // manager, and the lock keeps two threads from each creating one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }
    
    /**
     * Creates the service component.
     */
    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }
    
    /**
     * Injects the service, only on the first call.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            PlaybackServiceInjector injectorDelegate = (PlaybackServiceInjector) generatedComponent();
            // The running instance must be a PlaybackService, or this cast throws
            // ClassCastException.
            injectorDelegate.injectService((PlaybackService) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @androidx.annotation.CallSuper
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
