/*
 * A single-method interface, so a lambda can serve as the listener, as in DeeplinkNavigator.
 */
package app.router

fun interface ResultListener {
    fun onResult(data: Any)
}
