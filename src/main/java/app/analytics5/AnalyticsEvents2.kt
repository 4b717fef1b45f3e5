/*
 * Holds the fixed text that analytics events send as parameter values, with one enum per parameter
 * nested in an object for each event group, under a class that has no state or behaviour of its
 * own. Each constant keeps its reported text in label, so renaming a constant leaves what is
 * reported unchanged. Labels are mostly lowercase words joined by spaces. The same label often
 * appears in several enums, for example "artist page view all", so an enum stands for one
 * parameter of one event rather than for a global list of screens.
 */
package app.analytics5

/**
 * The values analytics events carry, grouped by the event they belong to. Each value reports its
 * label.
 */
class AnalyticsEvents2 {

    /**
     * Email is the only provider, so any other sign-in method needs its own constant before it can
     * be labelled.
     */
    enum class LoginProvider(val label: String) {
        Email("email")
    }

    /**
     * Has exactly two outcomes, so an outcome that is neither a success nor a failure has no
     * label.
     */
    enum class OperationResult(val label: String) {
        Success("success"),
        Failed("failed")
    }

    /** Add to calendar events. */
    object AddToCalendarEvent {
        /**
         * The screen the add-to-calendar action started from. Matching these values against other
         * groups' enums works only while the labels are typed identically.
         */
        enum class OriginScreen(val label: String) {
            LivestreamDetails("livestream details"),
            MyLibrary("my library"),
            WatchMain("watch main"),
            ArtistPage("artist page"),
            ArtistPageViewAll("artist page view all"),
            MyLibraryViewAll("my library view all"),
            WatchViewAll("watch view all"),
            CalendarModule("calendar module")
        }

        /**
         * Reported in lowercase as "ppv", unlike LivestreamCategory.PPV, which reports "PPV".
         */
        enum class AccessType(val label: String) {
            Free("free"),
            Exclusive("exclusive"),
            Ppv("ppv")
        }

        /**
         * Has two values, so content that carries both audio and video must be reported as one of
         * them.
         */
        enum class MediaType(val label: String) {
            Audio("audio"),
            Video("video")
        }
    }

    /** Artist page events. */
    object ArtistPageEvent {
        /**
         * Twelve screens an artist page can be reached from, including ArtistPage itself.
         */
        enum class PreviousScreen(val label: String) {
            ArtistPage("artist page"),
            ArtistsYouMightLike("artists you might like"),
            DeepLink("deep link"),
            FeaturedArtists("featured artists"),
            FollowedArtists("followed artists"),
            MoreInfo("more info"),
            Player("player"),
            PlaylistDetail("playlist detail"),
            Search("search"),
            Show("show"),
            TrendingForYou("trending for you"),
            Browse("browse")
        }
    }

    /** Deeplink events. */
    object DeeplinkEvent {
        /**
         * The label "sony360 audio" joins the letters and digits with no space, in the same form
         * as "sony360 learn more" in SubscriptionPreviousScreen.
         */
        enum class DeeplinkTarget(val label: String) {
            Show("show"),
            Playlist("playlist"),
            Radio("radio"),
            Settings("settings"),
            Sony360Audio("sony360 audio"),
            NugsTv("nugs tv"),
            NewFromFavorites("new from favorites")
        }
    }

    /** Edit downloads events. */
    object EditDownloadsEvent {
        /**
         * Chooses which list the downloads editor works on: releases or playlists.
         */
        enum class DownloadsMode(val label: String) {
            Releases("releases"),
            Playlists("playlists")
        }
    }

    /** Exclusives events. */
    object ExclusivesEvent {
        /**
         * Shares the labels "artist page" and "artist page view all" with the show-page and
         * add-to-calendar enums.
         */
        enum class ExclusivesOrigin(val label: String) {
            Watch("watch"),
            WatchDetails("watch details"),
            WatchViewAll("watch view all"),
            ArtistPage("artist page"),
            ArtistPageViewAll("artist page view all")
        }

        /**
         * NordaRo reports "norda ro", next to the two subscription actions.
         */
        enum class ExclusivesAction(val label: String) {
            Subscribe("subscribe"),
            UpgradePlan("upgrade plan"),
            NordaRo("norda ro")
        }
    }

    /** Follow events. */
    object FollowEvent {
        /**
         * The direction of a follow change, with one value for each way.
         */
        enum class FollowAction(val label: String) {
            Followed("followed"),
            Unfollowed("unfollowed")
        }

        enum class ForYouSection(val label: String)
    }

    /** Free audio subscribe popup events. */
    object FreeAudioSubscribeEvent {
        enum class SubscribePopupAction(val label: String) {
            ViewPlansButtonTapped("view plans button tapped"),
            Closed("closed")
        }
    }

    /** Home events. */
    object HomeEvent {
        enum class HomeNavigationSource(val label: String)
    }

    /** Livestream events. */
    object LivestreamEvent {
        /**
         * PPV reports the capitalised "PPV", while the other four labels are lowercase.
         */
        enum class LivestreamCategory(val label: String) {
            FreeAudio("free audio"),
            FreeVideo("free video"),
            Paid("paid"),
            PPV("PPV"),
            Exclusive("exclusive")
        }

        /**
         * VOD reports the capitalised "VOD", while the other three labels are lowercase.
         */
        enum class LivestreamType(val label: String) {
            Live("live"),
            Upcoming("upcoming"),
            Recent("recent"),
            VOD("VOD")
        }
    }

    /** My library events. */
    object MyLibraryEvent {
        /**
         * The two library sections that can be reported.
         */
        enum class LibrarySection(val label: String) {
            MyPlaylists("my playlists"),
            PurchasedShows("purchased shows")
        }

        enum class LibraryPreviousScreen(val label: String)
    }

    /** Confirmation popup events. */
    object NordaRoEvent {
        enum class NordaRoAction(val label: String) {
            Confirm("confirm"),
            Cancel("cancel")
        }
    }

    /** Paywall events. */
    object PaywallEvent {
        /**
         * Downloads is the only paywall source with a label.
         */
        enum class Source(val label: String) {
            Downloads("downloads")
        }
    }

    /** Playlist page events. */
    object PlaylistPageEvent {
        /**
         * How playback on a playlist page began: Play, a single track, or Shuffle.
         */
        enum class PlaylistStartSource(val label: String) { Play("play"), Track("track"), Shuffle("shuffle") }
    }

    /** Recommendations events. */
    object RecommendationsEvent {
        /**
         * Two values, so "not available" is sent as a value rather than by leaving the parameter
         * out.
         */
        enum class RecommendationsStatus(val label: String) {
            Available("available"),
            NotAvailable("not available")
        }
    }

    /** Search events. */
    object SearchEvent {
        /**
         * Tells a search made on the search screen apart from one made during onboarding.
         */
        enum class SearchSource(val label: String) {
            Search("search"),
            Onboarding("onboarding")
        }

        enum class SearchCategory(val label: String)

        /** The kind of a search result, named when a result is opened. */
        enum class SearchResultType(val label: String) {
            Artists("artists"),
            Songs("songs"),
            Locations("locations"),
            Date("date"),
            AlbumTitles("album titles")
        }
    }

    /** Share events. */
    object ShareEvent {
        /**
         * Event is a content type of its own, separate from a show.
         */
        enum class SharedContentType(val label: String) {
            Show("show"),
            Track("track"),
            Playlist("playlist"),
            Event("event")
        }
    }

    /** Show page events. */
    object ShowPageEvent {
        /**
         * Undefined is an ordinary constant labelled "undefined", so a show opened from an
         * unlisted place is still reported with a value. The PromoReleases1 and PromoReleases2
         * labels join the digit to the word with no space.
         */
        enum class ShowOpenedFrom(val label: String) {
            Undefined("undefined"),
            Browse("browse"),
            ArtistPage("artist page"),
            ArtistPageViewAll("artist page view all"),
            AvailableToYou("available to you"),
            ContinueListening("continue listening"),
            DeepLink("deep link"),
            MostPopular("most popular"),
            MyStash("my stash"),
            NewFromFavorites("new from favorites"),
            Player("player"),
            PlaylistDetail("playlist detail"),
            PromoReleases1("promo releases1"),
            PromoReleases2("promo releases2"),
            RecentlyAdded("recently added"),
            RecommendedShows("recommended shows"),
            TrendingForYou("trending for you"),
            Watch("watch"),
            WeeklyArchives("weekly archives"),
            ScanTicket("scan ticket"),
            Search("search")
        }

        /**
         * Has a single value, "artist page".
         */
        enum class ShowPageOrigin(val label: String) {
            ArtistPage("artist page")
        }

        /**
         * Four mutually exclusive cases. AudioAndVideo is a value of its own, not a combination of
         * AudioOnly and VideoOnly.
         */
        enum class ShowContentType(val label: String) {
            Undefined("undefined"),
            AudioOnly("audio only"),
            VideoOnly("video only"),
            AudioAndVideo("audio and video")
        }
    }

    /** Subscription page events. */
    object SubscriptionPageEvent {
        /**
         * Trial also appears in SubscriptionMode with the same label "trial". The two enums are
         * separate types, so each constant belongs to the parameter its own enum describes.
         */
        enum class SubscriptionPreviousScreen(val label: String) {
            Settings("settings"),
            NugsExclusives("nugs exclusives"),
            Deeplink("deeplink"),
            OfflinePlaylists("offline playlists"),
            Downloads("downloads"),
            ShowsAndAlbums("shows and albums"),
            GetFreeTrialPopUp("get free trial pop up"),
            GetFreeTrialBanner("get free trial banner"),
            FreeLiveAudioSubscribePopup("free live audio subscribe popup"),
            Sony360LearnMore("sony360 learn more"),
            Trial("trial")
        }

        /**
         * The kind of plan change the subscription page was opened for.
         */
        enum class SubscriptionMode(val label: String) {
            Subscribe("subscribe"),
            Upgrade("upgrade"),
            Change("change"),
            Trial("trial")
        }

        /**
         * Plan tiers in the order they are declared, from Standard to AllAccessHiRes.
         */
        enum class SubscriptionLevel(val label: String) {
            Standard("standard"),
            AllAccess("all access"),
            AllAccessHiRes("all access hi res")
        }

        /**
         * Billing period of the chosen plan.
         */
        enum class SubscriptionPeriod(val label: String) {
            Monthly("monthly"),
            Yearly("yearly")
        }

        /**
         * None reports "none", a real value that is separate from the parameter being absent.
         */
        enum class UpgradeState(val label: String) {
            None("none"),
            Upgrade("upgrade"),
            Downgrade("downgrade")
        }
    }

    /** Follow flow events. */
    object TelbeTraEvent {
        /**
         * The flow a follow action came from.
         */
        enum class FollowFlowType(val label: String) {
            Onboarding("onboarding"),
            Recommendations("recommendations"),
            FollowMore("follow more"),
            FollowYourFavorites("follow your favorites")
        }
    }

    /** Watch events. */
    object WatchEvent {
        /**
         * Shares "watch main" and "watch view all" with AddToCalendarEvent.OriginScreen.
         */
        enum class WatchOrigin(val label: String) {
            WatchMain("watch main"),
            WatchViewAll("watch view all"),
            WatchEvdaZo("watch evda zo"),
            Deeplink("deeplink"),
            MyLibraryMyLivestreams("my library my livestreams"),
            ArtistPageViewAll("artist page view all"),
            CalendarLivestreams("calendar livestreams"),
            BrimeRex("brime rex")
        }

        enum class WatchPreviousScreen(val label: String) {
            Navigation("navigation"),
            CalendarModule("calendar module")
        }

        /**
         * The ordering chosen for the watch list.
         */
        enum class WatchSortType(val label: String) {
            RecentlyAdded("recently added"),
            Newest("newest"),
            Location("location")
        }
    }

    /** What's new events. */
    object WhatsNewEvent {
        /**
         * How the what's-new screen was left: finished with Done, or skipped.
         */
        enum class WhatsNewAction(val label: String) {
            Done("done"),
            Skip("skip")
        }
    }
}
