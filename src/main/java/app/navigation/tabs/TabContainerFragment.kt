/*
 * Hosts the screen stack of one tab. The tab type is read from the fragment arguments, and it
 * selects that tab's router. On first creation the configured first screen is put above the
 * router's root. While resumed, containerNavigator is attached to the router's command queue, so
 * router commands act on this tab's child fragments; on pause it is detached.
 */
package app.navigation.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.backstack.OfflineStatusManager
import app.core.getParcelableCompat
import app.navigation3.AppRouter
import app.navigation3.MainNavigator
import app.navigation3.RouterHolder
import app.playback.callback.Checkable
import app.playback.callback.ActionListener
import app.playback.callback.StateListener
import app.router.RouterHandle
import ui.holder.NullableViewHolderProvider
import javax.inject.Inject
import net.bravatec.multiband.R

@AndroidEntryPoint
class TabContainerFragment : Fragment(), NullableViewHolderProvider, Checkable, TabContainer {

    @Inject
    lateinit var containerNavigator: ContainerNavigator

    @Inject
    lateinit var tabSource: RouterHolder

    @Inject
    lateinit var tabSelection: MainNavigator

    @Inject
    lateinit var tabConfig: TabConfig

    @Inject
    lateinit var tabBarNavigator: ActionListener

    @Inject
    lateinit var tabPresenter: StateListener

    @Inject
    lateinit var eventTracker: OfflineStatusManager

    companion object {
        private const val ARG_TYPE_KEY = "tcf_extra_type"

        /**
         * The tab type is kept in the arguments, so it survives recreation. getTabType reads it
         * back.
         */
        fun newInstance(type: StackEntry): TabContainerFragment {
            val bundle = bundleOf(ARG_TYPE_KEY to type)
            return TabContainerFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun routerHandle(): RouterHandle<AppRouter> {
        // The router is looked up in tabSource by a key from classNameOf of the tab type, so every
        // call for this fragment gets the same router.
        return tabSource.getRouter(classNameOf(getTabType()))
    }

    fun getTabType(): StackEntry {
        // Throws if the fragment was not built with newInstance.
        return getParcelableCompat(requireArguments(), ARG_TYPE_KEY, StackEntry::class.java)
            ?: throw IllegalStateException("Missing type")
    }

    fun refreshActiveTab() {
        // Only the first child fragment is checked. If there are no children, nothing happens.
        val activeTab = childFragmentManager.fragments.getOrNull(0)
        if (activeTab is TabRefreshable) {
            activeTab.refresh()
        }
    }

    /**
     * Always returns true, so TabBarNavigator does not issue its own NavigationPop for this
     * container. The child in tab_container may handle back first; otherwise tabSelection's router
     * goes back.
     */
    override fun isSeekable(): Boolean {
        getChildFragmentManager().findFragmentById(R.id.tab_container).let {
            if (it is Checkable && it.isSeekable()) return true
        }
        tabSelection.router.back()
        return true
    }

    /**
     * TabBarNavigator reaches this router through getActiveTabContainer to call backTo when a tab
     * is reselected.
     */
    override val holder2: AppRouter
        get() = routerHandle().router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; a recreated fragment keeps its restored child stack.
        if (savedInstanceState == null) {
            // replaceAfterRoot keeps the router root and puts the tab's first screen above it.
            routerHandle().router.replaceAfterRoot(tabConfig.createFragment(getTabType()))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_container, container, false)
    }

    override fun onPause() {
        // The command queue is detached first, so no commands reach containerNavigator while the
        // fragment is pausing.
        routerHandle().commands.detach()
        tabBarNavigator.onStart()
        tabPresenter.onPause()
        eventTracker.notifyListenersStatus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Attaching after super.onResume means queued commands run only once the fragment is
        // resumed.
        routerHandle().commands.attach(containerNavigator)
        tabBarNavigator.onStop()
        tabPresenter.onResume()
        eventTracker.refreshStatus()
    }
}
