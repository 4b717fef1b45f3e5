package app.welvavex;

import lr.a_2;

import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment;

/**
 * Hilt entry point that injects the members of {@link MelreNiaFragment}.
 */
@nr.e_2
@a_2(topLevelClass = net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment.class)
@vq.e_2(xq.c_2.class)
public interface MelreNiaFragmentInjector {

    /**
     * Injects dependencies into the given fragment.
     * 
     * @param melreNiaFragment instance to inject dependencies in
     */
    void inject(MelreNiaFragment melreNiaFragment);
}
