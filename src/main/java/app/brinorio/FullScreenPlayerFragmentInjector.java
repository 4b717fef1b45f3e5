package app.brinorio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that HiltBaseFragment casts the fragment component to, to inject {@link FullScreenPlayerFragment}.
 */
@OriginatingElement(topLevelClass = FullScreenPlayerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FullScreenPlayerFragmentInjector {
  void injectFragment(FullScreenPlayerFragment fragment);
}
