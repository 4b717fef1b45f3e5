/*
 * Wires the rate-app prompt for one activity. The activity itself serves as RateAppHost, and
 * RateAppStorage is built over the key-value store. RateAppManager combines both with the silent
 * period that AppConfig binds under RateMyAppSilentPeriodMilliseconds, which is 30 days in
 * milliseconds.
 */
package app.di6

import android.app.Activity
import app.rateapp.RateAppHost
import app.rateapp.RateAppManager
import app.rateapp.RateListener
import app.storage.KeyValueStore
import app.welvolin.RateAppStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import java.lang.ref.WeakReference
import net.bravatec.rate_app.di.RateMyAppSilentPeriodMilliseconds

/**
 * The rate-app prompt of the activity that hosts it.
 */
@Module
@InstallIn(ActivityComponent::class)
object HostActivityModule {

    /**
     * Fails with ClassCastException when injected into an activity that does not implement
     * RateAppHost.
     */
    @ActivityScoped
    @Provides
    fun provideHostActivity(activity: Activity): RateAppHost = activity as RateAppHost

    @ActivityScoped
    @Provides
    fun provideHostRouter(storageManager: KeyValueStore): RateAppStorage = RateAppStorage(storageManager)

    /**
     * The host is wrapped in a WeakReference, so the manager never keeps the activity reachable by
     * itself.
     */
    @ActivityScoped
    @Provides
    fun provideHostPresenter(
        rateAppStorage: RateAppStorage,
        @RateMyAppSilentPeriodMilliseconds silentPeriodMilliseconds: Long,
        rateAppActivity: RateAppHost
    ): RateListener = RateAppManager(rateAppStorage, silentPeriodMilliseconds, WeakReference(rateAppActivity))
}
