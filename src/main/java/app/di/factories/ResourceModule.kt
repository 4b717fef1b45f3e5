/*
 * Creates a PlaybackAnalyticsListener per activity that wraps the injected RateListener. Because
 * it is ActivityScoped, each activity gets its own instance, shared within that activity.
 */
package app.di.factories

import app.playback3.PlaybackAnalyticsListener
import app.rateapp.RateListener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
object ResourceModule {
    
    @Provides
    @ActivityScoped
    fun provideRateAnalyticsListener(
        listener: RateListener
    ): PlaybackAnalyticsListener {
        return PlaybackAnalyticsListener(listener)
    }
}
