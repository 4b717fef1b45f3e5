/*
 * This Hilt module in the singleton component builds the one BillingManager, a
 * DefaultBillingManager wired from the billing data source, the subscription repository and the
 * purchase sync service. The module also pulls in StoreFactory's bindings through includes.
 */
package network.client

import app.billing2.BillingManager
import app.billing2.DefaultBillingManager
import app.billing2.PurchaseSyncService
import app.billing3.SubscriptionRepository
import app.billing5.BillingDataSource
import app.provider.StoreFactory
import javax.inject.Singleton
import dagger.hilt.components.SingletonComponent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module(includes = [StoreFactory::class])
@InstallIn(SingletonComponent::class)
object ClientFactory
{
    // @Singleton makes Hilt return the same instance to every injection point in the component.
    @Singleton
    @Provides
    fun createClient(
            dataSource: BillingDataSource,
            repository: SubscriptionRepository,
            syncService: PurchaseSyncService
    ): BillingManager
    {
        return DefaultBillingManager(
                dataSource,
                repository,
                syncService
        )
    }
}
