/*
 * Hilt entry point for AvailableToYouArtistFragment, installed in the fragment component so its
 * inject method is reached through that component.
 */
package artistdi;

import net.bravatec.livephish.ui.artist.teldavia.AvailableToYouArtistFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AvailableToYouArtistFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AvailableToYouArtistFragmentInjector {
  /** Fills the fragment's fields; BaseTeldaViaFragment.injectFragment calls this once per instance. */
  void inject(AvailableToYouArtistFragment fragment);
}
