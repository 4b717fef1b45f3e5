/*
 * Gathers seven components into one Dagger set of AudioTracker, so code that injects that set
 * reaches every one of them. Each method returns its injected instance unchanged.
 */
package app.di.factories

import app.playback.analytics.AudioPerformanceMonitor
import app.playback.analytics.PlaybackTrackerListener
import queue.history.HistoryStateManager
import app.queue2.QueueStateManager
import app.playback.queue2.RetryStateManager
import widget.WidgetPlayerListener
import radio.RadioManager
import tracking.AudioTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AudioTrackerModule {

    @IntoSet
    @Singleton
    @Provides
    fun provideAudioPerformanceMonitorTracker(tracker: AudioPerformanceMonitor): AudioTracker {
        // The set holds the same object Dagger injected here, not a copy or a wrapper.
        return tracker
    }

    @IntoSet
    @Singleton
    @Provides
    fun providePlaybackTrackerListenerTracker(tracker: PlaybackTrackerListener): AudioTracker {
        return tracker
    }

    @IntoSet
    @Singleton
    @Provides
    fun provideHistoryStateManagerTracker(tracker: HistoryStateManager): AudioTracker {
        // HistoryStateManager must itself be an AudioTracker for this return to compile, and the
        // same holds for every method in this module.
        return tracker
    }

    @IntoSet
    @Singleton
    @Provides
    fun provideQueueStateManagerTracker(tracker: QueueStateManager): AudioTracker {
        return tracker
    }
    @IntoSet
    @Singleton
    @Provides
    fun provideRadioManagerTracker(tracker: RadioManager): AudioTracker {
        // RadioManager comes from ControllerModule.provideRadioManager, and WidgetPlayerListener
        // comes from PlayerModule, so those singleton instances are the ones added.
        return tracker
    }
    @IntoSet
    @Singleton
    @Provides
    fun provideRetryStateManagerTracker(tracker: RetryStateManager): AudioTracker {
        return tracker
    }
    @IntoSet
    @Singleton
    @Provides
    fun provideWidgetPlayerListenerTracker(tracker: WidgetPlayerListener): AudioTracker {
        return tracker
    }
}
