/*
 * Shows download and storage settings by mirroring JalveTroViewModel's state: every start sends a
 * Refresh event, and the state flow, observed as LiveData on the view lifecycle, is drawn by
 * render once it is Loaded. While Loading, the views are left as they are. Taps on the cellular
 * switch, the quality row and the storage row go back to the view model as events, so the view
 * model holds the data and the fragment only shows it.
 */
package app.jalvetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import app.backstack.ScreenFragment
import javax.inject.Inject
import app.preferences.AudioQuality
import app.ui.binding.JalveTroFragmentBinding
import net.bravatec.multiband.R

@AndroidEntryPoint
class JalveTroFragment : JalveTroBaseFragment(), ScreenFragment {

  @Inject lateinit var viewModelFactory: SubscriptionViewModelFactory
  private val viewModel by viewModels<JalveTroViewModel> { viewModelFactory }

  /**
   * Non-null only between onCreateView and onDestroyView; each !! below depends on being called
   * inside that window.
   */
  private var binding: JalveTroFragmentBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = JalveTroFragmentBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the destroyed view hierarchy be released while the fragment itself
    // can stay alive on the back stack.
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, not just the first, so coming back to this screen loads the values
    // again.
    viewModel.processEvent(JalveTroViewModel.Event.Refresh)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, so
    // render is not reached after the binding is cleared.
    viewModel.state.asLiveData().observe(viewLifecycleOwner, ::handleState)
    setupListeners()
  }

  private fun handleState(state: JalveTroViewModel.State) = when (state) {
    JalveTroViewModel.State.Loading -> Unit
    is JalveTroViewModel.State.Loaded -> render(state)
  }

  private fun render(state: JalveTroViewModel.State.Loaded) {
    val binding = binding!!
    val data = state.data
    with(data) {
      binding.storageProgressBar.progress = usedSpacePercent
      // An empty usedSpace shows the checking placeholder instead of a blank used-space value.
      binding.storageUsedView.text = usedSpace.takeIf { it.isNotEmpty() }?.let { getString(R.string.used_space, it) }
          ?: getString(R.string.checking)
      binding.storageAvailableView.text = getString(R.string.free_space, availableSpace)
      // The when is used as an expression, so it must cover every AudioQuality value, and a new
      // value will not compile until it is mapped here.
      binding.downloadQualitySelectView.setText(
        when (downloadQuality) {
          AudioQuality.Standard -> R.string.download_quality_standard
          AudioQuality.HiRes -> R.string.download_quality_hi_res
        }
      )
      binding.cellularSwitch.isChecked = isCellular
      // Each render sets the switch listener again, and a toggle is sent to the view model as
      // CellularToggle rather than being stored in the fragment.
      binding.bindToggle()
      // The whole download-quality row is hidden when isTeldaViaSubscriber is true.
      binding.downloadQualityView.isGone = isTeldaViaSubscriber
      binding.storageSelectView.text = getString(if (isDeviceStorage) R.string.device_storage else R.string.sd_card)
      binding.errorIcon.isVisible = isSDCardUnreachable
    }
  }

  private fun JalveTroFragmentBinding.bindToggle() {
    cellularSwitch.setOnCheckedChangeListener { _, isChecked ->
      viewModel.processEvent(JalveTroViewModel.Event.CellularToggle(isChecked))
    }
  }

  private fun setupListeners() {
    with(binding!!) {
      navbar.setBackListener { requireActivity().onBackPressed() }
      downloadQualityView.setOnClickListener {
        viewModel.processEvent(JalveTroViewModel.Event.OpenSettings)
      }
      storageView.setOnClickListener {
        viewModel.processEvent(JalveTroViewModel.Event.Back)
      }
    }
  }
}
