package app.brimerex;

import dagger.hilt.internal.GeneratedEntryPoint;

import core.Component;

import scopes.ModuleClass;

import install.ModuleBinding;

@GeneratedEntryPoint(
        topLevelClass = BrimeRexFragment.class
)
@Component
@ModuleBinding(ModuleClass.class)
public interface BrimeRexFragmentInjector {
    /**
     * HiltBindingFragment calls this through injectIfNecessary, at most once per instance.
     */
    void inject(BrimeRexFragment fragment);
}
