/*
 * Hilt module supplying app-wide singletons: one ActivityTracker wired to StateStore, and the
 * Application itself as AppVisibilityListener.
 */
package app.lifecycle

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.state.StateStore
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LifecycleModule {

    @Singleton
    @Provides
    fun provideActivityTracker(
        visibilityListener: AppVisibilityListener,
        stateStore: StateStore
    ): ActivityTracker {
        return ActivityTracker(
            visibilityListener = visibilityListener,
            stateStore = stateStore
        )
    }

    @Singleton
    @Provides
    fun provideVisibilityListener(
        application: Application
    ): AppVisibilityListener {
        // Throws IllegalStateException at provision time unless the Application class implements
        // AppVisibilityListener.
        check(application is AppVisibilityListener)
        return application
    }
}
