package app.util5

object TextJoiner {
    /**
     * Concatenates two optional texts, separated by a comma when both are present.
     */
    @JvmStatic fun joinNonEmpty(text1: String?, text2: String?): String {
        // Both null or empty gives ""; one alone is returned as is; "Venue" and "City" give
        // "Venue, City".
        val combinedText = StringBuilder()

        // Check text1.
        if (!text1.isNullOrEmpty()) {
            combinedText.append(text1)
        }

        // Check text2.
        if (!text2.isNullOrEmpty()) {
            // Only append a comma if the first string was also present.
            if (!text1.isNullOrEmpty()) {
                combinedText.append(", ")
            }
            combinedText.append(text2)
        }

        return combinedText.toString()
    }
}

/**
 * Joins the location parts (venue, city, state ...) with ", ", leaving out null and blank ones.
 */
fun List<String?>.joinToLocation(): String =
    fold("") { joined, part -> TextJoiner.joinNonEmpty(joined, part?.takeIf { it.isNotBlank() }) }
