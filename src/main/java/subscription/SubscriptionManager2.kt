/*
 * Declares subscription operations; update reports its outcome as one of three results.
 */
package subscription

interface SubscriptionManager2 {
    suspend fun cancel(id: String)
    suspend fun renew(id: String)
    suspend fun update(userId: String): UpdateResult

    enum class UpdateResult {
        None, NetworkReason, EmptyBody
    }
}
