package purchase

/**
 * Tells whether the user bought a container (show, album) outright, which decides the access
 * level a queued track is played under.
 */
interface PurchaseChecker {
    fun isPurchased(containerId: String): Boolean

    /**
     * The stream quality to ask the link service for, counted from [index]; -1 leaves it to the
     * server (the subscription's own quality).
     */
    fun findIndex(index: Int, isDownloading: Boolean): Int = -1
}
