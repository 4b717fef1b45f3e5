/*
 * Holds the screen that a navigator is asked to open on top.
 */
package app.router

data class Forward(
    val screen: Screen
) : Command
