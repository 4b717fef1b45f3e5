/*
 * Defines a source that supplies the current WidgetState on request.
 */
package player.widget

interface WidgetStateSource {
    fun getState(): WidgetState
}
