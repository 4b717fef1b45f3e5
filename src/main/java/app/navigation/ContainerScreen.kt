/*
 * Screen for a tab container, keyed by classNameOf of its stack entry; createFragment builds the
 * container fragment from that same entry.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.tabs.StackEntry
import app.navigation.tabs.TabContainerFragment
import app.navigation.tabs.classNameOf

class ContainerScreen(val params: StackEntry) :
    BaseFragmentScreen<TabContainerFragment>(classNameOf(params), TabContainerFragment::class.java) {
    override fun createFragment(fragmentFactory: FragmentFactory): Fragment = TabContainerFragment.newInstance(params)
}
