/*
 * Shows the open-source license text on its own screen. The view model's StateFlow is observed as
 * LiveData tied to the view lifecycle, and each ShowLicense state writes its text into the
 * binding's text view.
 */
package app.ui.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.backstack.ScreenFragment
import app.fragment3.BaseBindingFragment
import app.ui.binding.OssLicenseFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OssLicenseFragment : BaseBindingFragment<OssLicenseFragmentBinding>(OssLicenseFragmentBinding::inflate), ScreenFragment {

    private val viewModel: OssLicenseViewModel by viewModels()

    /** The license text comes with the view model's state. */
    override fun renderContent() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner delivers states only while the view is started and removes the
        // observer when the view is destroyed. Because the source is a StateFlow, a recreated view
        // receives the latest state again.
        viewModel.state.asLiveData()
            .observe(viewLifecycleOwner, this::renderState)

        // The navbar's back button goes through the activity's back handling.
        binding!!.navbar.setBackListener {
            requireActivity().onBackPressed()
        }
    }

    private fun renderState(state: OssLicenseViewModel.LicenseState) {
        when (state) {
            is OssLicenseViewModel.LicenseState.ShowLicense -> {
                binding!!.licenseText.text = state.license
            }
            // The view model replaces Initial in its constructor, so observers receive ShowLicense
            // first.
            OssLicenseViewModel.LicenseState.Initial -> Unit
        }
    }
}
