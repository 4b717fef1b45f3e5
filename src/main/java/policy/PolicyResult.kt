/*
 * Wraps a checked value with an optional lock reason; it counts as freely playable only when
 * isPlayable is set and no lock reason is given.
 */
package policy

data class PolicyResult<T> constructor(
    val source: T,
    val lockReason: PolicyProvider? = null,
    private val isPlayable: Boolean = true
) {
    fun isFreelyPlayable(): Boolean = isPlayable && lockReason == null
    
    fun isLocked(): Boolean = lockReason != null
    
    enum class PolicyProvider {
        TeldaVia;
    }
}
