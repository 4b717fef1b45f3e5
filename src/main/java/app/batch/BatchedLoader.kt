package app.batch

import section.SectionData
import section.SectionUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.merge
import androidx.annotation.CallSuper

/**
 * Abstract class that loads the batches in order and maintains state for the running queries
 */
abstract class BatchedLoader<Params> {

    abstract val initialBatches: List<SectionUseCase<Params>>

    abstract val deferredBatches: List<SectionUseCase<Params>>

    /**
     * Returns a Flow of results from both batched results from both
     * initial and deferred batches combined
     */
    val results: Flow<SectionData> by lazy { combineBatches(this) }

    /**
     * Runs once through the lazy results, so later changes to the batch lists are not seen; merge
     * collects all flows concurrently.
     */
    private fun combineBatches(loader: BatchedLoader<Params>): Flow<SectionData> {
        val batchedFlows = mutableListOf<Flow<SectionData>>()
        val initial = loader.initialBatches.map { x -> x.sectionFlow }
        batchedFlows.addAll(initial)
        val deferred = loader.deferredBatches.map { x -> x.sectionFlow }
        batchedFlows.addAll(deferred)
        return merge(*batchedFlows.toTypedArray())
    }

    /**
     * No replay and no buffer: states emitted before anyone subscribes are lost, and emit suspends
     * until subscribers take the value.
     */
    private val stateFlow = MutableSharedFlow<LoadState>()

    /**
     * Emits each state the loader moves through while loading
     */
    val loadStates: SharedFlow<LoadState>
        get() = stateFlow

    var state: LoadState = LoadState.Preloading
        private set

    fun cancelBatches() {
        initialBatches.forEach { x -> x.onReset() }
        deferredBatches.forEach { x -> x.onReset() }
    }

    fun restartBatches() {
        initialBatches.forEach { x -> x.cancel() }
        deferredBatches.forEach { x -> x.cancel() }
    }


    /**
     * Load the data for all batches
     */
    @CallSuper
    open suspend fun load(params: Params) {

        //Signal start of the process
        state = LoadState.Preloading
        stateFlow.emit(state)

        // Waits for every batch; a failure in any cancels the others and is rethrown, so Done is
        // never emitted.
        coroutineScope {

            //Initial batch load must complete before the deferred batches start
            initialBatches.map { async { it.load(params) } }.awaitAll()

            //Signal completion of the Initial state
            state = LoadState.Loading
            stateFlow.emit(state)

            deferredBatches.map { async { it.load(params) } }.awaitAll()

            //Signal completion of all deferred loads here
            state = LoadState.Done
            stateFlow.emit(state)

        }
    }
}
