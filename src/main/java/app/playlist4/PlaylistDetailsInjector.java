package app.playlist4;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * BaseBindingFragment casts the result of generatedComponent() to this type and calls inject at most once per
 * fragment instance.
 */
@OriginatingElement(topLevelClass = PlaylistDetailsFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface PlaylistDetailsInjector {
    void inject(PlaylistDetailsFragment fragment);
}
