/*
 * Marks ShowFragment as injectable in the fragment component, which calls inject to fill the
 * fragment's fields.
 */
package app.show.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = ShowFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ShowFragmentComponent {
  void inject(ShowFragment fragment);
}
