package app.livestream.stash

import app.livestream.LivestreamData
import app.livestream.details.LivestreamDetailsPreloadData
import tq.e_2

/**
 * Factory for retrieving a Loader Strategy
 */
class LoaderStrategyFactory(
    private val exclusiveProvider: e_2<ExclusiveLoaderStrategy>,
    private val freeAudioProvider: e_2<FreeAudioLoaderStrategy>,
    private val freeVideoProvider: e_2<FreeVideoLoaderStrategy>,
    private val payPerViewProvider: e_2<PayPerViewLoaderStrategy>,
    private val payPerViewWebcastProvider: e_2<StashLoaderStrategy>
) {
    /**
     * A fresh strategy is obtained through the matching provider's get() on each call. PayPerView
     * is split by stash id: a null id uses payPerViewProvider, and a non-null id uses
     * payPerViewWebcastProvider. Any other type throws IllegalArgumentException naming the type.
     */
    fun strategyFor(details: LivestreamDetailsPreloadData): LivestreamLoaderStrategy {
        return when {
            details.getType() == LivestreamData.StreamType.Exclusive -> exclusiveProvider.get()
            details.getType() == LivestreamData.StreamType.FreeAudio -> freeAudioProvider.get()
            details.getType() == LivestreamData.StreamType.FreeVideo -> freeVideoProvider.get()
            details.getType() == LivestreamData.StreamType.PayPerView && details.getStashId() == null -> payPerViewProvider.get()
            details.getType() == LivestreamData.StreamType.PayPerView && details.getStashId() != null -> payPerViewWebcastProvider.get()
            else -> throw IllegalArgumentException("${details.getType()} is not yet supported")
        }
    }
}
