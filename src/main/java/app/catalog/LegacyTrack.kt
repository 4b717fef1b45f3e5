/*
 * Deprecated QueueItem extension that adds a track number and a setTrackTitle whose default body
 * does nothing.
 */
package app.catalog

import queue.QueueItem

@Deprecated("Use Track entity instead")
interface LegacyTrack : QueueItem {
	val trackNumber: Int?

	override val trackTitle: String?

	@Deprecated("To be compatible with LP")
	fun setTrackTitle(trackTitle: String?) {}
}
