/*
 * Navigation contract passed to TelbeTraViewModel: show the main screen, or close.
 */
package app.ui.personalization

interface Navigator {
    fun showMain()
    fun close()
}
