/*
 * Holds four network flags as one immutable snapshot with value equality.
 */
package work.constraints

internal data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
)
