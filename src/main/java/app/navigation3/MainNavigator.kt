/*
 * Exposes the AppRouter stored under a fixed tag in the given RouterHolder. Each property read
 * fetches the handle again, and the first read creates it. A navigator is attached to that
 * handle's NavigatorHost and detached from it.
 */
package app.navigation3

import app.router.Navigator
import app.router.NavigatorHost
import app.router.RouterHandle

class MainNavigator(private val routerHolder: RouterHolder) {

    private val mainContainer: RouterHandle<AppRouter>
        get() = routerHolder.getRouter(MAIN_NAVIGATION_TAG)

    private val commands: NavigatorHost
        get() = mainContainer.commands

    val router: AppRouter
        get() = mainContainer.router

    fun resumeNavigation() {
        commands.detach()
    }

    fun dispatchCommand(navigator: Navigator) {
        commands.attach(navigator)
    }

    companion object {
        private const val MAIN_NAVIGATION_TAG = "main_navigation"
    }
}
