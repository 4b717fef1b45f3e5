/*
 * Shows the playback queue in a RecyclerView and turns user input into QueueEvent objects sent to
 * QueueViewModel.processEvent. The view model answers through two flows observed as LiveData. The
 * state flow's Loaded values refill the adapter and restyle the shuffle and repeat buttons, and
 * the menu-event flow opens a popup, a full-screen dialog or a notice. The adapter, touch helper
 * and listeners are created with the fragment and outlive each view, while binding exists only
 * between onCreateView and onDestroyView. Menu choices from PopupMenuManager go up to the parent
 * fragment when it implements QueueListener.
 */
package app.playback.queue

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import tags.FragmentTags.tagOf
import app.hilt.fragment.DownloadDialogHelper
import draggable.ItemTouchHelperCallback
import draggable.ViewHolderBinder
import app.menu.MenuAction
import app.menu.PopupMenuManager
import app.queue.QueueActionListener
import app.queue.QueueAdapter
import app.queue.QueueItem
import app.ui.binding.QueueFragmentBinding
import javax.inject.Inject
import net.bravatec.multiband.R
import playback.queue.menu.QueueFullScreenMenuDialog
import queue.header.QueueHeaderItemDecoration
import queue.header.QueueScrollListener

@AndroidEntryPoint
class QueueFragment : Fragment() {

    @Inject
    lateinit var navigator: DownloadDialogHelper

    @Inject
    lateinit var viewModelFactory: QueueViewModelFactory

    /**
     * The lazy delegate first reads viewModelFactory in onViewCreated, after Hilt has injected the
     * fields.
     */
    private val viewModel: QueueViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var playbackController: PopupMenuManager


    /**
     * Set in onCreateView and cleared in onDestroyView; each binding!! below assumes it is called
     * inside that window.
     */
    private var binding: QueueFragmentBinding? = null
    /**
     * Stays null when the parent fragment does not implement QueueListener, and menu selections
     * are then dropped.
     */
    private var parentListener: QueueListener? = null


    /**
     * Each adapter callback is forwarded as exactly one QueueEvent, the one written in its
     * override, and the fragment does no other work here.
     */
    private val itemListener: QueueActionListener = object : QueueActionListener {
        override fun onItemMoved(fromPosition: Int, toPosition: Int) {
            viewModel.processEvent(QueueViewModel.QueueEvent.MoveItems(fromPosition, toPosition))
        }

        override fun onNowPlayingClicked(data: QueueItem.QueueNextUpData) {
            viewModel.processEvent(QueueViewModel.QueueEvent.DeleteTrack(data.index))
        }

        override fun onItemClicked(item: QueueItem) {
            viewModel.processEvent(QueueViewModel.QueueEvent.PlayTrack(item))
        }

        override fun onStartDrag(view: View) {
            viewModel.processEvent(QueueViewModel.QueueEvent.ShowNowPlayingMenu(view))
        }

        override fun onItemRemoved(item: QueueItem) {
            viewModel.processEvent(QueueViewModel.QueueEvent.ShowFullScreenMenu(item))
        }

        override fun onQueueCleared() {
            viewModel.processEvent(QueueViewModel.QueueEvent.TogglePlayNowPlaying)
        }

        override fun onItemMenuClicked(view: View) {
            viewModel.processEvent(QueueViewModel.QueueEvent.ShowHistoryMenu(view))
        }
    }

    private val viewHolderListener: ViewHolderBinder = object : ViewHolderBinder {
        override fun bind(viewHolder: RecyclerView.ViewHolder) {
            // itemTouchHelper is declared further down but is read only when bind runs, after
            // construction, so the forward reference is resolved by then.
            itemTouchHelper.startDrag(viewHolder)
        }
    }

    /**
     * Created once per fragment instance, so the same adapter is reattached to every recreated
     * view.
     */
    private val queueAdapter: QueueAdapter = QueueAdapter(itemListener, viewHolderListener)

    private val itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(queueAdapter))

    /**
     * Each icon is loaded on first use through requireContext, so it must not be read before the
     * fragment is attached; it is then cached for the fragment's lifetime.
     */
    private val repeatOffIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_fsp_repeat_gray)
    }

    private val repeatAllIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_fsp_repeat_all)
    }

    private val repeatOneIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_fsp_repeat_one_track)
    }

    private val dialogCallback = object : PopupMenuManager.OnItemSelectedListener {
        override fun onItemSelected(menuAction: MenuAction) {
            parentListener?.onItemSelected(menuAction)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the direct parent fragment is checked; a hosting activity is never picked up as the
        // listener.
        if (parentFragment is QueueListener) {
            parentListener = parentFragment as QueueListener
        }
    }


    override fun onDetach() {
        super.onDetach()
        parentListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QueueFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties both observers to the current view, so a
        // recreated view gets fresh observers instead of stacking them.
        viewModel.getMenuEventFlow()
            .asLiveData()
            .observe(viewLifecycleOwner) {
                handleEffect(it)
            }

        // Non-Loaded states are ignored, leaving the previous list and button styles on screen.
        viewModel.getStateFlow()
            .asLiveData()
            .observe(viewLifecycleOwner) {
                (it as? QueueViewModel.QueueState.Loaded?)?.let(::bindState)
            }

        // Registered again on every view creation; dialogCallback holds no view reference, so it
        // stays usable after the view is gone.
        playbackController.setListener(dialogCallback)

        setupRecyclerView()
    }

    private fun handleEffect(effect: QueueViewModel.MenuEvent) {
        when (effect) {
            QueueViewModel.MenuEvent.Dismiss -> navigator.showOfflineNotice(parentFragmentManager)
            is QueueViewModel.MenuEvent.PopupMenuEvent -> playbackController.show(effect.anchorView, effect.menuItems)
            is QueueViewModel.MenuEvent.FullScreenMenuEvent -> {
                QueueFullScreenMenuDialog.newInstance(effect.params, effect.list)
                    .show(parentFragmentManager, tagOf(QueueFullScreenMenuDialog::class.java))
            }
        }
    }

    private fun setupRecyclerView() : Unit = with(binding!!) {
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = queueAdapter
        // The decoration reports whether the history header is visible through visibilityListener,
        // which shows or removes the historyMenu button.
        recycler.addItemDecoration(QueueHeaderItemDecoration(queueAdapter, visibilityListener))
        recycler.addOnScrollListener(QueueScrollListener(queueAdapter))
        recycler.setHasFixedSize(true)

        // Attached after the adapter is set; ItemTouchHelperCallback drives moves on the same
        // queueAdapter that the recycler shows.
        itemTouchHelper.attachToRecyclerView(recycler)

        shuffle.setOnClickListener {
            viewModel.processEvent(QueueViewModel.QueueEvent.ToggleShuffle)
        }

        repeat.setOnClickListener {
            viewModel.processEvent(QueueViewModel.QueueEvent.ToggleRepeat)
        }

        historyMenu.setOnClickListener {
            // Routed through itemListener so the button and the adapter rows raise the same
            // ShowHistoryMenu event, with the clicked view as anchor.
            itemListener.onItemMenuClicked(it)
        }
    }

    private fun bindState(state: QueueViewModel.QueueState.Loaded) {
        // Must be read before setItems. On the first Loaded state the adapter is still empty, so
        // loading is true and the list jumps to the now-playing header. Later states scroll only
        // when shouldFocusNowPlaying is set.
        val loading = state.shouldFocusNowPlaying || queueAdapter.isEmpty
        queueAdapter.setItems(state.data)
        updateHighlightColor(state.isShuffleEnabled)
        updateRepeatIcon(state.repeatMode)
        if (loading) {
            scrollToNowPlaying(state.data)
        }
    }

    private fun scrollToNowPlaying(list: List<QueueItem>) {
        // indexOfFirst yields -1 when the list has no HeaderNowPlaying item; the positions match
        // adapter positions because the same list was just passed to setItems.
        val nowPlayingHeaderPosition =
            list.indexOfFirst { it.viewType() == QueueAdapter.ItemType.HeaderNowPlaying }
        binding!!.let {
            it.recycler.scrollToPosition(nowPlayingHeaderPosition)
        }
    }

    private fun updateRepeatIcon(mode: Int) {
        // 1 repeats the current track, 2 repeats the whole queue
        val drawable = when (mode) {
            1 -> repeatOneIcon
            2 -> repeatAllIcon
            else -> repeatOffIcon
        }
        binding!!.repeat.setImageDrawable(drawable)
    }

    private fun updateHighlightColor(highlight: Boolean) {
        // The color resource id is resolved to a color int and applied as a color filter that
        // tints the shuffle icon.
        val highlightColor =
            if (highlight) R.color.text_icons_red else R.color.text_icons_tertiary
        binding!!.shuffle.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                highlightColor
            )
        )
    }

    override fun onDestroyView() {
        // Sent before super and before binding is cleared, so it is reported once for each
        // destroyed view.
        viewModel.processEvent(QueueViewModel.QueueEvent.ReportStats)
        super.onDestroyView()
        binding = null
    }

    /**
     * Called by the host; like requestShuffle it only forwards one event and never touches
     * binding, so it also works while no view exists.
     */
    fun requestPlayAll() {
        viewModel.processEvent(QueueViewModel.QueueEvent.LogQueueEvent)
    }

    fun requestShuffle() {
        viewModel.processEvent(QueueViewModel.QueueEvent.IncrementRepeatCount)
    }

    private val visibilityListener = object : QueueHeaderItemDecoration.HistoryVisibilityListener {
        override fun onHistoryVisibilityChanged(visible: Boolean) {
            // GONE takes the button out of the layout instead of just hiding it.
            binding!!.historyMenu.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Takes no arguments; every dependency arrives through injection and the view model.
         */
        fun newInstance() = QueueFragment()
    }
}
