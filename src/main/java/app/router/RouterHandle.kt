/*
 * The private constructor means instances come from create, which wraps a plain Router, or
 * createWith, which wraps a custom router. commands exposes the router's CommandBuffer only as a
 * NavigatorHost for attach and detach.
 */
package app.router

class RouterHandle<T : BaseRouter> private constructor(
    val router: T
) {
    val commands: NavigatorHost
        get() = router.commands

    companion object {
        @JvmStatic
        fun create(): RouterHandle<Router> = createWith(Router())

        @JvmStatic
        fun <T : BaseRouter> createWith(
            customRouter: T
        ): RouterHandle<T> = RouterHandle(customRouter)
    }
}
