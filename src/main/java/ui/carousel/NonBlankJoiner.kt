package ui.carousel

/**
 * Utility class to join non-blank items with comma-space separator.
 */
object NonBlankJoiner {

    /**
     * Joins non-blank strings from a list with comma-space separator.
     *
     * @param items List of strings that may contain blank or null values
     * @return Joined string with ", " separator (e.g., "A, B, C"), or null if no non-blank items
     */
    /** Same as joinNonBlank. */
    fun join(items: List<String?>): String? = joinNonBlank(items)

    fun joinNonBlank(items: List<String?>): String? {
        // Null, empty and whitespace-only entries are skipped and add no separator, so a list with
        // no non-blank entry returns null.
        var result: String? = null

        for (item in items) {
            val isNonBlank = item != null && item.isNotBlank()

            if (result == null && isNonBlank) {
                // First non-blank item
                result = item
            } else if (result != null && isNonBlank) {
                // Subsequent non-blank items
                result = "$result, $item"
            }
        }

        return result
    }
}
