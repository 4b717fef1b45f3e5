package app.home;

import as.e_2;
import as.h_2;

import renmefen.RenmeFenProvider;

@e_2
@as.w_2
@as.x_2
public final class FeatureModule_Factory implements h_2<SettingsGate> {
    private final du.c_2<RenmeFenProvider> renmeFenProvider;

    public FeatureModule_Factory(du.c_2<RenmeFenProvider> renmeFenProvider) {
        this.renmeFenProvider = renmeFenProvider;
    }

    public static FeatureModule_Factory create(du.c_2<RenmeFenProvider> renmeFenProvider) {
        return new FeatureModule_Factory(renmeFenProvider);
    }

    public static SettingsGate provideRenmeFen(RenmeFenProvider renmeFenProvider) {
        // HomeModule's providePlaybackGate does the work; its result is passed through as.s_2.f
        // before being returned.
        return as.s_2.f(HomeModule.INSTANCE.providePlaybackGate(renmeFenProvider));
    }

    @Override
    public SettingsGate get() {
        // Resolves the policy provider on every get and queries the module again each time.
        return provideRenmeFen(this.renmeFenProvider.get());
    }
}
