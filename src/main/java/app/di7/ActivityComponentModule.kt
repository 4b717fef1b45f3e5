/*
 * Builds one ActivityComponentImpl per activity from the activity and three dependencies from
 * outside the activity scope: the legacysubscription SubscriptionManagerLegacy, the
 * SubscriptionProvider and UserPreferences. The activity is accepted only if it also implements
 * ComponentHost.
 */
package app.di7

import android.app.Activity
import app.preferences.UserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import subscription.SubscriptionProvider
import legacysubscription.SubscriptionManagerLegacy
import activity.ActivityComponentImpl
import ui.ComponentHost

@Module
@InstallIn(ActivityComponent::class)
object ActivityComponentModule {

    @Provides
    @ActivityScoped
    fun provideActivityComponent(
        activity: Activity,
        subscriptionManager: SubscriptionManagerLegacy,
        subscriptionProvider: SubscriptionProvider,
        userPrefs: UserPreferences
    ): ActivityComponentImpl {
        // Throws IllegalStateException when the hosting activity is not a ComponentHost; past this
        // line the compiler smart-casts activity to ComponentHost.
        check(activity is ComponentHost)
        return ActivityComponentImpl(
            activity,
            subscriptionManager,
            subscriptionProvider,
            userPrefs
        )
    }

}
