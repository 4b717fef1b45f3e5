/*
 * Turns screen requests into router commands and adds them to the inherited Router queue. Most
 * methods enqueue at once on the calling thread. The OnMain variants post the same work to a
 * main-looper Handler, so those commands are enqueued later, on the main thread. setRootFragments
 * queues a whole screen stack in a single enqueue call.
 */
package app.navigation3

import android.os.Handler
import android.os.Looper
import app.router.Forward
import app.router.Replace
import app.router.Router
import kotlin.math.abs

class AppRouter : Router() {
    /**
     * Bound to the main Looper, so every posted block runs on the main thread, whichever thread
     * called.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val ROOT_FRAGMENT_CREATED = "RootFragmentCreated"
        const val ROOT_FRAGMENT_TAB_RESUMED = "RootFragmentTabResumed"
    }

    fun navigateToScreen(screen: app.navigation.ContainerScreen) {
        val command = app.navigation.commands.BackToTabRootIfNotTopCommand(screen)
        enqueue(command)
    }

    fun popBack() {
        val command = app.navigation.commands.NoopCommand()
        enqueue(command)
    }

    // Enqueues one pop command per step, using the absolute value of amount.
    fun pushEmptyScreens(amount: Int) {
        val commands = mutableListOf<app.router.NavigationPop>()
        val steps = abs(amount)
        repeat(steps) {
            val command = app.router.NavigationPop()
            commands.add(command)
        }

        // With an amount of 0 no commands are built, so enqueue is skipped. With an amount of -3,
        // abs gives 3, so three pops are enqueued.
        if (commands.isNotEmpty()) {
            enqueue(*commands.toTypedArray())
        }
    }

    fun replaceOnMain(screen: app.router.Screen) {
        // Deferred: the replace runs later on the main thread, not before this method returns.
        mainHandler.post {
            enqueue(Replace(screen))
        }
    }

    fun push(screen: app.router.Screen) {
        val command = app.navigation.commands.ShowScreenCommand(screen)
        enqueue(command)
    }

    fun pushOnMain(screen: app.router.Screen) {
        mainHandler.post {
            val command = app.navigation.commands.ShowScreenCommand(screen)
            enqueue(command)
        }
    }

    fun pushWithTag(screen: app.router.Screen, tag: String) {
        val command = app.navigation.commands.TaggedScreenCommand(screen, tag)
        enqueue(command)
    }

    // The first screen replaces the current one, the rest are pushed on top of it.
    fun setRootFragments(vararg screens: app.router.Screen) {
        val allScreens = listOf(*screens)
        // With no screens, nothing is enqueued. For screens A, B and C the batch is Replace(A),
        // Forward(B), Forward(C), in that order.
        if (allScreens.isEmpty()) return
        val commands = mutableListOf<app.router.Command>()
        for ((index, screen) in allScreens.withIndex()) {
            val command = if (index == 0) {
                Replace(screen)
            } else {
                Forward(screen)
            }
            commands.add(command)
        }

        enqueue(*commands.toTypedArray())
    }

    fun setFragmentsOnMain(vararg screens: app.router.Screen) {
        // The empty check and the batch building run later, on the main thread.
        mainHandler.post {
            setRootFragments(*screens)
        }
    }

}
