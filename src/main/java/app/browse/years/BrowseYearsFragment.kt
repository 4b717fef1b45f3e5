/*
 * Shows a list of years, either all years or the years for one artist, and lets the user pick one.
 * The mode, artist id and artist name travel in the fragment arguments set by newInstance. They
 * are read lazily and handed to an injected assisted factory that builds the view model. Once the
 * view exists, the fragment observes the view model's state, sets up the navbar and list, then
 * asks for data. A tapped year goes back to the view model as a navigation action.
 */
package app.browse.years

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.browse.years.BrowseYearsViewModel.BrowseYearsAction
import app.browse.years.BrowseYearsViewModel.BrowseYearsState
import app.core.getParcelableCompat
import app.ui.BaseListFragment
import app.ui.binding.BaseListFragmentBinding
import app.year.YearAdapter
import javax.inject.Inject
import net.bravatec.multiband.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Recommended to use [BrowseYearsFragment.newInstance] to instantiate this screen
 */
@AndroidEntryPoint
class BrowseYearsFragment :
    BaseListFragment<BaseListFragmentBinding>(BaseListFragmentBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: BrowseYearsAssistedFactory

    /**
     * Falls back to AllYears when no mode was stored; requireArguments throws if the fragment has
     * no arguments at all.
     */
    private val mode by lazy {
        getParcelableCompat(requireArguments(), KEY_MODE, Mode::class.java) ?: Mode.AllYears
    }

    private val artistName by lazy { requireArguments().getString(KEY_ARTIST_NAME) }

    private val viewModel: BrowseYearsViewModel by viewModels {
        // The artist id is null in AllYears mode unless a caller passed one anyway.
        viewModelFactory.create(mode, requireArguments().getString(KEY_ARTIST_ID), artistName)
    }

    private val adapter by lazy {
        YearAdapter { viewModel.processEvent(BrowseYearsAction.NavigateByYear(it.year)) }
    }

    enum class Mode : Parcelable {
        AllYears,
        ArtistYears;

        override fun describeContents(): Int = 0

        /**
         * Only the constant's name is written, so createFromParcel rebuilds it with valueOf; a
         * missing or unknown name throws instead of yielding null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Mode> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<Mode?> = arrayOfNulls(size)
        }
    }

    /**
     * Clears both indicators, so a pull-to-refresh spinner stops as well as the initial progress
     * bar.
     */
    override fun hideLoading() {
        binding.progressBar.isVisible = false
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so observation ends with the view; it is registered before
        // LoadData is sent.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { handleState(it) }
        setupViews()
        // Runs on every view creation, including when the view is recreated from the back stack.
        viewModel.processEvent(BrowseYearsAction.LoadData)
    }

    private fun handleState(state: BrowseYearsState) {
        // The Loading state leads to showEmpty, which is what displays the progress bar.
        when (state) {
            is BrowseYearsState.LoadedData -> handleLoaded(state)
            BrowseYearsState.Loading -> showEmpty()
            BrowseYearsState.EmptyData -> showLoadingState()
            BrowseYearsState.NoConnectionError -> showNetworkError()
            BrowseYearsState.UnexpectedError -> showServerErrorState()
            BrowseYearsState.Initial -> Unit
        }
    }

    private fun handleLoaded(state: BrowseYearsState.LoadedData) {
        hideLoading()
        binding.recyclerView.isVisible = true
        adapter.setItems(state.data)
    }

    private fun setupViews() {
        with(binding) {
            // The second argument, artistName, may be null, for example in AllYears mode.
            navbar.setTitles(
                getString(
                    when (mode) {
                        Mode.AllYears -> R.string.browse_by_year
                        Mode.ArtistYears -> R.string.by_year
                    },
                )
                , artistName
            )
            navbar.setBackListener { onBackRequested() }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }
    }

    private fun showEmpty() {
        hideErrorState()
        binding.progressBar.isVisible = true
        binding.recyclerView.isVisible = false
    }

    companion object {

        const val KEY_MODE = "mode"
        const val KEY_ARTIST_ID = "artist_id"
        const val KEY_ARTIST_NAME = "artist_name"

        fun newInstance(
            mode: Mode,
            artistId: String? = null,
            artistName: String? = null,
        ) : BrowseYearsFragment {
            // require throws IllegalArgumentException, so ArtistYears without an id fails at
            // creation rather than inside the view model.
            if (mode == Mode.ArtistYears) require(artistId != null) { "artistId should not be null !" }
            return BrowseYearsFragment().apply {
                arguments = bundleOf(
                    KEY_MODE to mode,
                    KEY_ARTIST_ID to artistId,
                    KEY_ARTIST_NAME to artistName
                )
            }
        }
    }
}
