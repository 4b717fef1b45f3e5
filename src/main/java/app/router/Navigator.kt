/*
 * Receives each enqueued batch as a single array, in order.
 */
package app.router

interface Navigator {
    fun execute(commands: Array<out Command>)
}
