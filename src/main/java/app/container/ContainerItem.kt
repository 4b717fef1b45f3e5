package app.container

/** A release shown as a card: its container, the artist and the labels the card shows. */
interface ContainerItem {
    val containerId: String
    val artistName: String
    val dateLabel: String?
    val isHeader: Boolean
    val isLocked: Boolean

    fun getArtistId(): String
}
