package billing2

@Deprecated("Used only in LP")
interface UserInfoListenerRegistry {
    /**
     * Listeners are kept with weak references.
     */
    fun addListener(listener: UserInfoListener)

    /**
     * Optional, because collected listeners are skipped anyway.
     */
    fun removeListener(listener: UserInfoListener)
}
