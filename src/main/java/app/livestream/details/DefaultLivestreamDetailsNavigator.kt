/*
 * Turns user actions on a livestream details screen into analytics events and navigation. Most
 * methods log an Exclusives event tagged WatchDetails. They then either hand a screen object to
 * the FragmentDispatcher helpers or open a gateway dialog on the fragment's parent
 * FragmentManager. The fragment is read through the nullable fragment property. When it is absent,
 * purchase and showFreeTrialBanner skip their work and the gateway dialog receives a null
 * FragmentManager.
 */
package app.livestream.details

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.ArtistPageEvent
import app.analytics5.AnalyticsEvents2.ExclusivesEvent
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.hilt.fragment.DownloadDialogHelper
import app.livestream.LivestreamData
import app.media.metadata.EventItem
import app.navigation.ExternalLinks.UrlViewScreen
import app.navigation2.ArtistScreens.ArtistPageScreen
import app.navigation2.Screens.SubscriptionScreen
import app.navigation2.Screens.WebcastPlayerIntent
import app.navigation2.NavScreens.NordaRoScreenEntry
import app.playback.ui.Player
import navigation.Pathfinder
import subscription.SubscriptionProvider
import app.subscription2.Gateway
import app.util5.DateFormatter
import app.util5.DurationFormatter
import billing.plan.ExclusiveOffer
import billing.plan.SubscriptionPlansFragment
import calendar2.FragmentActions
import net.bravatec.livephish.ui.activity.main.MainActivity
import sharing.ShareService
import ui.arch.FragmentDispatcher
import java.lang.ref.WeakReference

/**
 * Built once per fragment by LivestreamNavigatorProvider. It holds no state beyond the injected
 * services, so each call reads the subscription gateway at call time rather than at construction.
 */
class DefaultLivestreamDetailsNavigator(
    reference: WeakReference<Fragment?>,
    private val settings: SubscriptionProvider,
    private val analytics: AnalyticsTracker,
    private val player: Player,
    private val subscriptionHelper: Pathfinder,
    private val billingClient: ShareService,
    private val dialogLauncher: DownloadDialogHelper,
) : FragmentDispatcher(reference), LivestreamDetailsNavigator {
    /**
     * Logs the NordaRo action, then routes by gateway. An iTunes subscriber gets the iTunes
     * gateway dialog, and every other gateway goes to the NordaRo screen for the Exclusive offer.
     */
    override fun nordaRo(details: LivestreamDetailsPreloadData) {
        // The event label joins a date-or-time string with the venue. Recent and live streams use
        // the date, and an upcoming stream that starts today shows only its time. For example, a
        // stream starting tonight is labelled with its start time and venue, while one next week
        // gets its date.
        analytics.trackSearchSource(
            ExclusivesEvent.ExclusivesOrigin.WatchDetails,
            ExclusivesEvent.ExclusivesAction.NordaRo,
            details.id,
            DurationFormatter.joinParts(
                if (details.isRecent) DateFormatter.formatDate(details.startDate) else if (details.isLive) {
                    DateFormatter.formatDate(details.startDate)
                } else {
                    if (DateFormatter.isToday(details.startDate)) {
                        DateFormatter.formatTime(details.startDate)
                    } else {
                        DateFormatter.formatDate(details.startDate)
                    }
                },
                details.venue,
            ),
            details.artistIdValue,
            details.artistNameValue,
        )

        val selected = settings.subscription.gateway

        when (selected) {
            Gateway.iTunes -> dialogLauncher.showGatewayDialog(
                fragment?.parentFragmentManager,
                Gateway.iTunes
            )
            else -> addActionIfAttached(NordaRoScreenEntry(ExclusiveOffer.Exclusive))
        }
    }

    /**
     * Pauses the shared player first, so current playback stops before the stream or URL screen
     * opens.
     */
    override fun play(details: LivestreamDetailsPreloadData) {
        player.pause()

        val url = details.contentUrlValue
        // A content URL takes priority: the stream opens in a URL view screen and no analytics are
        // sent. Only streams without a URL go to the webcast player.
        if (url != null) {
            onItemSelected(
                UrlViewScreen(url)
            )
        } else {
            // Only Exclusive streams are logged before playback. Free, pay-per-view and other
            // types open the player without an event.
            if (details.type == LivestreamData.StreamType.Exclusive) {
                analytics.trackShowSource(
                    ExclusivesEvent.ExclusivesOrigin.WatchDetails,
                    details.id,
                    details.venue,
                    details.artistIdValue,
                    details.artistNameValue
                )
            }

            // The player intent carries the stream id, its origin, a playback source built with
            // that id as container id, and the Pathfinder's path data.
            onItemSelected(
                WebcastPlayerIntent(
                    details.id,
                    details.origin,
                    subscriptionHelper.playbackSource(containerId = details.id),
                    subscriptionHelper.pathData(),
                )
            )
        }
    }

    override fun subscribe(details: LivestreamDetailsPreloadData) {
        // Same date-or-time label as nordaRo, tagged with the Subscribe action.
        analytics.trackSearchSource(
            ExclusivesEvent.ExclusivesOrigin.WatchDetails,
            ExclusivesEvent.ExclusivesAction.Subscribe,
            details.id,
            DurationFormatter.joinParts(
                if (details.isRecent) {
                    DateFormatter.formatDate(details.startDate)
                } else {
                    if (details.isLive) {
                        DateFormatter.formatDate(details.startDate)
                    } else if (DateFormatter.isToday(details.startDate)) {
                        DateFormatter.formatTime(details.startDate)
                    } else {
                        DateFormatter.formatDate(details.startDate)
                    }
                },
                details.venue,
            ),
            details.artistIdValue,
            details.artistNameValue,
        )

        // Unlike nordaRo and upgradePlan, no gateway check happens here, so the Exclusives
        // subscription screen opens for every gateway.
        addActionIfAttached(
            SubscriptionScreen(
                SubscriptionPreviousScreen.NugsExclusives,
                null,
                SubscriptionPlansFragment.Mode.Exclusives,
                ExclusiveOffer.Exclusive,
            )
        )
    }

    /**
     * Pure navigation with no analytics event. MoreInfo is recorded as the previous screen on the
     * artist page.
     */
    override fun showMoreInfo(artistId: String, artistName: String) {
        onItemSelected(
            ArtistPageScreen(
                artistId,
                artistName,
                ArtistPageEvent.PreviousScreen.MoreInfo,
            )
        )
    }

    /**
     * Runs only while both the fragment and its activity exist; otherwise the call is dropped
     * without any feedback. The item and activity are passed to shareRecord.
     */
    override fun purchase(item: EventItem) {
        fragment?.let {
            it.activity?.let { activity ->
                billingClient.shareRecord(
                    item,
                    activity,
                    {},
                    { error -> },
                )
            }
        }
    }

    /**
     * Uses the same label rule as nordaRo, logged as UpgradePlan.
     */
    override fun upgradePlan(details: LivestreamDetailsPreloadData) {
        analytics.trackSearchSource(
            ExclusivesEvent.ExclusivesOrigin.WatchDetails,
            ExclusivesEvent.ExclusivesAction.UpgradePlan,
            details.id,
            DurationFormatter.joinParts(
                if (details.isRecent) {
                    DateFormatter.formatDate(details.startDate)
                } else {
                    if (details.isLive) {
                        DateFormatter.formatDate(details.startDate)
                    } else if (DateFormatter.isToday(details.startDate)) {
                        DateFormatter.formatTime(details.startDate)
                    } else {
                        DateFormatter.formatDate(details.startDate)
                    }
                },
                details.venue,
            ),
            details.artistIdValue,
            details.artistNameValue,
        )

        val selected = settings.subscription.gateway

        // Plans bought outside Google Play are managed through their own gateway
        if (selected != Gateway.GooglePlay) {
            // Any non-Google Play gateway, iTunes included, gets the dialog for that gateway.
            // nordaRo shows this dialog only for iTunes.
            dialogLauncher.showGatewayDialog(fragment?.parentFragmentManager, selected)
        } else {
            // Google Play subscribers see the same Exclusives plan screen that subscribe opens.
            addActionIfAttached(
                SubscriptionScreen(
                    SubscriptionPreviousScreen.NugsExclusives,
                    null,
                    SubscriptionPlansFragment.Mode.Exclusives,
                    ExclusiveOffer.Exclusive,
                )
            )
        }
    }

    /**
     * Needs the fragment and a MainActivity host. MainActivity itself opens the plan screen, with
     * GetFreeTrialBanner as the previous screen.
     */
    override fun showFreeTrialBanner() {
        fragment?.let {
            FragmentActions.withActivity(it, MainActivity::class.java) { activity ->
                with(activity) {
                    openSubscriptionPlans(
                        false,
                        SubscriptionPreviousScreen.GetFreeTrialBanner,
                    )
                }
            }
        }
    }
}
