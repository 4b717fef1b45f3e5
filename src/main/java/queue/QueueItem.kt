package queue

import app.catalog.ShowDetails
import app.util5.SupportStatus
import java.util.Date

/**
 * One playable entry of a media container (Track is the implementation). The adapter rows of the
 * queue screen are the separate sealed class app.queue.QueueItem.
 */
interface QueueItem : ShowDetails {
    val id: String
    val containerId: String
    val title: String?
    val trackTitle: String?
    val label: String?
    val artistName: String?
    val artistId: String?
    val dateCreated: Date?
    override val createdDate: Date?
        get() = dateCreated
    val performanceDate: Date?
    val imageUrl: String?
    val showUrl: String?
    override val venueName: String?
    override val venueCity: String?
    override val venueState: String?
    override val containerTitle: String?
    val description: String?
    val duration: Int
    val setNumber: Int?
    val isOffline: Boolean
    val isHls: Boolean
    val sony360ProductAvailability: SupportStatus
    var businessModel: AccessLevel?
    val itemId: String

    /**
     * How the user may play the item. Stored by ordinal, so the order must not change.
     */
    enum class AccessLevel(val label: String) {
        Free("free"),
        Subscription("subscription"),
        Purchased("purchased")
    }
}
