/*
 * Hilt module, installed per ViewModel, that builds the livestream loader strategies and the
 * LoaderStrategyFactory that receives them. Every binding is ViewModelScoped, so within one
 * ViewModel each strategy type is built at most once, and the factory and the stash strategy share
 * one pay-per-view instance. Dagger resolves each provider by its return type, so the method names
 * play no part in which binding is used. The factory and the stash strategy get dagger.Lazy
 * handles, so a strategy's dependencies are resolved only when get() is first called on its
 * handle.
 */
package app.livestream.details

import android.content.res.Resources
import app.api2.ContainerApi
import app.browse2.FeatureFlags
import app.di.factory.ShowRepository
import app.livestream.stash.ExclusiveLoaderStrategy
import app.livestream.stash.FreeAudioLoaderStrategy
import app.livestream.stash.FreeVideoLoaderStrategy
import app.livestream.stash.LoaderStrategyFactory
import app.livestream.stash.PayPerViewLoaderStrategy
import app.livestream.stash.StashLoaderStrategy
import app.playlist.WebcastRepository
import subscription.SubscriptionProvider

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent::class)
object FollowModule {

    /**
     * Needs the API client and the subscription source, both supplied by the graph.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ViewModelScoped
    fun providePresenter(
        containerApi: ContainerApi,
        subscriptionProvider: SubscriptionProvider
    ) =
        ExclusiveLoaderStrategy(containerApi, subscriptionProvider)

    @dagger.Provides
    @dagger.hilt.android.scopes.ViewModelScoped
    fun provideRepository(
        showRepository: ShowRepository,
        subscriptionProvider: SubscriptionProvider
    ) =
        FreeAudioLoaderStrategy(showRepository, subscriptionProvider)

    /**
     * Has no dependencies, so its scoped instance costs nothing to resolve.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ViewModelScoped
    fun provideCache() =
        FreeVideoLoaderStrategy()

    /**
     * The five strategies reach the factory wrapped in dagger.Lazy, not as built instances. Argument
     * order must match the LoaderStrategyFactory constructor.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ViewModelScoped
    fun provideCoordinator(
        exclusiveLoaderStrategy: dagger.Lazy<ExclusiveLoaderStrategy>,
        freeAudioLoaderStrategy: dagger.Lazy<FreeAudioLoaderStrategy>,
        freeVideoLoaderStrategy: dagger.Lazy<FreeVideoLoaderStrategy>,
        payPerViewLoaderStrategy: dagger.Lazy<PayPerViewLoaderStrategy>,
        stashLoaderStrategy: dagger.Lazy<StashLoaderStrategy>
    ) = LoaderStrategyFactory(
        exclusiveLoaderStrategy,
        freeAudioLoaderStrategy,
        freeVideoLoaderStrategy,
        payPerViewLoaderStrategy,
        stashLoaderStrategy
    )

    /**
     * Uses the API, the webcast repository, feature flags and Android Resources, so this strategy
     * brings in the most graph dependencies.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ViewModelScoped
    fun provideFavoritesAdapter(
        containerApi: ContainerApi,
        livestreamProvider: WebcastRepository,
        featureFlags: FeatureFlags,
        resources: Resources
    ) = PayPerViewLoaderStrategy(
        containerApi,
        livestreamProvider,
        featureFlags,
        resources
    )

    /**
     * Takes the pay-per-view strategy in the same dagger.Lazy wrapper as the factory, not as a built
     * instance.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.ViewModelScoped
    fun provideFavoritesRouter(
        livestreamProvider: WebcastRepository,
        payPerViewLoaderStrategy: dagger.Lazy<PayPerViewLoaderStrategy>,
        resources: Resources
    ) = StashLoaderStrategy(
        livestreamProvider,
        payPerViewLoaderStrategy,
        resources
    )
}
