package policy

data class PolicyResult<T> constructor(
    val source: T,
    val lockReason: PolicyProvider? = null,
    private val isPlayable: Boolean = true
) {
    /**
     * A result with a lock reason is never freely playable, even when isPlayable is true.
     */
    val isFreelyPlayable: Boolean get() = isPlayable && lockReason == null
    
    /**
     * Locked depends only on lockReason, not on isPlayable.
     */
    val isLocked: Boolean get() = lockReason != null
    
    enum class PolicyProvider {
        TeldaVia;
    }
}
