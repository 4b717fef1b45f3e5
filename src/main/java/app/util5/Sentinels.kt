package app.util5

/**
 * A collection of "sentinel" values used to indicate an unset or unspecified value.
 */
object Sentinels {
    /**
     * A common sentinel value used when an `Int` is not yet set.
     */
    const val UNSET_INT: Int = -1

    /**
     * A sentinel value used when an index is not yet set.
     */
    const val UNSET_INDEX: Int = -1
}
