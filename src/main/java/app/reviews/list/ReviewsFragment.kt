/*
 * Shows the reviews for one show, built from the ReviewsParams and optional URL that newInstance
 * puts in the arguments. The view model is created through a Hilt assisted factory fed params.id
 * and url. onCreate logs an analytics event, collects view model state while the lifecycle is at
 * least STARTED, and sends LoadData. Each state switches between the spinner, the list and the
 * error views, and the navbar text button opens the add-review screen.
 */
package app.reviews.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.AnalyticsTracker
import app.core.getParcelableCompat
import app.fragment3.BaseBindingFragment
import app.navigation2.Screens
import app.reviews.params.ReviewsParams
import calendar2.FragmentActions
import app.ui.binding.FragmentReviewsBinding
import app.util4.loadImage
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.multiband.R

/**
 * 评论 UI
 */
@AndroidEntryPoint
class ReviewsFragment :
    BaseBindingFragment<FragmentReviewsBinding>(FragmentReviewsBinding::inflate) {

    /**
     * Filled by Hilt before onCreate, which reads it through loadReviews.
     */
    @Inject
    lateinit var navigator: AnalyticsTracker

    /**
     * Null when newInstance was given a null url.
     */
    private val url by lazy { requireArguments().getString(URL_KEY) }

    private val adapter by lazy { ReviewsAdapter() }

    /**
     * The factory lambda reads params, so missing params make the first viewModel access throw.
     */
    private val viewModel by viewModels<ReviewsViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ReviewsViewModel.Factory> { factory ->
                factory.create(params.id, url)
            }
        },
    )

    /**
     * Read from the bundle again on each access, and it throws IllegalArgumentException when the
     * key is absent.
     */
    private val params: ReviewsParams
        get() = requireNotNull(
            getParcelableCompat(requireArguments(), REVIEWS_PARAMS_KEY, ReviewsParams::class.java),
        ) { "Missing reviews params" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only records an analytics event, so it runs again whenever the fragment is recreated.
        loadReviews()
        // flowWithLifecycle waits for STARTED, which comes after onViewCreated, so handleState
        // never touches binding before the view exists.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect(::handleState)
        }
        // Sent on every onCreate, including recreation, so the view model receives LoadData each
        // time.
        lifecycleScope.launch {
            viewModel.processEvent(ReviewsViewModel.Action.LoadData)
        }
    }

    private fun handleState(state: ReviewsViewModel.State) {
        when (state) {
            is ReviewsViewModel.State.Initial -> Unit
            is ReviewsViewModel.State.Loading -> showLoading()
            is ReviewsViewModel.State.LoadedData -> showLoaded(state)
            is ReviewsViewModel.State.UnexpectedError -> showServerErrorState()
            is ReviewsViewModel.State.NetworkError -> handleNoConnectionErrorState(showRetry = true)
        }
    }

    private fun showLoaded(state: ReviewsViewModel.State.LoadedData) {
        renderContent()
        adapter.setItems(state.reviews)
        // The edit button shows only when the loaded state grants canEdit.
        binding.navbar.setTextButtonVisible(state.canEdit)
    }

    private fun loadReviews() {
        navigator.trackArtistShow(params.artistName, params.artistId, params.showName, params.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        binding.header.cover.loadImage(params.imageUrl)
        binding.header.title.text = params.artistName
        binding.header.subtitle.text = params.info

        binding.reviews.run {
            adapter = this@ReviewsFragment.adapter
            layoutManager = LinearLayoutManager(this@ReviewsFragment.context)
            setHasFixedSize(true)
            // The dimension is truncated to whole pixels, so 12.6 becomes 12.
            addItemDecoration(
                SpacingDecoration(this@ReviewsFragment.resources.getDimension(R.dimen.review_item_top_margin).toInt()),
            )
        }

        binding.navbar.setBackListener { onBackRequested() }
        binding.navbar.setTextButton { openReviewEditor() }
    }

    private fun showLoading() {
        clearState()
        binding.loadingSpinner.visibility = View.VISIBLE
    }

    private fun openReviewEditor() {
        FragmentActions.withRouter(this) { it.forward(Screens.AddReviewScreen(params)) }
    }

    /**
     * Hides the list whenever the base class prepares a new state.
     */
    override fun prepareState() {
        super.prepareState()
        binding.reviews.visibility = View.GONE
    }

    override fun renderContent() {
        binding.loadingSpinner.visibility = View.GONE
    }

    companion object {
        private const val URL_KEY = "url_key"
        private const val REVIEWS_PARAMS_KEY = "reviews_params_key"

        @JvmStatic
        fun newInstance(params: ReviewsParams, url: String?): ReviewsFragment = ReviewsFragment().apply {
            // A null url is stored as a null value, so getString returns null for it.
            arguments = bundleOf(
                REVIEWS_PARAMS_KEY to params,
                URL_KEY to url,
            )
        }
    }
}
