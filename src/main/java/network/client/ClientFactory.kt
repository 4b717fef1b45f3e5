package network.client

import app.billing2.BillingManager
import app.billing2.DefaultBillingManager
import app.billing2.PurchaseSyncService
import app.billing3.SubscriptionRepository
import app.billing5.BillingDataSource
import app.provider.StoreFactory
import du.f_2
import mr.a_2
import tq.h_2
import tq.i_2
import vq.e_2

@h_2(includes = [StoreFactory::class])
@e_2(a_2::class)
object ClientFactory
{
    @f_2
    @i_2
    fun createClient(
            dataSource: BillingDataSource,
            repository: SubscriptionRepository,
            syncService: PurchaseSyncService
    ): BillingManager
    {
        // Each call builds a new DefaultBillingManager from the three supplied dependencies.
        return DefaultBillingManager(
                dataSource,
                repository,
                syncService
        )
    }
}
