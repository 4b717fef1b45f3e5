/*
 * Interface reporting whether something is available and whether it is downloadable.
 */
package policy

interface Availability {
    fun isAvailable(): Boolean
    fun isDownloadable(): Boolean
}
