package app.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.router.Screen

/**
 * A screen shown as a fragment; its key tags the fragment and its back stack entry.
 */
interface ScreenKey : Screen {
    override val screenKey: String

    fun createFragment(factory: FragmentFactory): Fragment

    fun isTabRoot(): Boolean = false
}
