package app.welvavex;

import dagger.hilt.codegen.OriginatingElement;

import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment;

/**
 * Hilt entry point that injects the members of {@link MelreNiaFragment}.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MelreNiaFragmentInjector {

    /**
     * Injects dependencies into the given fragment.
     * 
     * @param melreNiaFragment instance to inject dependencies in
     */
    void inject(MelreNiaFragment melreNiaFragment);
}
