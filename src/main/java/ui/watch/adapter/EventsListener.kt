/*
 * Callbacks for event items; every method has an empty default, so implementers override only the
 * events they need.
 */
package ui.watch.adapter

import app.browse2.EventData

interface EventsListener {
  fun onAttach(event: EventData) {}
  fun onDetach(event: EventData) {}
  fun onSelect(event: EventData) {}
  fun onBind(event: EventData) {}
  fun onRecycle(event: EventData) {}
  fun onPlay(event: EventData) {}
  fun onPause(event: EventData) {}
  fun onStop(event: EventData) {}
}
