/*
 * Maps each StackEntry tab to its container destination, its first screen and its menu item, and
 * names the default tab.
 */
package app.navigation.tabs

import androidx.annotation.IdRes
import app.navigation.ContainerScreen
import app.router.Screen

interface TabConfig {
    fun getDestination(tab: StackEntry): ContainerScreen
    fun getDefaultTab(): StackEntry
    fun createFragment(tabIndex: StackEntry): Screen

    @IdRes
    fun getMenuItemId(index: StackEntry): Int
}
