/*
 * Registers with Hilt's app-wide component a provider that builds the billing data source from the
 * application context.
 */
package app.provider

import android.content.Context
import app.billing5.BillingDataSource
import app.billing5.DefaultBillingWrapper
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

/**
 * Module that provides the [BillingDataSource] to be injected in other classes.
 */

@Module
@InstallIn(SingletonComponent::class)
object StoreFactory {
    /**
     * Singleton scope makes every injection share one DefaultBillingWrapper instance.
     */
    @Singleton
    @Provides
    fun createDataSource(@ApplicationContext context: Context): BillingDataSource {
        return DefaultBillingWrapper(context)
    }
}
