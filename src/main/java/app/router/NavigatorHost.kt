/*
 * CommandBuffer executes commands only while a Navigator is attached.
 */
package app.router

interface NavigatorHost {
    fun attach(navigator: Navigator)
    fun detach()
}
