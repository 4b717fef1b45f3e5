/*
 * Exposes a single app-wide FirebasePerformanceMonitor, built with no arguments.
 */
package app.di6

import app.performance.FirebasePerformanceMonitor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UtilityModule {

    @Singleton
    @Provides
    fun provideUtility(): FirebasePerformanceMonitor = FirebasePerformanceMonitor()
}
