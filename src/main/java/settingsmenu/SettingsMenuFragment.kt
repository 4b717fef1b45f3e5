/*
 * Shows the settings menu. Each tapped row calls one NavigationActions method on the injected
 * presenter, and the rows that depend on the user are set from the view model's UiState. The view
 * binding exists only between onCreateView and onDestroyView, and every binding!! call relies on
 * running inside that window.
 */
package settingsmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.backstack.ScreenFragment
import app.navigation4.NavigationActions
import app.ui.binding.SettingsMenuFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import fragments2.BaseFragment
import javax.inject.Inject
import net.bravatec.multiband.R
import settingsmenu.SettingsMenuViewModel.Event
import settingsmenu.SettingsMenuViewModel.UiState

/**
 * Displays the settings menu
 */
@AndroidEntryPoint
class SettingsMenuFragment : BaseFragment(), ScreenFragment {
    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives each recreated view.
     */
    private val viewModel: SettingsMenuViewModel by viewModels()

    /**
     * Performs the navigation actions of this menu
     */
    @Inject
    lateinit var presenter: NavigationActions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsMenuFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Refresh is sent as the view goes away, and the binding is cleared last so the destroyed
        // view hierarchy is not kept.
        viewModel.processEvent(Event.Refresh)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, so
        // onStateChanged never meets a null binding.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner, ::onStateChanged)
        setupViews()
    }

    private fun setupViews() {
        // Fills the code_version format string with appVersion as the first argument and
        // versionCode as the second.
        binding!!.tvVersion.text = String.format(
            getString(R.string.code_version),
            viewModel.appVersion,
            viewModel.versionCode
        )
        binding!!.navbar.setBackListener(::onBackClick)
        binding!!.tvAccount.setOnClickListener(::onLoginClick)
        binding!!.tvOssLicense.setOnClickListener(::onRegisterClick)
        binding!!.tvBriteNex.setOnClickListener(::onLogoutClick)
        binding!!.testingMenu.setOnClickListener(::onDeleteAccountClick)
        binding!!.btnContactSupport.setOnClickListener(::onHelpClick)

        // Hide the testing menu entry
        binding!!.testingMenu.isVisible = false
    }

    private fun onBackClick(v: View) = requireActivity().onBackPressed()

    private fun onLoginClick(v: View) {
        presenter.showAlbumsScreen()
    }

    private fun onRegisterClick(v: View) {
        presenter.showDownloadsScreen()
    }

    private fun onLogoutClick(v: View) {
        presenter.showHomeScreen()
    }

    private fun onDeleteAccountClick(v: View) {
        presenter.showSubscriptionsScreen()
    }

    private fun onHelpClick(v: View) = presenter.showSearchResults("https://help.example/support/home")

    private fun onStateChanged(state: UiState) = handleState(state)

    private fun handleState(state: UiState) {
        when (state) {
            // Idle means no menu data yet, so it asks the view model to Load; a later UpdateMenu
            // arriving through the same observer binds the rows.
            UiState.Idle -> processEvent(Event.Load)
            is UiState.UpdateMenu -> bindLoggedInState(state)
        }
    }

    private fun bindLoggedInState(state: UiState.UpdateMenu) {
        binding!!.apply {
            // The click lambdas capture this state object, so each new UpdateMenu replaces them
            // and later clicks route by the newest flags.
            tvPlayback.setOnClickListener { onSignInClick(state, this@SettingsMenuFragment, it) }
            tvPlayback.isVisible = state.isPlaybackSectionAccessible
            tvJalveTro.setOnClickListener { onSignOutClick(state, this@SettingsMenuFragment, it) }
            tvBriteNex.isGone = !state.isBriteNexAvailable
        }
    }

    /**
     * A hi-res subscriber goes to the library screen and anyone else to the profile screen.
     */
    private fun onSignInClick(state: UiState.UpdateMenu, fragment: SettingsMenuFragment, view: View) {
        if (state.isHiResSubscriber) {
            fragment.presenter.showLibraryScreen()
        } else {
            fragment.presenter.showProfileScreen()
        }
    }

    /**
     * A subscribed user goes to the search screen and anyone else to the menu screen.
     */
    private fun onSignOutClick(state: UiState.UpdateMenu, fragment: SettingsMenuFragment, view: View) {
        if (state.isSubscribed) {
            fragment.presenter.showSearchScreen()
        } else {
            fragment.presenter.showMenuScreen()
        }
    }

    private fun processEvent(event: Event) = viewModel.processEvent(event)

    /**
     * The [SettingsMenuFragmentBinding] for this [SettingsMenuFragment]
     */
    private var binding: SettingsMenuFragmentBinding? = null
}
