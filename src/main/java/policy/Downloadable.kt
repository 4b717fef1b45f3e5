/*
 * Single-method interface reporting whether downloading is allowed for the implementer.
 */
package policy

interface Downloadable {
    fun isDownloadAllowed(): Boolean
}
