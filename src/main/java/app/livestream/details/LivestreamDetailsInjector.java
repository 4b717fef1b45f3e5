/*
 * Entry point installed in the fragment component. HiltBindingFragment casts its generated
 * component to this interface and calls inject once per fragment.
 */
package app.livestream.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = LivestreamDetailsFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface LivestreamDetailsInjector {
  void inject(LivestreamDetailsFragment fragment);
}
