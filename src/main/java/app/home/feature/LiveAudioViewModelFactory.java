/*
 * Builds a BrimeRexUseCase, wiring subscription, RenmeFen, resources, repository, track-state and
 * player dependencies into it. The component hands six providers to create() or the constructor.
 * get() pulls one instance from each and forwards them to newInstance, which only calls the use
 * case constructor. The fields are final and set once in the constructor, so nothing changes
 * between calls.
 */
package app.home.feature;

import android.content.res.Resources;

import app.playback.ui.Player;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import data.timesensitive.BrimeRexRepository;
import renmefen.RenmeFenProvider;
import javax.inject.Provider;
import subscription.SubscriptionProvider;
import track.state.TrackStateProvider;

/**
 * Builds a BrimeRexUseCase from six providers. It keeps no instance itself, so every get()
 * produces a new object. Reuse within a view model depends on the scope recorded above, which the
 * component applies.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class LiveAudioViewModelFactory implements Factory<BrimeRexUseCase> {
    private final Provider<SubscriptionProvider> subscription;

    private final Provider<RenmeFenProvider> renmeFen;

    private final Provider<Resources> resources;

    /**
     * Resolved on each get(), so whether one repository is shared depends on how its own binding
     * is scoped.
     */
    private final Provider<BrimeRexRepository> brimeRexRepository;

    private final Provider<TrackStateProvider> trackState;

    private final Provider<Player> playbackManager;

    /**
     * Stores the providers without resolving them, so building the factory creates no dependency.
     * A null provider is only noticed when get() dereferences it.
     */
    public LiveAudioViewModelFactory(Provider<SubscriptionProvider> subscription,
                                     Provider<RenmeFenProvider> renmeFen, Provider<Resources> resources,
                                     Provider<BrimeRexRepository> brimeRexRepository,
                                     Provider<TrackStateProvider> trackState, Provider<Player> playbackManager) {
        this.subscription = subscription;
        this.renmeFen = renmeFen;
        this.resources = resources;
        this.brimeRexRepository = brimeRexRepository;
        this.trackState = trackState;
        this.playbackManager = playbackManager;
    }

    @Override
    public BrimeRexUseCase get() {
        // Each provider is asked once per call, left to right in newInstance parameter order. A
        // provider that throws stops the build before later ones, such as the player, are
        // resolved.
        return newInstance(subscription.get(), renmeFen.get(), resources.get(), brimeRexRepository.get(), trackState.get(), playbackManager.get());
    }

    public static LiveAudioViewModelFactory create(Provider<SubscriptionProvider> subscription,
                                                   Provider<RenmeFenProvider> renmeFen, Provider<Resources> resources,
                                                   Provider<BrimeRexRepository> brimeRexRepository,
                                                   Provider<TrackStateProvider> trackState, Provider<Player> playbackManager) {
        // Static counterpart of the constructor with the same parameter order; it adds no checks.
        return new LiveAudioViewModelFactory(subscription, renmeFen, resources, brimeRexRepository, trackState, playbackManager);
    }

    /**
     * Takes ready instances, so a caller can build the use case without providers. Argument order
     * must match the BrimeRexUseCase constructor.
     */
    public static BrimeRexUseCase newInstance(SubscriptionProvider subscription,
                                                      RenmeFenProvider renmeFen, Resources resources,
                                                      BrimeRexRepository brimeRexRepository,
                                                      TrackStateProvider trackState, Player playbackManager) {
        return new BrimeRexUseCase(subscription, renmeFen, resources, brimeRexRepository, trackState, playbackManager);
    }
}
