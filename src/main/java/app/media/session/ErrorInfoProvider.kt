/*
 * Supplies an error code and message pair, or null when none exists.
 */
package app.media.session

interface ErrorInfoProvider {
    fun getErrorInfo(): Pair<Int, String> ?
}
