/*
 * An abstract ExoPlayer DownloadService base whose dependencies come from a Hilt service
 * component. componentManager builds one ServiceComponentManager the first time it is asked for,
 * and generatedComponent reads the component through it. onCreate injects the service through
 * DownloadServiceInjector before the superclass sets itself up, so injected fields are ready for
 * the base class's startup work.
 */
package net.bravatec.downloadmanager;

import com.google.android.exoplayer2.offline.DownloadService;

import app.di.DownloadServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

public abstract class AppDownloadService extends DownloadService implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked read in componentManager sees a fully built manager once
     * another thread has published it.
     */
    private volatile ServiceComponentManager delegate;
    private final Object lock = new Object();
    private boolean attached = false;

    AppDownloadService(int foregroundNotificationId) {
        super(foregroundNotificationId);
    }

    AppDownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval) {
        super(foregroundNotificationId, foregroundNotificationUpdateInterval);
    }

    AppDownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval, @Nullable String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
        super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, channelDescriptionResourceId);
    }

    @Override public ServiceComponentManager componentManager() {
        ServiceComponentManager localInstance = delegate;
        if (localInstance == null) {
            // Double-checked locking: the second read under the lock stops two threads that both
            // saw null from each creating a manager.
            synchronized (lock) {
                localInstance = delegate;
                if (localInstance == null) {
                    delegate = localInstance = createDelegate();
                }
            }
        }
        return localInstance;
    }

    protected ServiceComponentManager createDelegate() {
        return new ServiceComponentManager(this);
    }

    protected void attachToDelegate() {
        if (!attached) {
            // The flag is set before injecting, so any later call returns without injecting a
            // second time.
            attached = true;
            ((DownloadServiceInjector) generatedComponent()).inject(
                    UnsafeCasts.<DefaultDownloadService>unsafeCast(this));
        }
    }

    @CallSuper @Override public void onCreate() {
        // Let's attach service here
        attachToDelegate();
        // Injection must come first because DownloadService.onCreate calls subclass hooks such as
        // getDownloadManager, which rely on injected fields.
        super.onCreate();
    }

    @Override public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
