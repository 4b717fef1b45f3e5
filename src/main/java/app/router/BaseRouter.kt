/*
 * Gives each router a CommandBuffer that receives its command batches and a ResultRegistry for
 * keyed results. Subclasses enqueue commands, while sendResult and addResultListener pass data by
 * key.
 */
package app.router

abstract class BaseRouter {
    val commands = CommandBuffer()
    private val resultRegistry = ResultRegistry()

    protected fun enqueue(vararg commands: Command): Unit {
        this.commands.enqueue(commands)
    }

    fun sendResult(key: String, data: Any): Unit {
        resultRegistry.deliverResult(key, data)
    }

    fun addResultListener(
        key: String,
        listener: ResultListener
    ): Subscription {
        return resultRegistry.addListener(key, listener)
    }
}
