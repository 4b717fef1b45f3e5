package app.concert

import app.catalog.LegacyTrack
import java.util.Date

/** A show or album of the legacy catalog, as its lists and pages read it. */
interface ContainerSummary {
    fun getId(): String

    fun getArtistName(): String?

    fun getContainerType(): Int

    fun getContainerTitle(): String?

    fun getInfo(): String?

    fun getDate(): Date?

    fun getVenueName(): String?

    fun getVenueCity(): String?

    fun getVenueState(): String?

    fun getPrevId(): String?

    fun getNextId(): String?

    fun getOrderId(): String?

    fun getSkuId(): String?

    fun getTracks(): List<LegacyTrack>

    fun hasVideo(): Boolean

    fun isPreorder(): Boolean
}
