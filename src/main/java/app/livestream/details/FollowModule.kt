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
import app.subscription.SubscriptionProvider

@tq.h_2
@vq.e_2(xq.f_2::class)
object FollowModule {

    /**
     * The inferred return type, not the method name, decides what this binds: an
     * ExclusiveLoaderStrategy built from the container API and subscription provider.
     */
    @tq.i_2
    @kr.e_2
    fun providePresenter(
        containerApi: ContainerApi,
        subscriptionProvider: SubscriptionProvider
    ) =
        ExclusiveLoaderStrategy(containerApi, subscriptionProvider)

    @tq.i_2
    @kr.e_2
    fun provideRepository(
        showRepository: ShowRepository,
        subscriptionProvider: SubscriptionProvider
    ) =
        FreeAudioLoaderStrategy(showRepository, subscriptionProvider)

    /**
     * FreeVideoLoaderStrategy takes no dependencies, so this needs no parameters.
     */
    @tq.i_2
    @kr.e_2
    fun provideCache() =
        FreeVideoLoaderStrategy()

    /**
     * The five strategies reach the factory wrapped in tq.e_2, not as built instances. Argument
     * order must match the LoaderStrategyFactory constructor.
     */
    @tq.i_2
    @kr.e_2
    fun provideCoordinator(
        exclusiveLoaderStrategy: tq.e_2<ExclusiveLoaderStrategy>,
        freeAudioLoaderStrategy: tq.e_2<FreeAudioLoaderStrategy>,
        freeVideoLoaderStrategy: tq.e_2<FreeVideoLoaderStrategy>,
        payPerViewLoaderStrategy: tq.e_2<PayPerViewLoaderStrategy>,
        stashLoaderStrategy: tq.e_2<StashLoaderStrategy>
    ) = LoaderStrategyFactory(
        exclusiveLoaderStrategy,
        freeAudioLoaderStrategy,
        freeVideoLoaderStrategy,
        payPerViewLoaderStrategy,
        stashLoaderStrategy
    )

    @tq.i_2
    @kr.e_2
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
     * Takes the pay-per-view strategy in the same tq.e_2 wrapper as the factory, not as a built
     * instance.
     */
    @tq.i_2
    @kr.e_2
    fun provideFavoritesRouter(
        livestreamProvider: WebcastRepository,
        payPerViewLoaderStrategy: tq.e_2<PayPerViewLoaderStrategy>,
        resources: Resources
    ) = StashLoaderStrategy(
        livestreamProvider,
        payPerViewLoaderStrategy,
        resources
    )
}
