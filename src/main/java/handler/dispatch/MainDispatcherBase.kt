/*
 * Common sealed base for main-thread dispatchers that also support delays, with an immediate
 * variant.
 */
package handler.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class MainDispatcherBase : MainCoroutineDispatcher(), Delay {
    abstract override val immediate: MainDispatcherBase
}
