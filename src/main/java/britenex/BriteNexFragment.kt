/*
 * Shows a list of offers that this fragment gets from its Hilt view model. onViewCreated sets up
 * the RecyclerView and back button, observes the view model's state for as long as the view
 * exists, and then sends a Refresh event. handleState turns each state into UI: LoadedData hides
 * the progress bar and gives the items to the adapter, and Idle shows the progress bar. Clicking
 * an offer sends LearnMore to the view model and then passes the offer's actionLink to the
 * injected NavigationActions.
 */
package britenex

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.backstack.ScreenFragment
import app.britenex.BriteNexAdapter
import app.britenex.BriteNexData
import app.britenex.BriteNexListener
import app.navigation4.NavigationActions
import app.ui.binding.BriteNexFragmentBinding

@AndroidEntryPoint
class BriteNexFragment :
    InjectableBindingFragment<BriteNexFragmentBinding>(BriteNexFragmentBinding::inflate),
    ScreenFragment {

    @javax.inject.Inject
    lateinit var favoritesHandler: NavigationActions

    private val viewModel: BriteNexViewModel by viewModels()

    /**
     * Each click first reports LearnMore to the view model and only then calls showSearchResults
     * with the offer's actionLink.
     */
    private val itemListener: BriteNexListener = object : BriteNexListener {
        override fun onOfferClick(offer: BriteNexData) {
            viewModel.processEvent(BriteNexViewModel.Event.LearnMore(offer))
            favoritesHandler.showSearchResults(offer.actionLink)
        }
    }

    /**
     * Kotlin runs property initializers in declaration order, so itemListener must stay above this
     * line or the adapter would receive a null listener.
     */
    private val adapter = BriteNexAdapter(itemListener)

    private fun handleState(state: BriteNexViewModel.State) {
        when (state) {
            is BriteNexViewModel.State.LoadedData -> {
                showItems(state.data)
            }

            BriteNexViewModel.State.Idle -> {
                showLoading()
            }

            // Loading changes no views, so whatever Idle or LoadedData last showed stays on
            // screen.
            BriteNexViewModel.State.Loading -> {
            }
        }
    }

    private fun showItems(list: List<BriteNexData>) {
        // The progress bar is hidden before the new items reach the adapter.
        renderContent()
        adapter.setItems(list)
    }

    private fun showLoading() {
        binding.progressBar.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // asLiveData bound to viewLifecycleOwner stops delivering states once the view is
        // destroyed, so handleState never touches a released binding. The observer is registered
        // before Refresh is sent.
        viewModel.getState().asLiveData().observe(viewLifecycleOwner) { handleState(it) }
        viewModel.processEvent(BriteNexViewModel.Event.Refresh)
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.navbar.setBackListener { onBackRequested() }
    }

    /**
     * This overrides a hook from the base class, and here it only hides the progress bar.
     */
    override fun renderContent() {
        binding.progressBar.isVisible = false
    }
}
