package app.ui.personalization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This is the entry point installed in the fragment component. injectIfNeeded casts the component
 * to this interface to inject TelbeTraFragment.
 */
@OriginatingElement(topLevelClass = TelbeTraFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TelbeTraInjector {
  void inject(TelbeTraFragment fragment);
}
