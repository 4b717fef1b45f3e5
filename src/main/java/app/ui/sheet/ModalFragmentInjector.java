package app.ui.sheet;

import dagger.hilt.internal.GeneratedEntryPoint;

import components.ModuleClass;

import install.ModuleBinding;

import support.Component;

/**
 * The generated component is cast to this type in inject(); it fills ModalFragment's members.
 */
@GeneratedEntryPoint(topLevelClass = ModalFragment.class)
@Component
@ModuleBinding(ModuleClass.class)
public interface ModalFragmentInjector {
    void inject(ModalFragment modalFragment);
}
