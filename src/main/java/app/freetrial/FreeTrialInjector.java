package app.freetrial;

import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt entry point that injects the members of {@link FreeTrialPopupFragment}.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = FreeTrialPopupFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FreeTrialInjector {

    /**
     * Injects dependencies into the given fragment.
     * 
     * @param getFreeTrialFragment instance to inject dependencies in
     */
    void inject(FreeTrialPopupFragment getFreeTrialFragment);
}
