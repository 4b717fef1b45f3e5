/*
 * Builds an analytics collector on the default clock and registers each listener from the given
 * set once, at construction.
 */
package analytics3

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.Clock

class DefaultPlayerAnalyticsCollector(
  defaultListeners: Set<AnalyticsListener>,
) : DefaultAnalyticsCollector(Clock.DEFAULT) {

  init {
    defaultListeners.forEach(::addListener)
  }
}
