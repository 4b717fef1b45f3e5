package app.text

import java.util.Locale

/**
 * Returns the titlecase form of this character as a string; when the uppercase form has several
 * characters, only the first one stays uppercase.
 */
public fun Char.titlecaseImpl(): String {
    val uppercase = this.toString().uppercase(Locale.ROOT)
    // Uppercase can expand a char, e.g. 'ß' gives "SS", which becomes "Ss" here.
    if (uppercase.length > 1) {
        // '\u0149' keeps its full uppercase form
        return if (this != '\u0149') uppercase[0] + uppercase.substring(1).lowercase(Locale.ROOT) else uppercase
    }
    // Digraphs such as 'ǆ' have a titlecase 'ǅ' distinct from their uppercase.
    return this.titlecaseChar().toString()
}
