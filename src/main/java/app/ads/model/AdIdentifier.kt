/*
 * Wraps an identifier string as a value type whose equality and hash follow the string, and
 * toString returns it unchanged.
 */
package app.ads.model

class AdIdentifier(
    val identifier: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdIdentifier) return false
        return identifier == other.identifier
    }

    override fun hashCode(): Int = identifier.hashCode()

    override fun toString(): String = identifier
}
