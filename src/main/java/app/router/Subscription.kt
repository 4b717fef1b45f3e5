/*
 * Returned by ResultRegistry.addListener; dispose removes the listener under that key.
 */
package app.router

fun interface Subscription {
    fun dispose()
}
