/*
 * Loads one release's reviews and exposes them as a sealed State through the base view model. A
 * LoadData action, or restored connectivity reported by the base class, runs loadData on the IO
 * dispatcher. It checks connectivity, emits Loading, queries the repository, then ends in
 * LoadedData, NetworkError or UnexpectedError. Each review becomes a ReviewData with a formatted
 * date and an edit flag from the content policy. The release id and optional container URL are
 * supplied through the assisted factory.
 */
package app.reviews.list

import result.ApiResult
import ui.arch.BaseViewModel
import app.util4.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util5.DateFormatter
import showpage.data.ReviewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di.factory.ShowContentPolicy
import app.di.factory.ShowRepository

@HiltViewModel(assistedFactory = ReviewsViewModel.Factory::class)
class ReviewsViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val repository: ShowRepository,
    private val permissions: ShowContentPolicy,
    @Assisted("release_id") private val releaseId: String,
    @Assisted("container_url") private val containerUrl: String?,
) : BaseViewModel<ReviewsViewModel.Action, ReviewsViewModel.State>(
    connectivityMonitor
) {

    @AssistedFactory
    interface Factory {
        /**
         * The Assisted names must match the constructor's, since Dagger cannot tell two assisted
         * String parameters apart by type alone.
         */
        fun create(
            @Assisted("release_id") id: String,
            @Assisted("container_url") url: String?,
        ): ReviewsViewModel
    }

    sealed class Action {
        data object LoadData : Action()
    }

    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class LoadedData(
            val reviews: List<ReviewData>,
            val canEdit: Boolean
        ) : State()
        data object NetworkError : State()
        data object UnexpectedError : State()
    }

    override fun getInitialState(): State = State.Initial

    override suspend fun onConnectionRestored() = loadData()

    override fun showNetworkError() {
        emitState(State.NetworkError)
    }

    /**
     * Emits UnexpectedError; loadData also calls this when the repository yields no details.
     */
    override fun hideNetworkError() {
        emitState(State.UnexpectedError)
    }

    override suspend fun handleEvent(event: Action) {
        when (event) {
            is Action.LoadData -> loadData()
        }
    }

    private suspend fun loadData() = withContext(Dispatchers.IO) {
        if (!environment.isOnline()) {
            showNetworkError()
            return@withContext
        }
        emitState(State.Loading)
        // Filled through unwrapResult; if it ends non-empty, only its first entry reaches
        // handleFailure and details go unused.
        val errors = mutableListOf<ApiResult.Error<*>>()
        val details = unwrapResult(repository.searchShows(releaseId, containerUrl), errors)

        if (errors.isNotEmpty()) {
            handleFailure(errors.first())
        } else if (details == null) {
            hideNetworkError()
        } else {
            val canEdit = permissions.isQueued(releaseId)
            // Every item gets the same total, so three reviews give each item reviewsCount 3; null
            // reviews give 0 and an empty list.
            val reviewCount = details.reviews?.size ?: 0
            val reviewItems = details.reviews?.map {
                ReviewData(
                    date = DateFormatter.formatDate(it.date),
                    author = it.reviewerName,
                    reviewsCount = reviewCount,
                    body = it.text,
                    canEdit = canEdit
                )
            } ?: emptyList()
            emitState(
                State.LoadedData(
                    reviews = reviewItems,
                    canEdit = canEdit
                )
            )
        }
    }
}
