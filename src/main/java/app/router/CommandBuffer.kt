/*
 * Defers every command batch to the main looper. When the posted task runs, the batch goes to the
 * attached Navigator, or it is kept until attach if none is attached. attach replays the kept
 * batches in arrival order and then clears them, and batches that arrive after detach are kept
 * again.
 */
package app.router

import android.os.Handler
import android.os.Looper

class CommandBuffer : NavigatorHost {
    private var navigator: Navigator? = null
    private val pendingCommands = mutableListOf<Array<out Command>>()
    private val handler = Handler(Looper.getMainLooper())

    private fun executeOrQueue(commands: Array<out Command>) {
        val nav = navigator
        if (nav != null) {
            nav.execute(commands)
        } else {
            pendingCommands.add(commands)
        }
    }

    override fun attach(navigator: Navigator) {
        this.navigator = navigator
        pendingCommands.forEach { commands ->
            navigator.execute(commands)
        }
        pendingCommands.clear()
    }

    override fun detach() {
        navigator = null
    }

    fun enqueue(commands: Array<out Command>) {
        // Posting even from the main thread makes the batch run after the current call returns;
        // the main looper runs posts in order, so batches keep their enqueue order.
        handler.post {
            executeOrQueue(commands)
        }
    }
}
