/*
 * Shows the screen for non-subscribers, which has no state to display and only wires two actions.
 * The back arrow goes to the activity's back handling. The action button sends a Subscribe event
 * to JalveTroNonSubscriberViewModel, passing along the hosting activity.
 */
package app.jalvetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.backstack.ScreenFragment
import javax.inject.Inject
import app.ui.binding.JalveTroNonSubscriberBinding
import net.bravatec.livephish.ui.activity.main.MainActivity

@AndroidEntryPoint
class JalveTroNonSubscriberFragment : JalveTroNonSubscriberBaseFragment(), ScreenFragment {

  @Inject lateinit var viewModelFactory: JalveTroViewModelFactory
  private val viewModel by viewModels<JalveTroNonSubscriberViewModel> { viewModelFactory }
  /**
   * Assigned in onCreateView, and bindListeners depends on it already being set.
   */
  private var binding: JalveTroNonSubscriberBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = JalveTroNonSubscriberBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindListeners()
  }

  private fun bindListeners() = binding!!.run {
    navbar.setBackListener { requireActivity().onBackPressed() }
    actionButton.setOnClickListener {
      // The cast requires the host activity to be MainActivity; any other host throws
      // ClassCastException when the button is tapped.
      viewModel.processEvent(JalveTroNonSubscriberViewModel.Event.Subscribe(requireActivity() as MainActivity))
    }
  }
}
