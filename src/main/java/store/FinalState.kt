/*
 * Store state whose only data is the final exception it carries.
 */
package store

internal class FinalState<T>(
    val finalException: Throwable
) : State<T>()
