/*
 * Holds an ad's render URI and metadata string as a value type whose equality, hash and text all
 * derive from both fields.
 */
package app.ads.model

import android.net.Uri

class AdData(
    val renderUri: Uri,
    val metadata: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdData) return false
        return renderUri == other.renderUri && metadata == other.metadata
    }

    override fun hashCode(): Int = 31 * renderUri.hashCode() + metadata.hashCode()

    override fun toString(): String = "AdData: renderUri=$renderUri, metadata='$metadata'"
}
