package app.playlist2;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * HiltBindingFragment casts generatedComponent() to this type and calls inject only once per fragment.
 */
@OriginatingElement(topLevelClass = CreatePlaylistFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface CreatePlaylistFragmentInjector {
  void inject(CreatePlaylistFragment fragment);
}
