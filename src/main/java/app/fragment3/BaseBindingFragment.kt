package app.fragment3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.backstack.OfflineStatusManager
import navigation.Pathfinder
import app.playback.callback.Checkable
import app.router.Router
import androidx.viewbinding.ViewBinding
import calendar2.FragmentActions
import javax.inject.Inject
import kotlin.jvm.functions.Function3
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.views.GeneralScreenStatusView
import net.bravatec.multiband.R

/**
 * Base fragment that inflates a view binding and shows loading, empty,
 * no-connection and server error states in a [GeneralScreenStatusView].
 *
 * @param <Binding> The view binding type for this fragment
 */
abstract class BaseBindingFragment<Binding : ViewBinding>(private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> Binding) : Fragment(), Checkable {
    /** Manager for offline mode and download status. */
    @Inject
    lateinit var stateManager: OfflineStatusManager

    @Inject
    lateinit var session: Pathfinder

    private var statusView: GeneralScreenStatusView? = null
    private var _binding: Binding? = null

    /**
     * Exposes the inflated view binding to subclasses.
     */
    protected val binding: Binding
        // Throws before onCreateView or after onDestroyView, because the binding is only held
        // between those two calls.
        get() = _binding!!

    /**
     * Renders the fragment's content.
     *
     * Called before any status state is shown.
     */
    abstract fun renderContent()

    /**
     * Opens [MainActivity] with the session's current path data.
     */
    private fun goToMainActivity() {
        FragmentActions.withActivity(this, MainActivity::class.java) { it: MainActivity ->
            it.handlePathData(session.pathData())
        }
    }

    override fun isEnabled(): Boolean {
        return super<Checkable>.isEnabled()
    }

    protected open fun showLoadingState() {
        // Each status state renders the content first, so subclasses can change this through
        // prepareState.
        this.prepareState()
        statusView?.showLoading()
    }

    protected fun handleEmptyDataState(title: String, subtitle: String, showTitle: Boolean = true, showButton: Boolean = false, iconRes: Int? = null) {
        this.prepareState()
        statusView?.showEmptyData(
            title,
            subtitle,
            showTitle,
            showButton,
            iconRes,
        )
    }

    /**
     * Called before each status state is shown.
     *
     * The default implementation renders the content via [renderContent].
     */
    protected open fun prepareState() {
        this.renderContent()
    }

    protected open fun handleNoConnectionErrorState(showRetry: Boolean = false) = run {
        this.prepareState()

        // force refresh current offline status
        stateManager.forceShowOfflineStatus()

        // Offline mode and download flags are read after the forced refresh, so the no-connection
        // view gets the refreshed values.
        statusView?.showNoConnection(stateManager.isOfflineModeEnabled(), stateManager.hasDownloads(), showRetry)
    }

    protected fun showServerErrorState() {
        this.prepareState()
        statusView?.showServerError()
    }

    protected open fun clearState() {
        statusView?.hide()
        // Hiding the status view also asks the manager to refresh its status.
        stateManager.refreshStatus()
    }

    /**
     * Handles the back action via [onBackRequested].
     */
    override fun isSeekable(): Boolean {
        this.onBackRequested()
        // Always reports the back action as handled, whatever onBackRequested does.
        return true
    }

    open fun onBackRequested() {
        FragmentActions.withRouter(this, Router::back)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = this.bindingInflater.invoke(inflater, container, false)
        return this.binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the fragment does not keep the destroyed view hierarchy; getBinding
        // throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no generalStatusView, this stays null and every status call quietly
        // does nothing.
        statusView = view.findViewById(R.id.generalStatusView)

        // the open downloads button navigates to the main activity
        statusView?.openDownloadsButton?.setOnClickListener { this.goToMainActivity() }
    }
}
