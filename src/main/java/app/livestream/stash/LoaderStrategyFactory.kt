/*
 * Chooses which loader strategy serves a livestream, based on its stream type and, for
 * pay-per-view, whether a stash id is present. Each strategy is held lazily and only the chosen
 * one is obtained through get().
 */
package app.livestream.stash

import app.livestream.LivestreamData
import app.livestream.details.LivestreamDetailsPreloadData
import dagger.Lazy

/**
 * Factory for retrieving a Loader Strategy
 */
class LoaderStrategyFactory(
    private val exclusiveProvider: Lazy<ExclusiveLoaderStrategy>,
    private val freeAudioProvider: Lazy<FreeAudioLoaderStrategy>,
    private val freeVideoProvider: Lazy<FreeVideoLoaderStrategy>,
    private val payPerViewProvider: Lazy<PayPerViewLoaderStrategy>,
    private val payPerViewWebcastProvider: Lazy<StashLoaderStrategy>
) {
    fun strategyFor(details: LivestreamDetailsPreloadData): LivestreamLoaderStrategy {
        return when {
            // Branches are checked in order. Any type not matched here throws
            // IllegalArgumentException.
            details.type == LivestreamData.StreamType.Exclusive -> exclusiveProvider.get()
            details.type == LivestreamData.StreamType.FreeAudio -> freeAudioProvider.get()
            details.type == LivestreamData.StreamType.FreeVideo -> freeVideoProvider.get()
            // Pay-per-view streams are split on stashId. A null stashId uses
            // PayPerViewLoaderStrategy and a non-null one uses StashLoaderStrategy.
            details.type == LivestreamData.StreamType.PayPerView && details.stashId == null -> payPerViewProvider.get()
            details.type == LivestreamData.StreamType.PayPerView && details.stashId != null -> payPerViewWebcastProvider.get()
            else -> throw IllegalArgumentException("${details.type} is not yet supported")
        }
    }
}
