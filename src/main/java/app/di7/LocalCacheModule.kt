/*
 * Gives each activity one DelegatingSource around the FeedApi built in EndpointModule; the binding
 * key is the inferred return type, DelegatingSource.
 */
package app.di7

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import app.playlist.DelegatingSource
import api.FeedApi

@Module
@InstallIn(ActivityComponent::class)
object LocalCacheModule {

    @Provides
    @ActivityScoped
    fun provideLocalCache(httpFactory: FeedApi) = DelegatingSource(httpFactory)
}
