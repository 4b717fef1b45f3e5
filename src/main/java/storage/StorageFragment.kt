/*
 * Shows the storage locations and lets the user switch between them. A tap on a row reaches the
 * view model as a StorageSelected event. The view model answers on two streams: a UI state that
 * fills the list and the unreachable SD card notice, and one-off effects that open dialogs, the
 * snackbar or the progress bar. Confirming the change dialog sends SetStorage for the same file.
 */
package storage

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.hilt.fragment.ConfirmationDialog
import app.observer.StorageTransferObserver
import ui.toast.CustomSnackbar
import app.ui.BaseListFragment
import app.ui.binding.StorageFragmentBinding
import tags.FragmentTags
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import net.bravatec.multiband.R
import storage.StorageViewModel.StorageEffect
import storage.StorageViewModel.StorageEvent
import storage.StorageViewModel.StorageUiState

@AndroidEntryPoint
class StorageFragment : BaseListFragment<StorageFragmentBinding>(
    StorageFragmentBinding::inflate
) {

    @Inject lateinit var args: StorageTransferObserver
    @Inject lateinit var viewModelFactory: StorageViewModelFactory

    private val viewModel: StorageViewModel by viewModels { viewModelFactory.create(args) }
    /**
     * Built when the fragment is constructed, before injection. It reads viewModel only when a row
     * is tapped, so the lazy view model is not created early.
     */
    private val folderListener = object : StorageAdapter.StorageSelectionListener {
        override fun onStorageSelected(file: File) {
            viewModel.processEvent(StorageEvent.StorageSelected(file))
        }
    }
    /**
     * One adapter lives as long as the fragment and is attached to each new RecyclerView in
     * setupRecycler.
     */
    private val adapter = StorageAdapter(folderListener)

    override fun hideProgress() {
        binding.progressBar.isVisible = false
    }

    fun showProgress() {
        binding.progressBar.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()

        binding.navbar.setBackListener { requireActivity().onBackPressed() }
        // Both observers follow the view lifecycle, so they stop with the view and are registered
        // again when it is recreated.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { renderState(it) }
        viewModel.effects.asLiveData().observe(viewLifecycleOwner) { handleEvent(it) }
    }

    override fun clearBinding() {
        // Drops the RecyclerView's link to the fragment-held adapter so the old view tree is not
        // kept reachable through it.
        binding.recyclerView.adapter = null
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StorageFragment.adapter
            // The as? cast yields null when another animator is set, and then change animations
            // are left as they are.
            val defaultItemAnimator = itemAnimator as? DefaultItemAnimator
            defaultItemAnimator?.supportsChangeAnimations = false
            setHasFixedSize(true)
        }
    }

    private fun renderState(state: StorageUiState) {
        when (state) {
            // Loading leaves the current list on screen.
            StorageUiState.Loading -> {}
            is StorageUiState.LoadedData -> {
                adapter.updateItems(state.storageList)
                binding.unreachableSDCardView.isVisible = state.isUnreachableSDCardSelected
            }
        }
    }

    private fun handleEvent(effect: StorageEffect) {
        when (effect) {
            is StorageEffect.ConfirmStorageChange -> {
                // The positive button sends SetStorage for the file carried by this effect.
                ConfirmationDialog.createConfirmationWithCancel(
                    getString(R.string.confirm_storage_changing),
                    getString(R.string.confirm_storage_changing_subtitle),
                    getString(R.string.start_transfer),
                    {
                        viewModel.processEvent(StorageEvent.SetStorage(effect.file))
                    },
                    getString(R.string.not_now)
                )
                    .show(parentFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
            }

            // Opens the info dialog built from the storage_full strings.
            StorageEffect.SpaceSufficient -> {
                ConfirmationDialog.createInfo(
                    getString(R.string.storage_full),
                    getString(R.string.storage_full_subtitle)
                )
                    .show(parentFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
            }

            StorageEffect.Reset -> {
                CustomSnackbar.showSnackbarViewRes(
                    R.string.transfer_has_been_started,
                    R.drawable.ic_check_black,
                    binding.rootLayout
                )
            }

            StorageEffect.TransferRunning -> {
                ConfirmationDialog.createInfo(
                    getString(R.string.transferring),
                    getString(R.string.transferring_subtitle)
                )
                    .show(parentFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
            }

            StorageEffect.TransferQueued -> {
                ConfirmationDialog.createInfo(
                    getString(R.string.can_not_change_storage_now),
                    getString(R.string.can_not_change_storage_now_subtitle)
                )
                    .show(parentFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
            }

            // Preparing and Dismiss only toggle the progress bar.
            StorageEffect.Preparing -> showProgress()
            StorageEffect.Dismiss -> hideProgress()
        }
    }

}
