package app.util5

/**
 * Lowercases only the first character and leaves the rest as is, e.g. "HelloWorld" becomes
 * "helloWorld"; an empty string is returned unchanged.
 */
fun String.decapitalize(): String = if (isNotEmpty()) this[0].toString().lowercase() + substring(1) else this

/** Converts the first char to title case. */
fun String.capitalizeFirstChar(): String = if (isNotEmpty()) this[0].titlecase() + substring(1) else this

/**
 * Capitalizes first char of each word.
 * E.g. "The Dead" to "The Dead".
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.lowercase().capitalizeFirstChar() }

/** Removes all quotes from the string  */
fun String.removeQuotes(): String = this.replace("\"", "")

/**
 * Splits the string by [separatorBy], capitalizes each segment using [capitalizeFirstChar], and joins them back together with [joinBy].
 *
 * For example, `"a_b_c".joinCapitalized("_")` returns `"ABC"`.
 *
 * @param separatorBy The string used to split the input string.
 * @param joinBy The string used to join the capitalized segments.
 * @return The capitalized string.
 */
fun String.joinCapitalized(separatorBy: String = " ", joinBy: String = ""): String =
    split(separatorBy).joinToString(joinBy) { it.capitalizeFirstChar() }
