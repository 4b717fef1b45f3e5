package app.playlist4

import app.network.ApiResult
import app.playlist.di.PlaylistTrackData
import kotlinx.coroutines.flow.FlowCollector
import request.getOrNull

/**
 * Every emitted load result, success or failure, goes to the view model unchanged.
 */
class PlaylistTracksCollector(
    private val viewModel: PlaylistDetailsViewModel
) : FlowCollector<ApiResult<List<PlaylistTrackData>>> {

    override suspend fun emit(value: ApiResult<List<PlaylistTrackData>>) {
        viewModel.callHandleLoadResult(value)
    }
}

/**
 * When the network check fails, NetworkError is emitted and the request never runs. Otherwise the
 * request sits between show and hide loading events.
 */
private suspend inline fun <reified T : Any> PlaylistDetailsViewModel.performNetworkAction(
    crossinline checkNetwork: suspend () -> Boolean,
    crossinline onSuccess: suspend (T) -> Unit,
    crossinline request: suspend () -> ApiResult<T>
) {
    if (!checkNetwork()) {
        events.emit(PlaylistDetailsViewModel.Event.NetworkError)
        return
    }
    events.emit(PlaylistDetailsViewModel.Event.ShowActionLoading)
    val result = getOrNull(request())
    events.emit(PlaylistDetailsViewModel.Event.HideActionLoading)
    // A null result becomes UnexpectedError, and onSuccess is not called.
    if (result == null) {
        events.emit(PlaylistDetailsViewModel.Event.UnexpectedError)
    } else {
        onSuccess(result)
    }
}
