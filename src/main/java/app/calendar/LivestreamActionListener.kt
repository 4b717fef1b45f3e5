/*
 * Merges the two livestream listener types into the one the calendar classes take.
 */
package app.calendar

import app.livestream.LivestreamActionListener as LivestreamCallbacks
import app.livestream.LivestreamListener

public interface LivestreamActionListener : LivestreamListener, LivestreamCallbacks
