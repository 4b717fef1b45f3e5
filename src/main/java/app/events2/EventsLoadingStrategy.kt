/*
 * Base for event loaders. Each loader is its own coroutine scope on Dispatchers.Default under a
 * SupervisorJob, so one failed launched refresh does not cancel the scope. Results go out through
 * a shared flow with no replay, so a collector sees only emissions made after it subscribes.
 */
package app.events2

import app.events.EventsViewModel.EventsLoadedData as LoadedData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.CoroutineContext

abstract class EventsLoadingStrategy() : CoroutineScope {

	private val scope = SupervisorJob()

	override val coroutineContext: CoroutineContext
		get() = scope + Dispatchers.Default

	private val events = MutableSharedFlow<LoadedData>()

	fun getEvents(): MutableSharedFlow<LoadedData> {
		return events
	}
	abstract fun isExhausted(): Boolean

	abstract suspend fun load(startOffset: Int)

	abstract fun unregisterListeners()
	abstract suspend fun refresh()
	abstract fun setExhausted(exhausted: Boolean)

	companion object {
		const val START_OFFSET = 0
		const val MAX_PAGE_SIZE = 100
	}
}
