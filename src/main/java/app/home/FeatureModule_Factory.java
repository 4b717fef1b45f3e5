/*
 * Factory for SettingsGate. Each get call asks the stored provider for a RenmeFenProvider and
 * passes it through provideRenmeFen to HomeModule's providePlaybackGate. Nothing is cached here,
 * so every get call repeats both steps.
 */
package app.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import renmefen.RenmeFenProvider;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FeatureModule_Factory implements Factory<SettingsGate> {
    private final javax.inject.Provider<RenmeFenProvider> renmeFenProvider;

    public FeatureModule_Factory(javax.inject.Provider<RenmeFenProvider> renmeFenProvider) {
        this.renmeFenProvider = renmeFenProvider;
    }

    /**
     * Returns a new factory on each call, with the same effect as the constructor.
     */
    public static FeatureModule_Factory create(javax.inject.Provider<RenmeFenProvider> renmeFenProvider) {
        return new FeatureModule_Factory(renmeFenProvider);
    }

    public static SettingsGate provideRenmeFen(RenmeFenProvider renmeFenProvider) {
        // HomeModule's providePlaybackGate does the work; its result is passed through dagger.internal.Preconditions.checkNotNullFromProvides
        // before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.providePlaybackGate(renmeFenProvider));
    }

    @Override
    public SettingsGate get() {
        return provideRenmeFen(this.renmeFenProvider.get());
    }
}
