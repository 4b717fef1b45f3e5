package purchase

/**
 * Tells whether the user bought a container (show, album) outright, which decides the access
 * level a queued track is played under.
 */
interface PurchaseChecker {
    fun isPurchased(containerId: String): Boolean
}
