/*
 * Provides one ConnectivityMonitor for the application, built from the application context rather
 * than from an activity.
 */
package app.di6

import android.content.Context
import app.util4.ConnectivityMonitor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ContextModule {

    @Singleton
    @Provides
    fun provideContextHelper(@ApplicationContext context: Context): ConnectivityMonitor =
        ConnectivityMonitor(context)
}
