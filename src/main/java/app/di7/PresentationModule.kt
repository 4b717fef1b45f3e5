/*
 * Groups two Hilt modules under one object: an activity-scoped AuthorizedUserLifecycleService
 * built from sixteen inputs, and an app-wide LoginResultHandler. The lifecycle service receives
 * singletons such as the UserStashRepository, the WebcastRepository and BindingModule's Clearable
 * set, so a new one per activity still shares that state.
 */
package app.di7

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.analytics4.AnalyticsTracker
import app.authorization.AuthorizationService
import cache.Clearable
import kotlinx.coroutines.CoroutineScope
import app.playlist.UserStashRepository
import app.playlist.WebcastRepository
import subscription.SubscriptionManager2
import net.bravatec.analytics.di.qualifier.MarketingNotificationChannelId
import app.playback.lifecycle.PlaybackLifecycleManager
import app.preferences.UserPreferences
import app.download.LocalPlayListsController
import app.download.Owner
import app.download.TeldaViaProvider
import app.di.factories.PlaybackScope
import playback.remote.DeviceScanner
import app.lifecycle.AuthorizedUserLifecycleService
import app.lifecycle.LoginResultHandler
import whitelist.TeldaViaWhitelistManager

/**
 * Not itself a module; only the nested objects carry Module and InstallIn, and Hilt installs each
 * into its own component.
 */
object PresentationModule {

    @Module
    @InstallIn(ActivityComponent::class)
    object ViewModelModule {
        /**
         * Arguments go to the constructor positionally, so their order must match it; the Owner is
         * TimeModule's FreeTrialProposal. JvmSuppressWildcards keeps the Java signature
         * Set<Clearable> rather than Set<? extends Clearable>, which lets it match the multibound
         * set.
         */
        @Provides
        @ActivityScoped
        fun provideViewModel(
            @PlaybackScope scope: CoroutineScope,
            lifecycleManager: PlaybackLifecycleManager,
            authorization: AuthorizationService,
            owner: Owner,
            siriusProvider: TeldaViaProvider,
            analytics: AnalyticsTracker,
            whitelistManager: TeldaViaWhitelistManager,
            stashRepository: UserStashRepository,
            userPrefs: UserPreferences,
            subscriptionManager: SubscriptionManager2,
            webcastRepository: WebcastRepository,
            scanner: DeviceScanner,
            @MarketingNotificationChannelId runtimeMarker: String,
            localPlaylists: LocalPlayListsController,
            contentSources: Set<@JvmSuppressWildcards Clearable>,
            @ApplicationContext context: Context
        ) = AuthorizedUserLifecycleService(
            scope,
            lifecycleManager,
            authorization,
            owner,
            siriusProvider,
            analytics,
            whitelistManager,
            stashRepository,
            userPrefs,
            subscriptionManager,
            webcastRepository,
            scanner,
            runtimeMarker,
            localPlaylists,
            contentSources,
            context
        )
    }

    @Module
    @InstallIn(SingletonComponent::class)
    object InteractorModule {
        /**
         * Singleton, unlike the activity-scoped service above, so every activity shares one
         * LoginResultHandler.
         */
        @Provides
        @Singleton
        fun provideInteractor(
            analytics: AnalyticsTracker,
            userPrefs: UserPreferences
        ) = LoginResultHandler(analytics, userPrefs)
    }
}
