/*
 * Supplies the singleton-scoped ShowRepository through AudioFormatModule.provideShowRepository. It
 * combines seven inputs: the application Context, the LocalPlayListsController, a ContainerApi, a
 * RenmeFenProvider, a TrackStateProvider, a PurchaseChecker and a SubscriptionProvider. The
 * constructor and create store one provider per input. get() resolves all of them in declaration
 * order and passes the values to the static provideCatalogManager, which forwards them unchanged
 * and null-checks what the module returns. The seven parameter lists must stay in step: the
 * constructor, create, get() and provideCatalogManager all list the inputs in the same positions.
 */
package app.di7;

import android.content.Context;

import app.api2.ContainerApi;
import app.di.factory.ShowRepository;
import app.download.LocalPlayListsController;
import renmefen.RenmeFenProvider;
import purchase.PurchaseChecker;
import app.di.factories.AudioFormatModule;
import subscription.SubscriptionProvider;
import track.state.TrackStateProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class CatalogManagerFactory implements Factory<ShowRepository> {
    /**
     * Application-qualified Context, which matches the ApplicationContext entry in the qualifier
     * metadata.
     */
    private final Provider<Context> contextProvider;

    /**
     * LocalPlayListsController binding, which PlaybackControllerFactory in this package supplies.
     */
    private final Provider<LocalPlayListsController> localPlayListsControllerProvider;

    /**
     * ContainerApi instance, which the module receives as its catalogRepository argument.
     */
    private final Provider<ContainerApi> catalogRepositoryProvider;

    /**
     * Provider of the RenmeFenProvider type, passed to the module as-is under the same name.
     */
    private final Provider<RenmeFenProvider> renmeFenProvider;

    private final Provider<TrackStateProvider> trackStateProvider;

    /**
     * PurchaseChecker instance, which the module receives as its streamingPermissions argument.
     */
    private final Provider<PurchaseChecker> streamingPermissionsProvider;

    private final Provider<SubscriptionProvider> subscriptionProvider;

    /**
     * Stores providers only. No dependency is resolved here, so construction order between
     * factories does not matter.
     */
    public CatalogManagerFactory(Provider<Context> contextProvider,
                                 Provider<LocalPlayListsController> localPlayListsControllerProvider,
                                 Provider<ContainerApi> catalogRepositoryProvider,
                                 Provider<RenmeFenProvider> renmeFenProvider,
                                 Provider<TrackStateProvider> trackStateProvider,
                                 Provider<PurchaseChecker> streamingPermissionsProvider,
                                 Provider<SubscriptionProvider> subscriptionProvider) {
        this.contextProvider = contextProvider;
        this.localPlayListsControllerProvider = localPlayListsControllerProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.renmeFenProvider = renmeFenProvider;
        this.trackStateProvider = trackStateProvider;
        this.streamingPermissionsProvider = streamingPermissionsProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    @Override
    public ShowRepository get() {
        // Every provider is read on each call, in field order. No result is cached in this class,
        // so repeated calls call the module again.
        return provideCatalogManager(contextProvider.get(), localPlayListsControllerProvider.get(), catalogRepositoryProvider.get(), renmeFenProvider.get(), trackStateProvider.get(), streamingPermissionsProvider.get(), subscriptionProvider.get());
    }

    /**
     * The parameters are positional, but all seven types are distinct, so the compiler rejects a
     * misordered call.
     */
    public static CatalogManagerFactory create(Provider<Context> contextProvider,
                                               Provider<LocalPlayListsController> localPlayListsControllerProvider,
                                               Provider<ContainerApi> catalogRepositoryProvider,
                                               Provider<RenmeFenProvider> renmeFenProvider,
                                               Provider<TrackStateProvider> trackStateProvider,
                                               Provider<PurchaseChecker> streamingPermissionsProvider,
                                               Provider<SubscriptionProvider> subscriptionProvider) {
        return new CatalogManagerFactory(contextProvider, localPlayListsControllerProvider, catalogRepositoryProvider, renmeFenProvider, trackStateProvider, streamingPermissionsProvider, subscriptionProvider);
    }

    /**
     * Resolved values go to the module in the same order they arrive.
     */
    public static ShowRepository provideCatalogManager(Context context,
                                                          LocalPlayListsController localPlayListsController,
                                                          ContainerApi catalogRepository,
                                                          RenmeFenProvider renmeFenProvider,
                                                          TrackStateProvider trackStateProvider,
                                                          PurchaseChecker streamingPermissions,
                                                          SubscriptionProvider subscriptionProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(AudioFormatModule.INSTANCE.provideShowRepository(context, localPlayListsController, catalogRepository, renmeFenProvider, trackStateProvider, streamingPermissions, subscriptionProvider));
    }
}
