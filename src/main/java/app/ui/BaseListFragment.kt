package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment3.BaseBindingFragment

/**
 * A list screen: before each status state its loading indicator is hidden, and it shows the
 * no-connection and error states of its list. Subclasses override the hooks they use.
 */
abstract class BaseListFragment<Binding : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> Binding
) : BaseBindingFragment<Binding>(bindingInflater) {

    /** Hides the list's loading indicator. */
    open fun hideLoading() {}

    /** Hides the progress of a running operation. */
    open fun hideProgress() {}

    /** Starts collecting the view model's events; called once the view exists. */
    open fun observeEvents() {}

    /** Drops what the subclass holds of the view; called when the view is destroyed. */
    open fun clearBinding() {}

    open fun navigateBack() = onBackRequested()

    override fun renderContent() {
        hideLoading()
        hideProgress()
    }

    protected fun showNetworkError() = handleNoConnectionErrorState(showRetry = true)

    protected fun showNoConnectionState() = handleNoConnectionErrorState(showRetry = true)

    protected fun hideErrorState() = clearState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override fun onDestroyView() {
        clearBinding()
        super.onDestroyView()
    }
}
