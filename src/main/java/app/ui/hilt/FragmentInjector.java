/*
 * Hilt entry point on the fragment component with one inject overload per onboarding fragment
 * type; HiltBindingFragment picks the overload by the fragment's runtime class.
 */
package app.ui.hilt;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = TrialOnboardingFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface FragmentInjector {
    void inject(TrialOnboardingFragment trialOnboardingFragment);

    void inject(onboarding.standard.StandardOnboardingFragment standardOnboardingFragment);
}
