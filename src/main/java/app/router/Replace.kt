/*
 * Holds the screen that replaces the current one; setStack uses it first.
 */
package app.router

data class Replace(
    val screen: Screen
) : Command
