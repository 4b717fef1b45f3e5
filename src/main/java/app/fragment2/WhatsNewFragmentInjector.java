package app.fragment2;

import dagger.hilt.android.components.FragmentComponent;

/**
 * HiltViewBindingFragment casts generatedComponent() to this type and calls inject only once per fragment.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = WhatsNewFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface WhatsNewFragmentInjector {
  void inject(WhatsNewFragment fragment);
}
