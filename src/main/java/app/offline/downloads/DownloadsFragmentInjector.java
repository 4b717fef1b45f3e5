/*
 * Declares the Hilt entry point that HiltViewBindingFragment.inject reaches by casting its
 * fragment component, so injecting a DownloadsFragment runs that fragment's members injection.
 */
package app.offline.downloads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects {@link DownloadsFragment}.
 */
@OriginatingElement(topLevelClass = DownloadsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DownloadsFragmentInjector {
  void inject(DownloadsFragment fragment);
}
