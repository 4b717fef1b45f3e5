/*
 * Abstract Application that wires Hilt injection by hand and drives startup from onCreate. inject
 * casts the component to the NNApplication injector, so the running instance must be an
 * NNApplication. Subclasses supply the log trees, tracker, playback wrapper and telemetry hooks
 * through the abstract methods, and the AppVisibilityListener callbacks turn telemetry on and off.
 */
package app.di5;

import android.app.Application;
import android.os.Build;

import androidx.annotation.CallSuper;

import app.analytics4.AnalyticsTracker;
import app.lifecycle.ActivityTracker;
import app.lifecycle.AppVisibilityListener;
import app.logging.CrashlyticsTree;
import app.logging.WarningLogTree;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import logging.Logger;

import net.bravatec.livephish.application.DaggerNNApplication_HiltComponents_SingletonC;
import net.bravatec.livephish.application.NNApplication;
import net.bravatec.livephish.application.NNApplication_GeneratedInjector;

/**
 * Base for NNApplication. Builds the application component on first use, injects the
 * application before super.onCreate, then plants the log trees, registers the activity tracker and
 * starts concurrent-playback control.
 * Telemetry runs while at least one activity exists.
 */
public abstract class BaseApplication extends Application
        implements GeneratedComponentManagerHolder, AppVisibilityListener {

    private boolean injected = false;

    /**
     * The supplier runs only when the manager first needs the component; the manager then keeps
     * and returns that one instance.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    // ApplicationContextModule wraps this application, and it is the source of the
                    // ApplicationContext-qualified Context used by the cast and router factories.
                    return DaggerNNApplication_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                            .build();
                }
            });

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate and before any accessor below, so members filled by
        // injection are already set when they are read.
        inject();
        super.onCreate();
        // The log trees are planted before the tracker and playback control start, so messages
        // from those steps and the final build info line can reach them.
        Logger.plant(warningLogTree());
        Logger.plant(crashlyticsTree());
        registerActivityLifecycleCallbacks(activityTracker());
        // start() sets the wrapper as its strategy's listener and then starts the strategy.
        playbackWrapper().start();
        Logger.info(buildInfo().toString());
    }

    /**
     * Runs at most once; the flag is set before injecting.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((NNApplication_GeneratedInjector) generatedComponent())
                    .injectNNApplication(UnsafeCasts.<NNApplication>unsafeCast(this));
        }
    }

    @Override
    public void onFirstActivityStarted() {
        startTelemetry();
    }

    @Override
    public void onLastActivityDestroyed() {
        stopTelemetry();
    }

    protected abstract void startTelemetry();

    protected abstract void stopTelemetry();

    protected abstract ActivityTracker activityTracker();

    protected abstract AnalyticsTracker analyticsTracker();

    protected abstract ConcurrentPlaybackWrapper playbackWrapper();

    protected abstract CrashlyticsTree crashlyticsTree();

    protected abstract WarningLogTree warningLogTree();

    /**
     * The app's package and version, and the device and Android version it runs on.
     */
    protected StringBuilder buildInfo() {
        // Example result, one entry per line: Package: com.example.app, Version: 2.1, Device: Acme
        // X1, Android: 14 (API 34).
        StringBuilder info = new StringBuilder("Package: ").append(getPackageName());
        try {
            info.append("\nVersion: ").append(
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A missing package record leaves the text readable with Version: unknown instead of
            // failing startup.
            info.append("\nVersion: unknown");
        }
        // Returned as a builder, so an override can call super and append more lines before
        // onCreate logs it.
        return info.append("\nDevice: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append("\nAndroid: ").append(Build.VERSION.RELEASE)
                .append(" (API ").append(Build.VERSION.SDK_INT).append(')');
    }
}
