/*
 * Adds three repositories to the multibound Set<Clearable>, one element per IntoSet provider, each
 * returned as itself rather than wrapped. PresentationModule's AuthorizedUserLifecycleService
 * receives that set, so a repository left out here is absent from it.
 */
package app.di7

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import cache.Clearable
import followartist.FollowArtistRepository
import app.recentlyplayed.data.RecentlyPlayedRepository
import recommendation.repository.RecommendationRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object BindingModule {

    @Provides
    @Singleton
    @IntoSet
    fun provideTrackBinding(repository: FollowArtistRepository): Clearable = repository

    @Provides
    @Singleton
    @IntoSet
    fun provideAlbumBinding(repository: RecentlyPlayedRepository): Clearable = repository

    @Provides
    @Singleton
    @IntoSet
    fun provideVideoBinding(repository: RecommendationRepositoryImpl): Clearable = repository

}
