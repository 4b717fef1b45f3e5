package app.util5

/**
 * A collection of "sentinel" values used to indicate an unset or unspecified value.
 */
object LongSentinels {
    /**
     * A common sentinel value used when a `Long` is not yet set.
     */
    const val UNSET_ID: Long = -1L

    /**
     * UNSET_ID, UNSET_TIME and UNSET_DURATION are all -1, so they cannot be told apart by value.
     */
    const val UNSET_TIME: Long = -1L

    const val UNSET_DURATION: Long = -1L
}
