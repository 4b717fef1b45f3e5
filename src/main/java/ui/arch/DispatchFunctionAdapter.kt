package ui.arch

import app.navigation3.AppRouter

// Forwards each call to the wrapped block
internal class DispatchFunctionAdapter(private val block: (AppRouter) -> Unit) : (AppRouter) -> Unit
{
    // Passes the router straight to the wrapped block.
    override fun invoke(router: AppRouter)
    {
        return block(router)
    }
}
