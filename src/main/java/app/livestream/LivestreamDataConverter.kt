/*
 * Turns a LivestreamResponse from the server into two UI models: a LiveAudioStreamData row for the
 * audio list, and a LivestreamData card that carries the action its button should offer.
 * toLivestreamItem classifies the stream by event type and content type, then hands it to
 * resolveAction. resolveAction routes to a per-type rule that combines subscription state,
 * preorder state and whether the stream is live right now. Each live check compares the device's
 * current time against a window whose start and end are passed through
 * ServerClock.adjustToServerTime. PPV windows run PpvWindowConfig.windowMillis from the start, and
 * other streams run to their end time. No state is kept between calls, so each result depends on
 * the clock at the moment of the call.
 */
package app.livestream

import android.text.format.DateUtils
import app.config.PpvWindowConfig
import app.util5.DateFormatter
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import app.home.section2.LiveAudioStreamData
import livestream2.LivestreamResponse
import playback.liveaudio.LiveAudioStreamParams
import policy.HomeSections
import util.ServerClock
import java.util.Date

/**
 * Picks the single action for a card. Exclusive streams defer to the subscription rules and PPV
 * streams to the preorder rules. Free video offers Watch and free audio offers Listen only while
 * live, otherwise AddToCalendar. Unsupported types always fall to AddToCalendar.
 */
private fun resolveAction(livestream: LivestreamResponse, subscription: Subscription, isPreordered: Boolean): LivestreamData.Action {
    // Exclusive and PPV are decided by event type alone. The Free cases also need a matching
    // content type, so a Free stream whose content is neither Video nor Audio lands in
    // Unsupported.
    val streamType: LivestreamData.StreamType = when {
        livestream.eventTypeEnum == LivestreamResponse.EventType.Exclusive 
            -> LivestreamData.StreamType.Exclusive
        livestream.eventTypeEnum == LivestreamResponse.EventType.PPV 
            -> LivestreamData.StreamType.PayPerView
        livestream.eventTypeEnum == LivestreamResponse.EventType.Free && 
            livestream.contentTypeEnum == LivestreamResponse.ContentType.Video 
            -> LivestreamData.StreamType.FreeVideo
        livestream.eventTypeEnum == LivestreamResponse.EventType.Free && 
            livestream.contentTypeEnum == LivestreamResponse.ContentType.Audio 
            -> LivestreamData.StreamType.FreeAudio
        else 
            -> LivestreamData.StreamType.Unsupported
    }

    return when (streamType) {
        LivestreamData.StreamType.Exclusive 
            -> resolveSubscribedAction(livestream, subscription)
        LivestreamData.StreamType.PayPerView 
            -> resolvePayPerViewAction(livestream, isPreordered)
        LivestreamData.StreamType.FreeVideo -> {
            // The stream is live only if both adjusted times resolve and the device clock lies
            // inside the window, inclusive at both ends. A missing start date makes it not live.
            // With no end date the end equals the start, so the window shrinks to a single
            // millisecond.
            val ledIsAvailableNow = run {
                val startTime = ServerClock.adjustToServerTime(livestream.startDateTime)?.time ?: 
                    return@run false
                val rawStartTime = livestream.startDateTime?.time ?: return@run false
                val endTime = when (livestream.eventTypeEnum) {
                    LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
                    else -> livestream.endDateTime?.time ?: rawStartTime
                }
                val currentTime = Date().time
                val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: 
                    return@run false
                startTime <= currentTime && currentTime <= endTimeAdjusted
            }
            // Without a resolvable start the check is false, so a free video with no start date
            // always offers AddToCalendar.
            if (ledIsAvailableNow) 
                LivestreamData.Action.Watch else 
                LivestreamData.Action.AddToCalendar
        }
        LivestreamData.StreamType.FreeAudio -> {
            // Same live test as the video branch; being live here yields Listen instead of Watch.
            val ledIsAvailableNow = run {
                val startTime = ServerClock.adjustToServerTime(livestream.startDateTime)?.time ?: 
                    return@run false
                val rawStartTime = livestream.startDateTime?.time ?: return@run false
                val endTime = when (livestream.eventTypeEnum) {
                    LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
                    else -> livestream.endDateTime?.time ?: rawStartTime
                }
                val currentTime = Date().time
                val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: 
                    return@run false
                startTime <= currentTime && currentTime <= endTimeAdjusted
            }
            if (ledIsAvailableNow) 
                LivestreamData.Action.Listen else 
                LivestreamData.Action.AddToCalendar
        }
        else -> LivestreamData.Action.AddToCalendar
    }
}

/**
 * Checks run in order and the first match wins, so a trial subscriber without video gets
 * UpgradePlan, not NordaRo. Only a non-trial subscriber with video reaches the live check.
 */
private fun resolveSubscribedAction(livestream: LivestreamResponse, subscription: Subscription): LivestreamData.Action {
    // Subscribe takes priority over every other check, so a non-subscriber never sees Watch, even
    // during the live window.
    return if (!subscription.isSubscribed) {
        LivestreamData.Action.Subscribe
    } else if (subscription.isSubscribed && !subscription.isVideoAvailable) {
        LivestreamData.Action.UpgradePlan
    } else if (subscription.isSubscribed && subscription.status == SubscriptionStatus.Trial) {
        LivestreamData.Action.NordaRo
    } else {
        val isAvailableNow = run {
            val startTime = ServerClock.adjustToServerTime(livestream.startDateTime)?.time ?: 
                return@run false
            val rawStartTime = livestream.startDateTime?.time ?: return@run false
            val endTime = when (livestream.eventTypeEnum) {
                LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
                else -> livestream.endDateTime?.time ?: rawStartTime
            }
            val currentTime = Date().time
            val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: 
                return@run false
            startTime <= currentTime && currentTime <= endTimeAdjusted
        }
        // Outside the window, whether before the start or after the end, an eligible subscriber
        // gets AddToCalendar rather than Watch.
        if (isAvailableNow) 
            LivestreamData.Action.Watch else 
            LivestreamData.Action.AddToCalendar
    }
}

private fun resolveFreeAudioAction(livestream: LivestreamResponse): LivestreamData.Action {
    val ledIsAvailableNow = run {
        val startTime = ServerClock.adjustToServerTime(livestream.startDateTime)?.time ?: 
            return@run false
        val rawStartTime = livestream.startDateTime?.time ?: return@run false
        val endTime = when (livestream.eventTypeEnum) {
            LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
            else -> livestream.endDateTime?.time ?: rawStartTime
        }
        val currentTime = Date().time
        val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: 
            return@run false
        startTime <= currentTime && currentTime <= endTimeAdjusted
    }
    return if (ledIsAvailableNow) 
        LivestreamData.Action.Listen else 
        LivestreamData.Action.AddToCalendar
}

private fun resolveFreeVideoAction(livestream: LivestreamResponse): LivestreamData.Action {
    val ledIsAvailableNow = run {
        val startTime = ServerClock.adjustToServerTime(livestream.startDateTime)?.time ?: 
            return@run false
        val rawStartTime = livestream.startDateTime?.time ?: return@run false
        val endTime = when (livestream.eventTypeEnum) {
            LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
            else -> livestream.endDateTime?.time ?: rawStartTime
        }
        val currentTime = Date().time
        val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: 
            return@run false
        startTime <= currentTime && currentTime <= endTimeAdjusted
    }
    return if (ledIsAvailableNow) 
        LivestreamData.Action.Watch else 
        LivestreamData.Action.AddToCalendar
}

private fun getItemType(livestream: LivestreamResponse): LivestreamData.StreamType {
    return when {
        livestream.eventTypeEnum == LivestreamResponse.EventType.Exclusive 
            -> LivestreamData.StreamType.Exclusive
        livestream.eventTypeEnum == LivestreamResponse.EventType.PPV 
            -> LivestreamData.StreamType.PayPerView
        livestream.eventTypeEnum == LivestreamResponse.EventType.Free && 
            livestream.contentTypeEnum == LivestreamResponse.ContentType.Video 
            -> LivestreamData.StreamType.FreeVideo
        livestream.eventTypeEnum == LivestreamResponse.EventType.Free && 
            livestream.contentTypeEnum == LivestreamResponse.ContentType.Audio 
            -> LivestreamData.StreamType.FreeAudio
        else 
            -> LivestreamData.StreamType.Unsupported
    }
}

// PPV streams stay open for a fixed window after the start; others until their end time.
private fun isAvailableNow(livestream: LivestreamResponse): Boolean {
    return run {
        val startTime = ServerClock.adjustToServerTime(livestream.startDateTime)?.time ?: 
            return@run false
        val rawStartTime = livestream.startDateTime?.time ?: return@run false
        val endTime = when (livestream.eventTypeEnum) {
            LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
            else -> livestream.endDateTime?.time ?: rawStartTime
        }
        val currentTime = Date().time
        val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: 
            return@run false
        startTime <= currentTime && currentTime <= endTimeAdjusted
    }
}

/**
 * Chooses between Watch, Buy and AddToCalendar from the live window and the preorder flag. Traced
 * cases: live and preordered gives Watch; live and not preordered gives Buy; not live and not
 * preordered gives Buy; not live and preordered gives AddToCalendar.
 */
private fun resolvePayPerViewAction(livestream: LivestreamResponse, isPreordered: Boolean): LivestreamData.Action {
    val ledIsAvailableNow = run {
        val startTime = ServerClock.adjustToServerTime(livestream.startDateTime)?.time ?: 
            return@run false
        val rawStartTime = livestream.startDateTime?.time ?: return@run false
        // For a PPV stream the end is the raw start plus PpvWindowConfig.windowMillis, and the
        // result is then adjusted like the start. For example, a raw start of 1,000,000 ms and a
        // window of 7,200,000 ms give a raw end of 8,200,000 ms.
        val endTime = when (livestream.eventTypeEnum) {
            LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
            else -> livestream.endDateTime?.time ?: rawStartTime
        }
        val currentTime = Date().time
        val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: 
            return@run false
        startTime <= currentTime && currentTime <= endTimeAdjusted
    }
    return if (ledIsAvailableNow && isPreordered) {
        LivestreamData.Action.Watch
    } else {
        // The live test is evaluated again here. Reaching this branch means at least one of live
        // or preordered was false.
        val isAvailableNow = run {
            val startTime = ServerClock.adjustToServerTime(livestream.startDateTime)?.time ?: 
                return@run false
            val rawStartTime = livestream.startDateTime?.time ?: return@run false
            val endTime = when (livestream.eventTypeEnum) {
                LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
                else -> livestream.endDateTime?.time ?: rawStartTime
            }
            val currentTime = Date().time
            val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: 
                return@run false
            startTime <= currentTime && currentTime <= endTimeAdjusted
        }
        // A preordered stream that is not live yet can only be added to the calendar
        if (isAvailableNow || !isPreordered) 
            LivestreamData.Action.Buy else 
            LivestreamData.Action.AddToCalendar
    }
}

/**
 * Builds the row model for the audio stream list. isLiveSoon and isLive are computed
 * independently, so a stream already inside its window has a negative timeUntilStart and reports
 * isLiveSoon as false.
 */
fun LivestreamResponse.toListItemState(): LiveAudioStreamData {
    // Milliseconds until the raw start, measured against ServerClock.getServerTimeMillis(); a
    // missing start gives Long.MAX_VALUE, so the item never counts as soon. For example, a start 3
    // hours ahead gives 10,800,000 ms, which falls within 0 to 43,200,000 and makes liveSoon true.
    // Exactly 12 hours ahead is excluded by the open upper bound, and a start already passed is
    // negative and also excluded.
    val timeUntilStart = startDateTime?.time?.minus(ServerClock.getServerTimeMillis()) ?: Long.MAX_VALUE
    // Starts within the next 12 hours
    val liveSoon = timeUntilStart in 0L..<12 * DateUtils.HOUR_IN_MILLIS
    
    // Absent names become empty strings and absent dates become Date(Long.MAX_VALUE), so this
    // state holds no nulls for them. id comes from the release.
    return LiveAudioStreamData(
        id = release?.id ?: "",
        artistId = releaseTitle ?: "",
        artistName = releaseDescription ?: "",
        venue = combinedName ?: "",
        startTimestamp = startDateTime ?: Date(Long.MAX_VALUE),
        endTimestamp = endDateTime ?: Date(Long.MAX_VALUE),
        date = DateFormatter.formatDate(startDateTime),
        isLive = run {
            // Same inclusive live window as in resolveAction, evaluated on the receiver; a missing
            // start date or an unresolved adjusted time gives false.
            val startTime = ServerClock.adjustToServerTime(startDateTime)?.time ?: return@run false
            val rawStartTime = startDateTime?.time ?: return@run false
            val endTime = when (eventTypeEnum) {
                LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
                else -> endDateTime?.time ?: rawStartTime
            }
            val currentTime = Date().time
            val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: return@run false
            startTime <= currentTime && currentTime <= endTimeAdjusted
        },
        isLiveSoon = liveSoon,
        streamParams = LiveAudioStreamParams(this)
    )
}

/**
 * Builds the card model. subscription and isPreordered only feed availableAction and the preorder
 * flag, while section supplies both the section and its style options.
 */
fun LivestreamResponse.toLivestreamItem(
    subscription: Subscription,
    isPreordered: Boolean,
    section: HomeSections.Section
): LivestreamData {
    // Unlike toListItemState, the artist and venue fields pass through as nullable. Only id and
    // the two artwork URLs default to empty strings.
    return LivestreamData(
        id = release?.id ?: "",
        skuId = skuId,
        artworkUrl = mediaUrl ?: "",
        secondaryArtworkUrl = audioUrl ?: "",
        isPreordered = isPreordered,
        artistId = releaseTitle,
        artistName = releaseDescription,
        venueName = secondaryName,
        venueCity = primaryName,
        venueState = tertiaryName,
        isLive = run {
            // Computes the same live flag that resolveAction relies on when choosing Watch or
            // Listen.
            val startTime = ServerClock.adjustToServerTime(startDateTime)?.time ?: return@run false
            val rawStartTime = startDateTime?.time ?: return@run false
            val endTime = when (eventTypeEnum) {
                LivestreamResponse.EventType.PPV -> Date(rawStartTime + PpvWindowConfig.windowMillis).time
                else -> endDateTime?.time ?: rawStartTime
            }
            val currentTime = Date().time
            val endTimeAdjusted = ServerClock.adjustToServerTime(Date(endTime))?.time ?: return@run false
            startTime <= currentTime && currentTime <= endTimeAdjusted
        },
        startDate = startDateTime,
        endDate = endDateTime,
        type = when {
            // Same classification as in resolveAction, so type matches the branch that chose
            // availableAction.
            eventTypeEnum == LivestreamResponse.EventType.Exclusive 
                -> LivestreamData.StreamType.Exclusive
            eventTypeEnum == LivestreamResponse.EventType.PPV 
                -> LivestreamData.StreamType.PayPerView
            eventTypeEnum == LivestreamResponse.EventType.Free && 
                contentTypeEnum == LivestreamResponse.ContentType.Video 
                -> LivestreamData.StreamType.FreeVideo
            eventTypeEnum == LivestreamResponse.EventType.Free && 
                contentTypeEnum == LivestreamResponse.ContentType.Audio 
                -> LivestreamData.StreamType.FreeAudio
            else 
                -> LivestreamData.StreamType.Unsupported
        },
        freeVideoUrl = freeVideo?.showUrl,
        notes = freeVideo?.notes,
        saleWindow = LivestreamData.SaleWindow(
            startDate = saleWindowStartDateTime,
            endDate = saleWindowEndDateTime
        ),
        availableAction = resolveAction(this, subscription, isPreordered),
        section = section,
        style = section.options
    )
}
