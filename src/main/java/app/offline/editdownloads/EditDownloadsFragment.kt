/*
 * Shows a list of editable downloads where the user ticks items and removes them after a
 * confirmation dialog. Every user action goes to EditDownloadsViewModel as an Action through
 * processEvent. The fragment only redraws from the ViewState it collects, so selection state is
 * held by the view model, not by the adapter. The Mode in the arguments reaches the view model
 * through the injected EditFactory, which is why instances must come from newInstance. Views are
 * set up before Refresh is sent, and Save is sent both on back navigation and right after a
 * removal.
 */
package app.offline.editdownloads

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.hilt.fragment.ConfirmationDialog
import app.offline.downloads.DownloadsActions
import app.ui.binding.EditDownloadsBinding
import app.core.getParcelableCompat
import app.ui.BaseListFragment
import downloads.editable.EditableDownloadData
import downloads.editable.EditableDownloadsAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import tags.FragmentTags
import net.bravatec.multiband.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditDownloadsFragment : BaseListFragment<EditDownloadsBinding>(EditDownloadsBinding::inflate) {

    @Inject
    lateinit var downloadStore: DownloadsActions
    @Inject
    lateinit var factory: EditFactory

    /**
     * Built lazily on first access by the factory from createViewModelFactory, so the fragment
     * arguments must already hold a Mode by then.
     */
    private val viewModel: EditDownloadsViewModel by viewModels { createViewModelFactory() }
    private val adapter: EditableDownloadsAdapter by lazy { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle collects only while the fragment is at least STARTED, which comes
        // after onViewCreated, so handleState can use binding.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect { handleState(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Asks the view model to load the list; the result comes back as a Loaded state through
        // the collector started in onCreate.
        viewModel.processEvent(EditDownloadsViewModel.Action.Refresh)
    }

    override fun observeEvents() {
    }

    override fun navigateBack() {
        // Save is sent before super.navigateBack so it is processed while the fragment and its
        // view model are still in place.
        viewModel.processEvent(EditDownloadsViewModel.Action.Save)
        super.navigateBack()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return factory.create(getMode())
    }

    /**
     * Each checkbox toggle is forwarded as SelectDownload; the rows show whatever selection the
     * next Loaded state carries.
     */
    private fun createAdapter(): EditableDownloadsAdapter {
        return EditableDownloadsAdapter { item, isSelected ->
            viewModel.processEvent(EditDownloadsViewModel.Action.SelectDownload(item, isSelected))
        }
    }

    private fun setupViews() {
        val b = binding
        b.navbar.setBackListener { navigateBack() }
        b.buttonRemove.setOnClickListener { showRemoveDialog() }

        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapter
        (b.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun showRemoveDialog() {
        ConfirmationDialog
            .createConfirmation(
                title = getString(R.string.remove_download),
                subtitle = getString(R.string.selection_wont_be_available),
                confirmText = getString(R.string.remove),
                onConfirm = { confirmRemoval() },
            )
            .show(parentFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
    }

    /**
     * RemoveSelected is processed before Save so that Save runs on the list after removal, and
     * only then is downloadStore told to close.
     */
    private fun confirmRemoval() {
        viewModel.processEvent(EditDownloadsViewModel.Action.RemoveSelected)
        viewModel.processEvent(EditDownloadsViewModel.Action.Save)
        downloadStore.onClose()
    }

    private fun handleState(state: EditDownloadsViewModel.ViewState) = when (state) {
        EditDownloadsViewModel.ViewState.Idle -> Unit
        is EditDownloadsViewModel.ViewState.Loaded -> updateSelection(state.data)
    }

    private fun updateSelection(items: List<EditableDownloadData>) {
        adapter.setItems(items)
        // The remove button is enabled and red only while at least one item is selected; an empty
        // list or one with nothing ticked gives a disabled grey button.
        val selectedItemsRemaining = items.any { it.isSelected }
        val buttonTextColor = if (selectedItemsRemaining) R.color.text_icons_red else R.color.text_icons_disabled

        val b = binding
        b.buttonRemove.isEnabled = selectedItemsRemaining
        b.buttonRemove.setTextColor(ContextCompat.getColor(requireContext(), buttonTextColor))
    }

    /**
     * Throws IllegalArgumentException when the arguments hold no Mode, for example when the
     * fragment was not built with newInstance.
     */
    private fun getMode(): Mode =
        getParcelableCompat(requireArguments(), ARG_MODE, Mode::class.java)
            ?: throw IllegalArgumentException("Missing mode")

    companion object {
        private const val ARG_MODE = "KEY_MODE"

        fun newInstance(mode: Mode): EditDownloadsFragment = EditDownloadsFragment().apply {
            arguments = bundleOf(ARG_MODE to mode)
        }
    }
}
