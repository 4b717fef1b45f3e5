/*
 * Provides three activity-scoped objects, each built around the current Activity. The activity is
 * held through a WeakReference, so the object does not keep the activity alive. Each provider
 * first checks the activity's type with check, which throws IllegalStateException on a mismatch,
 * so injecting these types into an unsuitable activity fails at injection time. Because of
 * @ActivityScoped, every injection point within one activity gets the same instance.
 */
package app.di.module

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.analytics4.AnalyticsTracker
import calendar.CalendarRepository
import net.bravatec.livephish.ui.activity.main.MainActivity
import app.playback.ui.Player
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import java.lang.ref.WeakReference

@InstallIn(ActivityComponent::class)
@Module
object ActivityModule {

    @Provides
    @ActivityScoped
    fun provideNavigation(
        activity: Activity,
        calendarRepository: CalendarRepository,
        analyticsTracker: AnalyticsTracker
    ): calendar2.AddToCalendarManager {
        // After this check, Kotlin smart-casts activity, so the WeakReference created below is
        // typed as WeakReference<FragmentActivity> rather than WeakReference<Activity>.
        check(activity is FragmentActivity)
        return calendar2.AddToCalendarManager(WeakReference(activity), calendarRepository, analyticsTracker)
    }

    @Provides
    @ActivityScoped
    fun provideActivityHost(activity: Activity): app.playback.error.PlaybackErrorListener {
        check(activity is FragmentActivity)
        // Same pattern as provideNavigation: the reference type follows the smart cast from the
        // check above.
        return app.playback.error.PlaybackErrorListener(WeakReference(activity))
    }

    @Provides
    @ActivityScoped
    fun provideActivityPresenter(
        playbackStateManager: app.playback.queue2.PlaybackStateManager,
        player: Player,
        activity: Activity
    ): app.playback.track.MiniPlayerVisibilityManager {
        // Stricter than the others. Only MainActivity may request this binding, and any other
        // activity fails the check.
        check(activity is MainActivity)
        // The smart cast from the check makes this a WeakReference<MainActivity>. The manager also
        // receives the PlaybackStateManager and Player.
        return app.playback.track.MiniPlayerVisibilityManager(playbackStateManager, player, WeakReference(activity))
    }

}
