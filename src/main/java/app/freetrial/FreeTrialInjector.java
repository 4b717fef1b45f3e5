package app.freetrial;

import lr.a_2;

/**
 * Hilt entry point that injects the members of {@link GetFreeTrialFragment}.
 */
@nr.e_2
@a_2(topLevelClass = GetFreeTrialFragment.class)
@vq.e_2(xq.c_2.class)
public interface FreeTrialInjector {

    /**
     * Injects dependencies into the given fragment.
     * 
     * @param getFreeTrialFragment instance to inject dependencies in
     */
    void inject(GetFreeTrialFragment getFreeTrialFragment);
}
