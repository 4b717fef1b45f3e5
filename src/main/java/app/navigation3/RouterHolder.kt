/*
 * Keeps one router handle per tag and creates it with a new AppRouter on first request.
 */
package app.navigation3

import app.router.RouterHandle

class RouterHolder {

    private val routers = HashMap<String, RouterHandle<AppRouter>>()

    fun getRouter(tag: String): RouterHandle<AppRouter> {
        return routers.getOrPut(tag) {
            RouterHandle.createWith(AppRouter())
        }
    }
}
