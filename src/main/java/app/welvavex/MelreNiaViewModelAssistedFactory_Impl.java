package app.welvavex;

import as.e_2;
import as.t_2;

import du.c_2;

/**
 * Passes artistId and artistName unchanged and in the same order to
 * delegateFactory.createViewModel.
 */
@e_2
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
     * Each call wraps a new instance around the given delegate. createFactory does the same under
     * a different return type.
     */
    public static c_2<ArtistViewModelCreator> createProvider(MelreNiaViewModel_Factory delegateFactory) {
        return as.l_2.a(new MelreNiaViewModelAssistedFactory_Impl(delegateFactory));
    }

    public static t_2<ArtistViewModelCreator> createFactory(MelreNiaViewModel_Factory delegateFactory) {
        return as.l_2.a(new MelreNiaViewModelAssistedFactory_Impl(delegateFactory));
    }
}
