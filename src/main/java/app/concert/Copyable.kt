/*
 * Marks an object as Cloneable and exposes two nullable views of it, a container summary and a
 * LegacyTrack.
 */
package app.concert

import app.catalog.LegacyTrack

interface Copyable : Cloneable {
    fun getSummary(): ContainerSummary?
    fun getDetailed(): LegacyTrack?
}
