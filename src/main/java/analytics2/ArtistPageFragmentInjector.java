package analytics2;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * BaseArtistPageFragment.inject() casts the result of generatedComponent() to this type, so the
 * object it returns must implement it.
 */
@OriginatingElement(
    topLevelClass = ArtistPageFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ArtistPageFragmentInjector {
  void inject(ArtistPageFragment fragment);
}
