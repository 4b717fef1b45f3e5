/*
 * Adapts MelreNiaViewModel_Factory to ArtistViewModelCreator. create passes the artist id and name
 * straight to createViewModel, which gets the other dependencies fresh on each call.
 */
package app.welvavex;

import dagger.internal.DaggerGenerated;


@DaggerGenerated
public final class MelreNiaViewModelAssistedFactory_Impl implements ArtistViewModelCreator {

    private final MelreNiaViewModel_Factory delegateFactory;

    MelreNiaViewModelAssistedFactory_Impl(MelreNiaViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ArtistViewModelFactory create(String artistId, String artistName) {
        return delegateFactory.createViewModel(artistId, artistName);
    }

    /**
     * Wraps one new creator in an InstanceFactory, so every get on the returned provider gives
     * that same creator.
     */
    public static javax.inject.Provider<ArtistViewModelCreator> createProvider(MelreNiaViewModel_Factory delegateFactory) {
        return dagger.internal.InstanceFactory.create(new MelreNiaViewModelAssistedFactory_Impl(delegateFactory));
    }

    /**
     * Same as createProvider, but returns Dagger's internal Provider type.
     */
    public static dagger.internal.Provider<ArtistViewModelCreator> createFactory(MelreNiaViewModel_Factory delegateFactory) {
        return dagger.internal.InstanceFactory.create(new MelreNiaViewModelAssistedFactory_Impl(delegateFactory));
    }
}
