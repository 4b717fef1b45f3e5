/*
 * Submits a review for the show described by the assisted ReviewsParams. An Intent.AddReview goes
 * through handleEvent to addReview, which checks the input, checks connectivity, sets the
 * Submitting state, reads the email from the session token, posts the review and hands the
 * response to onSubmitResult. Outcomes reach the UI as one-shot Events on the events flow, while
 * state only moves from Initial to Submitting here.
 */
package app.review.add

import androidx.lifecycle.viewModelScope
import api.response.PostReviewResponse
import api.service.ApiService
import app.analytics4.AnalyticsTracker
import app.authorization.TokenSource
import app.reviews.params.ReviewsParams
import app.util4.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.getOrNull
import ui.arch.BaseViewModel

@HiltViewModel(assistedFactory = AddReviewViewModel.Factory::class)
class AddReviewViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val reviewTracker: AnalyticsTracker,
    private val session: TokenSource,
    private val reviewService: ApiService,
    @Assisted private val showContext: ReviewsParams,
) : BaseViewModel<AddReviewViewModel.Intent, AddReviewViewModel.State>(connectivityMonitor) {
    /**
     * With no replay or buffer, an event emitted while nothing collects events is dropped, not
     * queued.
     */
    private val eventChannel =
        MutableSharedFlow<Event>()
    override fun getInitialState(): State = State.Initial

    val events: SharedFlow<Event> get() = eventChannel

    /**
     * Nothing happens on reconnect, so an attempt stopped by being offline is not retried.
     */
    override suspend fun onConnectionRestored() {
    }

    override fun showNetworkError() {
        emitViewEvent(Event.NetworkError)
    }

    override fun hideNetworkError() {
        // Server failures and unrecognised responses both come through here and reach the UI as
        // UnexpectedError.
        emitViewEvent(Event.UnexpectedError)
    }

    override suspend fun handleEvent(event: Intent) {
        when (event) {
            is Intent.AddReview -> addReview(event.reviewer, event.review)
        }
    }

    private suspend fun addReview(authorName: String, reviewText: String) {
        withContext(Dispatchers.IO) {
            // Blankness is checked before trimming, so " Ann " passes and is sent as "Ann";
            // failures here emit an event but leave the state unchanged.
            if (authorName.isBlank() || reviewText.isBlank()) {
                emitViewEvent(Event.InvalidInputError)
                return@withContext
            }

            if (!environment.isOnline()) {
                showNetworkError()
                return@withContext
            }
            emitState(State.Submitting)

            // A missing or failed token does not stop the post; an empty email is sent instead.
            val email = session.getTokenAsync().await().getOrNull()?.emailAddress ?: "";
            val result = reviewService.postReview(
                review = reviewText.trim(),
                reviewer = authorName.trim(),
                email = email,
                containerId = showContext.id
            ).getOrNull()
            // getOrNull turns any request failure into null, so the cause of the failure is not
            // passed on.
            if (result == null) {
                hideNetworkError()
                return@withContext
            }
            onSubmitResult(result)
        }
    }

    private fun emitViewEvent(event: Event) {
        // Each event is emitted in its own coroutine on viewModelScope, so addReview does not wait
        // on collectors.
        viewModelScope.launch {
            eventChannel.emit(event);
        }
    }

    private fun onSubmitResult(result: PostReviewResponse) {
        // Only this exact status string counts as success and ends the screen.
        if (result.response.reviewStatusString == "REVIEW_ADDED") {
            trackReviewAdded()
            emitViewEvent(Event.Finish)
        } else {
            // Any other response type is handled as an unexpected error.
            hideNetworkError()
        }
    }

    private fun trackReviewAdded() {
        // Reports the four show fields from showContext, and only after a confirmed add.
        reviewTracker.trackArtistShowTap(
            showContext.artistName,
            showContext.artistId,
            showContext.showName,
            showContext.id
        )
    }

    sealed class State {
        data object Initial : State()
        data object Submitting : State()
    }

    sealed class Event {
        data object Finish : Event()

        data object InvalidInputError : Event()

        data object NetworkError: Event()

        data object UnexpectedError: Event()
    }

    sealed class Intent {
        data class AddReview(val reviewer: String, val review: String) : Intent()
    }

    @AssistedFactory
    interface Factory {
        fun create(showContext: ReviewsParams): AddReviewViewModel
    }
}
