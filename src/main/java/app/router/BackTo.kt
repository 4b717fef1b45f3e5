/*
 * Holds an optional target screen; Router enqueues it with null in backTo(null), popToRoot,
 * setStack and replaceAfterRoot.
 */
package app.router

data class BackTo(
    val screen: Screen?
) : Command
