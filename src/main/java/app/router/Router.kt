/*
 * Turns each call into commands enqueued as one array, so a navigator receives them in a single
 * execute. For example, setStack(a, b, c) enqueues BackTo(null), Replace(a), Forward(b),
 * Forward(c), and setStack() enqueues only BackTo(null).
 */
package app.router

open class Router : BaseRouter() {
    fun backTo(screen: Screen?): Unit {
        enqueue(BackTo(screen))
    }

    fun back(): Unit {
        enqueue(NavigationPop())
    }

    fun popToRoot(): Unit {
        enqueue(
            BackTo(null),
            NavigationPop())
    }

    infix fun forward(screen: Screen): Unit {
        enqueue(Forward(screen))
    }

    fun forwardAll(vararg screens: Screen): Unit {
        enqueue(*screens
            .map { Forward(it) }
            .toTypedArray())
    }

    fun setStack(vararg screens: Screen): Unit {
        val commands = screens.mapIndexed { index, screen ->
            when (index) {
                0 -> Replace(screen)
                else -> Forward(screen)
            }
        }
        enqueue(
            BackTo(null),
            *commands.toTypedArray()
        )
    }

    fun replaceAfterRoot(screen: Screen): Unit {
        enqueue(
            BackTo(null),
            Replace(screen)
        )
    }

    fun replace(screen: Screen): Unit {
        enqueue(Replace(screen))
    }
}
