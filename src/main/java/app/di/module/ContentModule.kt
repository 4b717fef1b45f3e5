/*
 * Provides one app-wide MediaItemConverter built from the purchase checker, the subscription
 * provider and RenmeFenProvider. AudioPlayerModule's MediaLoader receives this same instance.
 */
package app.di.module

import purchase.PurchaseChecker
import subscription.SubscriptionProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import renmefen.RenmeFenProvider
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object ContentModule {

    @Singleton
    @Provides
    fun provideContentController(
        purchaseChecker: PurchaseChecker,
        subscriptionProvider: SubscriptionProvider,
        renmeFenProvider: RenmeFenProvider
    ): app.playback3.MediaItemConverter =
        app.playback3.MediaItemConverter(
            purchaseChecker,
            subscriptionProvider,
            renmeFenProvider
        )
}
