package app.di6

import app.download.PurchaseDialogShower
import app.lifecycle.ActivityTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import playback2.ConcurrencyDialogs
import javax.inject.Singleton

/**
 * The concurrency dialogs, shown over whichever activity the tracker holds as resumed.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    @Singleton
    @Provides
    fun provideAnalyticsTracker(activityLifecycle: ActivityTracker): ConcurrencyDialogs =
        PurchaseDialogShower(activityLifecycle)
}
