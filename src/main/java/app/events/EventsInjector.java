/*
 * Hilt entry point, installed in the fragment component, to which HiltFragment.inject casts the
 * generated component.
 */
package app.events;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = EventsFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public abstract interface EventsInjector {
  void inject(EventsFragment fragment);
}
