package app.events;

import lr.a_2;

import nr.e_2;

import xq.c_2;

/**
 * HiltFragment casts its s() result to this type and calls inject on it once.
 */
@a_2(topLevelClass = EventsFragment.class)
@e_2
@vq.e_2(c_2.class)
public abstract interface EventsInjector {
  void inject(EventsFragment fragment);
}
