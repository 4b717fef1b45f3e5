/*
 * Gives the modal sheet the router stored under a fixed key in the RouterHolder, and lets it
 * attach or detach its navigator. Each property calls host.getRouter on every read, so nothing is
 * cached between calls.
 */
package app.ui.sheet

import app.navigation3.AppRouter
import app.navigation3.RouterHolder
import app.router.Navigator
import app.router.NavigatorHost
import app.router.RouterHandle

class ModalNavigator(
    private val host: RouterHolder,
) {

    private val navigationHandle: RouterHandle<AppRouter>
        get() = host.getRouter(MODAL_NAV_KEY)

    private val router: NavigatorHost
        get() = navigationHandle.commands

    val currentRoute: AppRouter
        get() = navigationHandle.router

    /**
     * Detaches whatever navigator is currently attached to the modal router's commands;
     * ModalSheetFragment calls it from onPause.
     */
    fun pop() {
        router.detach()
    }

    fun push(navigator: Navigator) {
        router.attach(navigator)
    }

    companion object {
        private const val MODAL_NAV_KEY = "modal_navigation"
    }
}
