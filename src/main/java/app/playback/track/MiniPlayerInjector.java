/*
 * Hilt entry point on the fragment component whose single method injects a MiniPlayerFragment;
 * HiltFragmentBase casts its generated component to this type to call it.
 */
package app.playback.track;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MiniPlayerFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface MiniPlayerInjector {
    void injectFragment(MiniPlayerFragment miniPlayerFragment);
}
