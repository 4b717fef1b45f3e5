/*
 * Builds the single app-wide RenmeFenProvider as a DefaultRenmeFenProvider from provider
 * availability, subscription state, the shared AccessController, the UserStashRepository singleton
 * and two whitelist sources. FragmentActivityModule passes this instance to every
 * SubscriptionUpgradeNotifier, and TimeModule's FreeTrialProposal receives it through Lazy.
 */
package app.di7

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import renmefen.DefaultRenmeFenProvider
import renmefen.RenmeFenProvider
import subscription.SubscriptionProvider
import app.api2.AccessController
import whitelist.WhitelistRepository
import app.playlist.UserStashRepository

/**
 * One RenmeFenProvider for the whole app, also handed to the activity-scoped
 * DefaultBillingManagerWrapper.
 */
@Module
@InstallIn(SingletonComponent::class)
object SessionModule {

    /**
     * Arguments are positional; WhitelistRepository and TeldaViaWhitelistManager are distinct
     * inputs and must stay in this order.
     */
    @Singleton
    @Provides
    fun provideSession(
        providerAvailability: app.download.ProviderAvailability,
        subscriptionProvider: SubscriptionProvider,
        accessController: AccessController,
        stashRepository: UserStashRepository,
        whitelistRepository: WhitelistRepository,
        whitelistManager: whitelist.TeldaViaWhitelistManager
    ): RenmeFenProvider = DefaultRenmeFenProvider(
        providerAvailability,
        subscriptionProvider,
        accessController,
        stashRepository,
        whitelistRepository,
        whitelistManager
    )
}
