package app.ui.sheet;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated component is cast to this type in inject(); it fills ModalSheetFragment's members.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ModalSheetFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ModalFragmentInjector {
    void inject(ModalSheetFragment modalFragment);
}
