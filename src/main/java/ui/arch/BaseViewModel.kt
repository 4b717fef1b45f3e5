/*
 * A base class for view models that take events in and publish one State. processEvent emits into
 * a shared flow that the init block collects in viewModelScope, and each event goes to handleEvent
 * in turn. emitState pushes into a state flow that is exposed read-only as state. A connectivity
 * listener is registered at construction; it runs onConnectionRestored on the IO dispatcher when
 * the network returns, and onCleared removes it. Subclasses supply the initial state and the show
 * and hide network-error callbacks, and the handle helpers choose between those callbacks.
 */
package ui.arch

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.core.ApplicationError
import app.core.ShowEventAnalytics
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.bravatec.apiresult.exception.NetworkException

abstract class BaseViewModel<Event, State>(
        val environment: ConnectivityMonitor
) : ViewModel()
{
    /**
     * Both flows are lazy, but init forces only eventChannel. So stateFlow, and its call to the
     * abstract getInitialState, wait until state or emitState is first used, after subclass
     * construction has finished.
     */
    private val eventChannel: MutableSharedFlow<Event> by lazy { createEventChannel() }

    private val stateFlow: MutableStateFlow<State> by lazy { createStateFlow() }

    private val connectivityListener = object : ConnectivityListener
    {
        override fun onAvailable()
        {
            viewModelScope.launch(Dispatchers.IO)
            {
                onConnectionRestored()
            }
        }
    }

    init
    {
        // The shared flow has no replay or buffer, so emit in processEvent suspends until this
        // collector takes the event. As a result, handleEvent calls run one at a time, in emission
        // order.
        eventChannel.onEach { handleEvent(it) }
                .launchIn(viewModelScope)

        environment.addListener(connectivityListener)
    }

    abstract fun getInitialState(): State

    private fun createEventChannel(): MutableSharedFlow<Event> = MutableSharedFlow()

    private fun createStateFlow(): MutableStateFlow<State> = MutableStateFlow(getInitialState())

    val state: StateFlow<State> get() = stateFlow

    abstract fun showNetworkError()
    abstract fun hideNetworkError()
    abstract suspend fun onConnectionRestored()

    abstract suspend fun handleEvent(event: Event)

    fun processEvent(event: Event) = viewModelScope.launch { eventChannel.emit(event) }

    fun emitState(state: State) = viewModelScope.launch { stateFlow.emit(state) }

    protected val context: Context get() = environment.context

    /**
     * A Success returns its value. Any Error is appended to errors and null is returned, so a
     * caller can unwrap several results and then check the list once.
     */
    protected fun <T> unwrapResult(
            result: ApiResult<T>,
            errors: MutableList<ApiResult.Error<*>>
    ): T? = when (result)
    {
        is ApiResult.Success ->
        {
            result.value
        }
        is ApiResult.Error ->
        {
            errors.add(result)

            null
        }
    }

    // Only connectivity failures show the network error
    protected open fun handleFailure(errorResult: ApiResult.Error<*>)
    {
        when (errorResult)
        {
            is ApiResult.HttpError ->
            {
                hideNetworkError()
            }
            is ApiResult.Failure ->
            {
                when (errorResult.exception)
                {
                    is NetworkException.ServerUnreachableException ->
                    {
                        showNetworkError()
                    }
                    is NetworkException.NoInternetException ->
                    {
                        showNetworkError()
                    }

                    else ->
                    {
                        hideNetworkError()
                    }
                }
            }
            else ->
            {
                hideNetworkError()
            }
        }
    }

    protected fun handleResult(error: ApplicationError)
    {
        when (error)
        {
            is ShowEventAnalytics ->
            {
                showNetworkError()
            }
            else ->
            {
                hideNetworkError()
            }
        }
    }

    protected fun handleConnectivity()
    {
        if (environment.isOnline())
        {
            hideNetworkError()
        }
        else
        {
            showNetworkError()
        }
    }

    /**
     * The listener is removed before super.onCleared so the monitor keeps no reference to this
     * cleared view model.
     */
    override fun onCleared()
    {
        environment.removeListener(connectivityListener)

        super.onCleared()
    }
}
