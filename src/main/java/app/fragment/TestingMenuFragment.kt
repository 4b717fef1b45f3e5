/*
 * Shows a testing menu whose spinners and switches mirror the view model's state, and sends each
 * user action back as an event. onViewCreated collects two flows as LiveData tied to the view
 * lifecycle. State is drawn into the views, and effects go to the logout handler. An Initial state
 * triggers the Init event, which the view model answers with a Load state to render. Listeners are
 * bound in the same call, after the observers. So by the time LiveData first delivers, the
 * handlers are already in place.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import app.core.LogoutHandler
import app.fragment.TestingMenuViewModel.Effect
import app.fragment.TestingMenuViewModel.State
import app.ui.binding.TestingMenuFragmentBinding
import javax.inject.Inject

@AndroidEntryPoint
class TestingMenuFragment : HiltFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView. Every `!!` in this class
     * relies on that window.
     */
    private var binding: TestingMenuFragmentBinding? = null

    @Inject
    lateinit var viewModelFactory: TestingMenuViewModelFactory

    @Inject
    lateinit var navigator: LogoutHandler

    /**
     * The factory lambda runs on first access in onViewCreated. By then Hilt has injected
     * viewModelFactory.
     */
    private val viewModel: TestingMenuViewModel by createViewModelLazy(
        TestingMenuViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        factoryProducer = { viewModelFactory }
    )

    private fun renderState(state: State) {
        val b = binding!!
        when (state) {
            State.Initial -> {
                // Nothing is drawn yet. The view model is asked to load, and a later Load state
                // fills the views.
                viewModel.processEvent(TestingMenuViewModel.Event.Init)
            }

            is State.Load -> {
                // Each value's ordinal is used as the spinner position. onApplyClicked maps
                // positions back through Environment2.entries, so the spinner items must follow
                // that order.
                b.catalogSpinner.setSelection(state.catalog.ordinal)
                b.chromecastSpinner.setSelection(state.chromecast.ordinal)

                // When an assignment changes a switch, it fires the listener set in bindListeners.
                // That listener sends the matching Switch event to the view model.
                b.switchLivestreamsTestData.isChecked = state.livestreamsConfig.isTestDataEnabled
                b.switchLivestreamsResetStartDate.isChecked = state.livestreamsConfig.isResetStartDateEnabled
                b.switchVideoDebug.isChecked = state.videoDebugConfig.isStatsEnabled
                b.switchVideoDebugAllTracks.isChecked = state.videoDebugConfig.isDetailedStatsEnabled
            }
        }
    }

    /**
     * `when` must cover every Effect. Logout is the only one here.
     */
    private fun handleNavigation(data: Effect) = when (data) {
        Effect.Logout -> navigator.logout()
    }

    private fun bindListeners() {
        val b = binding!!
        b.navbar.setBackListener(::onBackClicked)
        b.clearConfigs.setOnClickListener(::onClearConfigsClicked)
        b.openAndroidAuto.setOnClickListener(::onOpenAndroidAutoClicked)
        b.switchLivestreamsTestData.setOnCheckedChangeListener(::onLivestreamsTestDataToggled)
        b.switchLivestreamsResetStartDate.setOnCheckedChangeListener(::onLivestreamsResetStartDateToggled)
        b.switchVideoDebug.setOnCheckedChangeListener(::onVideoDebugToggled)
        b.switchVideoDebugAllTracks.setOnCheckedChangeListener(::onVideoDebugAllTracksToggled)
        // The lambda captures the binding that exists at bind time.
        b.saveBtn.setOnClickListener { view -> onApplyClicked(b, view) }
    }

    private fun onVideoDebugAllTracksToggled(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        viewModel.processEvent(TestingMenuViewModel.Event.SwitchDetailedVideoStats(isChecked))
    }

    private fun onApplyClicked(
        b: TestingMenuFragmentBinding,
        view: View?
    ) {
        // Position 0 maps to the first Environment2 entry. An out-of-range position, such as -1
        // for no selection, makes this index throw.
        val catalog = TestingMenuViewModel.Environment2.entries[b.catalogSpinner.selectedItemPosition]
        val chromecast = TestingMenuViewModel.Environment2.entries[b.chromecastSpinner.selectedItemPosition]
        viewModel.processEvent(TestingMenuViewModel.Event.Save(catalog, chromecast))
        // The Save event is sent before leaving the screen.
        requireActivity().onBackPressed()
    }

    private fun onBackClicked(view: View?) {
        requireActivity().onBackPressed()
    }

    private fun onClearConfigsClicked(view: View?) {
        viewModel.processEvent(TestingMenuViewModel.Event.ClearConfigurations)
    }

    private fun onOpenAndroidAutoClicked(view: View?) {
        viewModel.processEvent(TestingMenuViewModel.Event.OpenAndroidAuto)
    }

    private fun onLivestreamsTestDataToggled(
        compoundButton: CompoundButton,
        value: Boolean
    ) {
        viewModel.processEvent(TestingMenuViewModel.Event.SwitchLivestreamsTestData(value))
    }

    private fun onLivestreamsResetStartDateToggled(
        compoundButton: CompoundButton,
        value: Boolean
    ) {
        viewModel.processEvent(TestingMenuViewModel.Event.SwitchLivestreamsResetStartDate(value))
    }

    private fun onVideoDebugToggled(
        compoundButton: CompoundButton,
        value: Boolean
    ) {
        viewModel.processEvent(TestingMenuViewModel.Event.SwitchVideoStats(value))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TestingMenuFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once they are destroyed. The observers tied to viewLifecycleOwner
        // stop receiving at this point too.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Delivery starts only once the view lifecycle reaches STARTED, so bindListeners has
        // already run.
        viewModel.getState().asLiveData().observe(viewLifecycleOwner, ::renderState)
        viewModel.getViewEvents().asLiveData().observe(viewLifecycleOwner, ::handleNavigation)

        bindListeners()
    }
}
