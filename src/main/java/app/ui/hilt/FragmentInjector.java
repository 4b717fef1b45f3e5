package app.ui.hilt;

import nr.e_2;

import xq.c_2;

@lr.a_2(topLevelClass = TrialOnboardingFragment.class)
@e_2
@vq.e_2(c_2.class)
public interface FragmentInjector {
    /**
     * This is called at most once per fragment, from HiltBindingFragment.inject().
     */
    void inject(TrialOnboardingFragment trialOnboardingFragment);
}
