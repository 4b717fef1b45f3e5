package net.bravatec.downloadmanager;

import com.google.android.exoplayer2.offline.DownloadService;

import app.di.DownloadServiceInjector;

import service.ServiceDelegate;

import component.DelegateProvider;
import component.ComponentHelper;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

public abstract class AppDownloadService extends DownloadService implements DelegateProvider {

    private volatile ServiceDelegate delegate;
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

    /**
     * Double-checked locking: the volatile field plus the second read under the lock mean
     * createDelegate runs at most once, even with concurrent callers.
     */
    @Override public final ServiceDelegate getDelegate() {
        ServiceDelegate localInstance = delegate;
        if (localInstance == null) {
            synchronized (lock) {
                localInstance = delegate;
                if (localInstance == null) {
                    delegate = localInstance = createDelegate();
                }
            }
        }
        return localInstance;
    }

    protected ServiceDelegate createDelegate() {
        return new ServiceDelegate(this);
    }

    /**
     * The attached flag limits injection to the first call. The flag is not guarded by the lock.
     */
    protected void attachToDelegate() {
        if (!attached) {
            attached = true;
            ((DownloadServiceInjector) resolveService()).inject(
                    (DefaultDownloadService) ComponentHelper.cast(this));
        }
    }

    /**
     * Injection runs before super.onCreate(), because DownloadService's onCreate calls overridden
     * methods that may rely on injected fields.
     */
    @CallSuper @Override public void onCreate() {
        // Let's attach service here
        attachToDelegate();
        super.onCreate();
    }

    @Override public final Object resolveService() {
        return getDelegate().getComponent();
    }
}
