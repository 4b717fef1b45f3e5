/*
 * Each function sends one user-action event through PlaybackAnalytics.trackEventWithDefaults,
 * passing a fixed event name, a property bundle and a null third argument. Functions that take
 * values build the bundle with BundleFactory.create from key-to-value pairs in the order listed.
 * Functions without values pass null instead of a bundle. A nullable enum argument is reduced with
 * ?.label, so a null enum puts a null value under its key rather than leaving the pair out. The
 * functions share no state and can be called in any order.
 */
package app.analytics5

import app.bundle.BundleFactory
import app.playback.model.PlaybackItem
import calendar.CalendarAnalyticsData
import calendar.CalendarAnalyticsSink

// The user-action events that AnalyticsTracker sends. Each is named User_<Subject>_<Action> and
// carries its values under lower-case keys; enum values are sent as their labels.

fun trackAddToCalendarTapped(analytics: PlaybackAnalytics, calendarAnalyticsData: CalendarAnalyticsData) {
    // All three enum-derived values are read with .label and no null check, unlike the nullable
    // enums elsewhere here. The calendar data's id, name, artist and date are copied as they are.
    analytics.trackEventWithDefaults(
        "User_AddToCalendar_Tapped",
        BundleFactory.create(
            "id" to calendarAnalyticsData.id,
            "name" to calendarAnalyticsData.name,
            "artist id" to calendarAnalyticsData.artistId,
            "artist name" to calendarAnalyticsData.artistName,
            "date" to calendarAnalyticsData.date,
            "content type" to calendarAnalyticsData.contentType.label,
            "category" to calendarAnalyticsData.category.label,
            "origin" to calendarAnalyticsData.origin.label
        ),
        null
    )
}

/**
 * The follow action goes in as its label, and a null action gives a null value under "follow
 * action". followedFromSection is a free string, not an enum.
 */
fun trackArtistFollowChanged(analytics: PlaybackAnalytics, artistId: String?, artistName: String?, followAction: AnalyticsEvents2.FollowEvent.FollowAction?, followedFromSection: String?) {
    analytics.trackEventWithDefaults(
        "User_ArtistFollow_Changed",
        BundleFactory.create(
            "artist id" to artistId,
            "artist name" to artistName,
            "follow action" to followAction?.label,
            "followed from section" to followedFromSection
        ),
        null
    )
}

/**
 * Source is a plain string here, so callers choose its text. The same two keys recur in
 * trackArtistPageShuffleTapped.
 */
fun trackArtistPageOpened(analytics: PlaybackAnalytics, artistName: String?, source: String?) {
    analytics.trackEventWithDefaults(
        "User_ArtistPage_Opened",
        BundleFactory.create(
            "artist name" to artistName,
            "source" to source
        ),
        null
    )
}

/**
 * Uses the same keys as trackArtistPageOpened under a different event name.
 */
fun trackArtistPageShuffleTapped(analytics: PlaybackAnalytics, artistName: String?, source: String?) {
    analytics.trackEventWithDefaults(
        "User_ArtistPageShuffle_Tapped",
        BundleFactory.create(
            "artist name" to artistName,
            "source" to source
        ),
        null
    )
}

/**
 * Only the section name is sent. trackHomeViewAllOpened uses the same key under a different event
 * name.
 */
fun trackArtistPageViewAllOpened(analytics: PlaybackAnalytics, sectionName: String?) {
    analytics.trackEventWithDefaults(
        "User_ArtistPageViewAll_Opened",
        BundleFactory.create(
            "section name" to sectionName
        ),
        null
    )
}

/**
 * Carries the artist id and name side by side, and either may be null on its own.
 */
fun trackArtistShortcutTapped(analytics: PlaybackAnalytics, artistId: String?, artistName: String?) {
    analytics.trackEventWithDefaults(
        "User_ArtistShortcut_Tapped",
        BundleFactory.create(
            "artist id" to artistId,
            "artist name" to artistName
        ),
        null
    )
}

/**
 * Has no properties, so the bundle argument is null rather than an empty bundle.
 */
fun trackBriteNexPageOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_BriteNexPage_Opened", null, null)
}

/**
 * Pairs with trackBrowseArtistsOpened, and neither event carries properties.
 */
fun trackBrowseArtistsClosed(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_BrowseArtists_Closed", null, null)
}

/**
 * Carries no source key, unlike trackArtistPageOpened.
 */
fun trackBrowseArtistsOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_BrowseArtists_Opened", null, null)
}

/**
 * isSuccess is nullable while the three counts are plain Ints, so a zero count is still sent: 0
 * tracks gives "tracks quantity" 0.
 */
fun trackDataMigrationCompleted(analytics: PlaybackAnalytics, isSuccess: Boolean?, timeInSeconds: Int, tracksQuantity: Int, sizeInMb: Int) {
    analytics.trackEventWithDefaults(
        "User_DataMigration_Completed",
        BundleFactory.create(
            "is success" to isSuccess,
            "time in seconds" to timeInSeconds,
            "tracks quantity" to tracksQuantity,
            "size in mb" to sizeInMb
        ),
        null
    )
}

/**
 * Both flags are nullable Booleans, and a null flag is passed on as a null value under its key.
 */
fun trackDataMigrationInitiated(analytics: PlaybackAnalytics, androidMemory: Boolean?, androidCacheMemory: Boolean?) {
    analytics.trackEventWithDefaults(
        "User_DataMigration_Initiated",
        BundleFactory.create(
            "android memory" to androidMemory,
            "android cache memory" to androidCacheMemory
        ),
        null
    )
}

/**
 * Source and scheme id are raw strings, not enum labels.
 */
fun trackDeeplinkOpened(analytics: PlaybackAnalytics, source: String?, schemeId: String?) {
    analytics.trackEventWithDefaults(
        "User_Deeplink_Opened",
        BundleFactory.create(
            "source" to source,
            "scheme id" to schemeId
        ),
        null
    )
}

/**
 * The enabled flag goes in unchanged, so null stays null.
 */
fun trackDownloadCellularSettingTapped(analytics: PlaybackAnalytics, enabled: Boolean?) {
    analytics.trackEventWithDefaults(
        "User_DownloadCellularSetting_Tapped",
        BundleFactory.create(
            "enabled" to enabled
        ),
        null
    )
}

/**
 * The path is whatever string the caller gives, and it is not normalised here.
 */
fun trackDownloadsModalOpened(analytics: PlaybackAnalytics, path: String?) {
    analytics.trackEventWithDefaults(
        "User_DownloadsModal_Opened",
        BundleFactory.create(
            "path" to path
        ),
        null
    )
}

/**
 * Sends only the downloads mode label, using the same DownloadsMode enum as the edit-downloads
 * events.
 */
fun trackDownloadsModalViewAllTapped(analytics: PlaybackAnalytics, mode: AnalyticsEvents2.EditDownloadsEvent.DownloadsMode?) {
    analytics.trackEventWithDefaults(
        "User_DownloadsModalViewAll_Tapped",
        BundleFactory.create(
            "mode" to mode?.label
        ),
        null
    )
}

/**
 * Sends a single nullable flag under "is amplitude enabled" and no quality value itself.
 */
fun trackDownloadsQualityPicked(analytics: PlaybackAnalytics, isAmplitudeEnabled: Boolean?) {
    analytics.trackEventWithDefaults(
        "User_DownloadsQuality_Picked",
        BundleFactory.create(
            "is amplitude enabled" to isAmplitudeEnabled
        ),
        null
    )
}

/**
 * The keys do not follow the argument names: count goes under "total count" and count2 under
 * "count". So count 10 and count2 3 send total count 10 and count 3.
 */
fun trackEditDownloadsClosed(analytics: PlaybackAnalytics, mode: AnalyticsEvents2.EditDownloadsEvent.DownloadsMode?, count: Int, count2: Int) {
    analytics.trackEventWithDefaults(
        "User_EditDownloads_Closed",
        BundleFactory.create(
            "mode" to mode?.label,
            "total count" to count,
            "count" to count2
        ),
        null
    )
}

/**
 * Sends the same mode key as trackEditDownloadsClosed but no counts.
 */
fun trackEditDownloadsOpened(analytics: PlaybackAnalytics, mode: AnalyticsEvents2.EditDownloadsEvent.DownloadsMode?) {
    analytics.trackEventWithDefaults(
        "User_EditDownloads_Opened",
        BundleFactory.create(
            "mode" to mode?.label
        ),
        null
    )
}

/**
 * Only the artist name is sent, without an artist id.
 */
fun trackEvdaZoArtistOpened(analytics: PlaybackAnalytics, artistName: String?) {
    analytics.trackEventWithDefaults(
        "User_EvdaZoArtist_Opened",
        BundleFactory.create(
            "artist name" to artistName
        ),
        null
    )
}

/**
 * Has no properties, so the tapped index entry itself is not reported.
 */
fun trackEvdaZoPageIndexTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_EvdaZoPageIndex_Tapped", null, null)
}

/**
 * The sort type comes from WatchEvent.WatchSortType and is sent as its label under "type".
 */
fun trackEvdaZoSortingApplied(analytics: PlaybackAnalytics, type: AnalyticsEvents2.WatchEvent.WatchSortType?) {
    analytics.trackEventWithDefaults(
        "User_EvdaZoSorting_Applied",
        BundleFactory.create(
            "type" to type?.label
        ),
        null
    )
}

/**
 * Takes no section name, unlike trackHomeViewAllOpened and trackArtistPageViewAllOpened.
 */
fun trackEvdaZoViewAllTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_EvdaZoViewAll_Tapped", null, null)
}

/**
 * The offer is identified only by its name string.
 */
fun trackExclusiveOfferLearnMoreTapped(analytics: PlaybackAnalytics, offerName: String?) {
    analytics.trackEventWithDefaults(
        "User_ExclusiveOfferLearnMore_Tapped",
        BundleFactory.create(
            "offer name" to offerName
        ),
        null
    )
}

/**
 * The two enum arguments become labels, and the show and artist ids and names are sent as given,
 * six keys in all.
 */
fun trackExclusivesSubscribeTapped(analytics: PlaybackAnalytics, exclusivesOrigin: AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin?, exclusivesAction: AnalyticsEvents2.ExclusivesEvent.ExclusivesAction?, showId: String?, showName: String?, artistId: String?, artistName: String?) {
    analytics.trackEventWithDefaults(
        "User_ExclusivesSubscribe_Tapped",
        BundleFactory.create(
            "exclusives origin" to exclusivesOrigin?.label,
            "exclusives action" to exclusivesAction?.label,
            "show id" to showId,
            "show name" to showName,
            "artist id" to artistId,
            "artist name" to artistName
        ),
        null
    )
}

/**
 * The ExclusivesOrigin label goes under "source" here, not under "exclusives origin" as in
 * trackExclusivesSubscribeTapped.
 */
fun trackExclusivesViewAllOpened(analytics: PlaybackAnalytics, source: AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin?) {
    analytics.trackEventWithDefaults(
        "User_ExclusivesViewAll_Opened",
        BundleFactory.create(
            "source" to source?.label
        ),
        null
    )
}

/**
 * Sends the same source key as trackExclusivesViewAllOpened plus the show and artist ids and
 * names, five keys in all.
 */
fun trackExclusivesWatchNowTapped(analytics: PlaybackAnalytics, source: AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin?, showId: String?, showName: String?, artistId: String?, artistName: String?) {
    analytics.trackEventWithDefaults(
        "User_ExclusivesWatchNow_Tapped",
        BundleFactory.create(
            "source" to source?.label,
            "show id" to showId,
            "show name" to showName,
            "artist id" to artistId,
            "artist name" to artistName
        ),
        null
    )
}

/**
 * Sends the show and artist ids and names together with the ForYouSection label, five keys in all.
 */
fun trackForYouRecentlyAddedShowOpened(analytics: PlaybackAnalytics, artistId: String?, artistName: String?, showId: String?, showName: String?, forYouSection: AnalyticsEvents2.FollowEvent.ForYouSection?) {
    analytics.trackEventWithDefaults(
        "User_ForYouRecentlyAddedShow_Opened",
        BundleFactory.create(
            "artist id" to artistId,
            "artist name" to artistName,
            "show id" to showId,
            "show name" to showName,
            "for you section" to forYouSection?.label
        ),
        null
    )
}

/**
 * Has no properties, so the event name alone identifies the popup.
 */
fun trackFreeTrialPopupOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_FreeTrialPopup_Opened", null, null)
}

/**
 * Also has no properties. It is a separate event from trackWelcomeFirstTimeStartStreamingTapped
 * even though both names end in StartStreaming_Tapped.
 */
fun trackFreeTrialStartStreamingTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_FreeTrialStartStreaming_Tapped", null, null)
}

/**
 * Receives a ready label string rather than an enum, so no ?.label step happens here.
 */
fun trackHomeOpened(analytics: PlaybackAnalytics, homeNavigationSourceLabel: String?) {
    analytics.trackEventWithDefaults(
        "User_Home_Opened",
        BundleFactory.create(
            "home navigation source" to homeNavigationSourceLabel
        ),
        null
    )
}

/**
 * The closed, shown and tapped banner events all key the banner by "banner id".
 */
fun trackHomePromoBannerClosed(analytics: PlaybackAnalytics, bannerId: String?) {
    analytics.trackEventWithDefaults(
        "User_HomePromoBanner_Closed",
        BundleFactory.create(
            "banner id" to bannerId
        ),
        null
    )
}

/**
 * Uses the same single key as trackHomePromoBannerClosed, so the banner events share the id key.
 */
fun trackHomePromoBannerShown(analytics: PlaybackAnalytics, bannerId: String?) {
    analytics.trackEventWithDefaults(
        "User_HomePromoBanner_Shown",
        BundleFactory.create(
            "banner id" to bannerId
        ),
        null
    )
}

/**
 * Adds the deeplink scheme string to the banner id, making this the only banner event with two
 * keys.
 */
fun trackHomePromoBannerTapped(analytics: PlaybackAnalytics, bannerId: String?, deeplinkScheme: String?) {
    analytics.trackEventWithDefaults(
        "User_HomePromoBanner_Tapped",
        BundleFactory.create(
            "banner id" to bannerId,
            "deeplink scheme" to deeplinkScheme
        ),
        null
    )
}

/**
 * Takes no arguments, so the call passes null for both the bundle and the third argument.
 */
fun trackHomeShuffleFollowedTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_HomeShuffleFollowed_Tapped", null, null)
}

/**
 * Sends one key, "section name", as trackArtistPageViewAllOpened and trackMyLibrarySectionTapped
 * also do.
 */
fun trackHomeViewAllOpened(analytics: PlaybackAnalytics, sectionName: String?) {
    analytics.trackEventWithDefaults(
        "User_HomeViewAll_Opened",
        BundleFactory.create(
            "section name" to sectionName
        ),
        null
    )
}

/**
 * Mixes a raw sorting-type string with the LibrarySection label.
 */
fun trackLibrarySortingChanged(analytics: PlaybackAnalytics, sortingType: String?, librarySection: AnalyticsEvents2.MyLibraryEvent.LibrarySection?) {
    analytics.trackEventWithDefaults(
        "User_LibrarySorting_Changed",
        BundleFactory.create(
            "sorting type" to sortingType,
            "library section" to librarySection?.label
        ),
        null
    )
}

/**
 * Only the popup action label is sent, and a null action gives a null value.
 */
fun trackLiveAudioSubscribePopupClosed(analytics: PlaybackAnalytics, subscribePopupAction: AnalyticsEvents2.FreeAudioSubscribeEvent.SubscribePopupAction?) {
    analytics.trackEventWithDefaults(
        "User_LiveAudioSubscribePopup_Closed",
        BundleFactory.create(
            "subscribe popup action" to subscribePopupAction?.label
        ),
        null
    )
}

/**
 * Has no properties, so what was started is not described in a bundle.
 */
fun trackLiveStarted(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_Live_Started", null, null)
}

/**
 * Reads the calendar sink: eventId goes under "id", title under "show name" and the accessType
 * label under "category". Origin, accessType and type are all optional.
 */
fun trackLivestreamOpened(analytics: PlaybackAnalytics, calendarAnalyticsSink: CalendarAnalyticsSink) {
    analytics.trackEventWithDefaults(
        "User_Livestream_Opened",
        BundleFactory.create(
            "id" to calendarAnalyticsSink.eventId,
            "show name" to calendarAnalyticsSink.title,
            "artist id" to calendarAnalyticsSink.artistId,
            "artist name" to calendarAnalyticsSink.artistName,
            "date" to calendarAnalyticsSink.date,
            "origin" to calendarAnalyticsSink.origin?.label,
            "category" to calendarAnalyticsSink.accessType?.label,
            "type" to calendarAnalyticsSink.type?.label
        ),
        null
    )
}

/**
 * Has no properties, like trackLoginButtonTapped and trackSignUpButtonTapped.
 */
fun trackLoggedOut(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_Logged_Out", null, null)
}

/**
 * No provider is sent here, because trackSignedIn is the event that carries one.
 */
fun trackLoginButtonTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_LoginButton_Tapped", null, null)
}

/**
 * Takes no arguments, so the bundle is null.
 */
fun trackMyEventsViewAllOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_MyEventsViewAll_Opened", null, null)
}

/**
 * The library state arrives as a string, so the caller picks its text.
 */
fun trackMyLibraryOpened(analytics: PlaybackAnalytics, libraryStateLabel: String?) {
    analytics.trackEventWithDefaults(
        "User_MyLibrary_Opened",
        BundleFactory.create(
            "library state" to libraryStateLabel
        ),
        null
    )
}

/**
 * Section names are passed as free strings, not as LibrarySection labels as in
 * trackLibrarySortingChanged.
 */
fun trackMyLibrarySectionTapped(analytics: PlaybackAnalytics, sectionName: String?) {
    analytics.trackEventWithDefaults(
        "User_MyLibrarySection_Tapped",
        BundleFactory.create(
            "section name" to sectionName
        ),
        null
    )
}

/**
 * Sends no playlist id or name.
 */
fun trackMyPlaylistOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_MyPlaylist_Opened", null, null)
}

/**
 * The NordaRoAction label is the only value, under "norda ro action".
 */
fun trackNordaRoConfirmationClosed(analytics: PlaybackAnalytics, nordaRoAction: AnalyticsEvents2.NordaRoEvent.NordaRoAction?) {
    analytics.trackEventWithDefaults(
        "User_NordaRoConfirmation_Closed",
        BundleFactory.create(
            "norda ro action" to nordaRoAction?.label
        ),
        null
    )
}

/**
 * Unlike the other enums here, the content type is sent by its Kotlin constant name through
 * type?.name, not by a label.
 */
fun trackOfflineSaved(analytics: PlaybackAnalytics, type: PlaybackItem.ContentType?, artistName: String?, artistId: String?, showName: String?, showId: String?) {
    analytics.trackEventWithDefaults(
        "User_Offline_Saved",
        BundleFactory.create(
            "type" to type?.name,
            "artist name" to artistName,
            "artist id" to artistId,
            "show name" to showName,
            "show id" to showId
        ),
        null
    )
}

/**
 * Has no properties, like trackPlaylistSaved.
 */
fun trackPlaylistCreated(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_Playlist_Created", null, null)
}

/**
 * isDownloaded is a non-null Boolean, so true or false is always sent.
 */
fun trackPlaylistPageOpened(analytics: PlaybackAnalytics, isDownloaded: Boolean) {
    analytics.trackEventWithDefaults(
        "User_PlaylistPage_Opened",
        BundleFactory.create(
            "is downloaded" to isDownloaded
        ),
        null
    )
}

/**
 * A separate event from trackPlaylistCreated, and neither sends a playlist id.
 */
fun trackPlaylistSaved(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_Playlist_Saved", null, null)
}

/**
 * Sends the PlaylistStartSource label, and a null source gives a null value under its key.
 */
fun trackPlaylistStartedFrom(analytics: PlaybackAnalytics, playlistStartSource: AnalyticsEvents2.PlaylistPageEvent.PlaylistStartSource?) {
    analytics.trackEventWithDefaults(
        "User_PlaylistStarted_From",
        BundleFactory.create(
            "playlist start source" to playlistStartSource?.label
        ),
        null
    )
}

/**
 * Both counts are non-null Ints: tracksCount 0 and showsCount 3 send tracks count 0 and shows
 * count 3.
 */
fun trackPurchasedOpened(analytics: PlaybackAnalytics, tracksCount: Int, showsCount: Int) {
    analytics.trackEventWithDefaults(
        "User_Purchased_Opened",
        BundleFactory.create(
            "tracks count" to tracksCount,
            "shows count" to showsCount
        ),
        null
    )
}

/**
 * Builds the same eight keys from the calendar sink as trackLivestreamOpened, under a different
 * event name.
 */
fun trackPurchasedShowOpened(analytics: PlaybackAnalytics, calendarAnalyticsSink: CalendarAnalyticsSink) {
    analytics.trackEventWithDefaults(
        "User_PurchasedShow_Opened",
        BundleFactory.create(
            "id" to calendarAnalyticsSink.eventId,
            "show name" to calendarAnalyticsSink.title,
            "artist id" to calendarAnalyticsSink.artistId,
            "artist name" to calendarAnalyticsSink.artistName,
            "date" to calendarAnalyticsSink.date,
            "origin" to calendarAnalyticsSink.origin?.label,
            "category" to calendarAnalyticsSink.accessType?.label,
            "type" to calendarAnalyticsSink.type?.label
        ),
        null
    )
}

/**
 * Takes no count, unlike trackPurchasedOpened.
 */
fun trackPurchasedSinglesViewAllTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_PurchasedSinglesViewAll_Tapped", null, null)
}

/**
 * The three counters are plain Ints sent as given; nothing here checks them for negatives or sums
 * them.
 */
fun trackQueueClosed(analytics: PlaybackAnalytics, tracksAdded: Int, tracksRemoved: Int, tracksMoved: Int) {
    analytics.trackEventWithDefaults(
        "User_Queue_Closed",
        BundleFactory.create(
            "tracks added" to tracksAdded,
            "tracks removed" to tracksRemoved,
            "tracks moved" to tracksMoved
        ),
        null
    )
}

/**
 * Reports clearing the history without a count of the items removed.
 */
fun trackQueueHistoryCleared(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_QueueHistory_Cleared", null, null)
}

/**
 * step and total are sent side by side, so step 2 of total 5 gives step 2 and total 5. Nothing
 * checks that step is within total.
 */
fun trackQueueOpened(analytics: PlaybackAnalytics, step: Int, total: Int) {
    analytics.trackEventWithDefaults(
        "User_Queue_Opened",
        BundleFactory.create(
            "step" to step,
            "total" to total
        ),
        null
    )
}

/**
 * Takes no arguments, so the bundle and the third argument are both null.
 */
fun trackRadioButtonTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_RadioButton_Tapped", null, null)
}

/**
 * No section name is sent, unlike trackHomeViewAllOpened.
 */
fun trackRecentlyAddedVideosViewAllTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_RecentlyAddedVideosViewAll_Tapped", null, null)
}

/**
 * Has no properties; the status itself is reported by trackRecommendationsStatus.
 */
fun trackRecommendationsInitiationCompleted(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_RecommendationsInitiation_Completed", null, null)
}

/**
 * Sends only the RecommendationsStatus label, and a null status gives a null value.
 */
fun trackRecommendationsStatus(analytics: PlaybackAnalytics, recommendationsStatus: AnalyticsEvents2.RecommendationsEvent.RecommendationsStatus?) {
    analytics.trackEventWithDefaults(
        "User_Recommendations_Status",
        BundleFactory.create(
            "recommendations status" to recommendationsStatus?.label
        ),
        null
    )
}

/**
 * Sends one count that covers shows and albums together.
 */
fun trackSavedOfflineShowsQuantity(analytics: PlaybackAnalytics, showsAndAlbumsCount: Int) {
    analytics.trackEventWithDefaults(
        "User_SavedOfflineShows_Quantity",
        BundleFactory.create(
            "shows and albums count" to showsAndAlbumsCount
        ),
        null
    )
}

/**
 * The playlist count is a plain Int and is sent even when it is zero.
 */
fun trackSavedPlaylistsQuantity(analytics: PlaybackAnalytics, playlistsCount: Int) {
    analytics.trackEventWithDefaults(
        "User_SavedPlaylists_Quantity",
        BundleFactory.create(
            "playlists count" to playlistsCount
        ),
        null
    )
}

/**
 * Counts shows only, while trackSavedOfflineShowsQuantity reports shows and albums together.
 */
fun trackSavedShowsQuantity(analytics: PlaybackAnalytics, showsCount: Int) {
    analytics.trackEventWithDefaults(
        "User_SavedShows_Quantity",
        BundleFactory.create(
            "shows count" to showsCount
        ),
        null
    )
}

/**
 * Has no properties; the scan result itself goes through trackTicketScanned.
 */
fun trackScanTicketOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_ScanTicket_Opened", null, null)
}

/**
 * Opening search sends nothing, because the query is sent by trackSearchSearched.
 */
fun trackSearchOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_Search_Opened", null, null)
}

/**
 * Sends three free strings: the name, the result name and a bookmarked section, each of which may
 * be null.
 */
fun trackSearchResultOpened(analytics: PlaybackAnalytics, name: String?, resultName: String?, bookmarkedSection: String?) {
    analytics.trackEventWithDefaults(
        "User_SearchResult_Opened",
        BundleFactory.create(
            "name" to name,
            "result name" to resultName,
            "bookmarked section" to bookmarkedSection
        ),
        null
    )
}

/**
 * Sends the query string unchanged, together with a non-null empty-results flag and the optional
 * SearchSource label.
 */
fun trackSearchSearched(analytics: PlaybackAnalytics, query: String?, isEmptyResults: Boolean, searchSource2: AnalyticsEvents2.SearchEvent.SearchSource?) {
    analytics.trackEventWithDefaults(
        "User_Search_Searched",
        BundleFactory.create(
            "query" to query,
            "is empty results" to isEmptyResults,
            "search source" to searchSource2?.label
        ),
        null
    )
}

/**
 * Sends the SearchCategory label under "search category", and a null category gives a null value.
 */
fun trackSearchSectionTapped(analytics: PlaybackAnalytics, searchCategory: AnalyticsEvents2.SearchEvent.SearchCategory?) {
    analytics.trackEventWithDefaults(
        "User_SearchSection_Tapped",
        BundleFactory.create(
            "search category" to searchCategory?.label
        ),
        null
    )
}

/**
 * Takes no arguments, so nothing but the event name is sent.
 */
fun trackSettingsOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_Settings_Opened", null, null)
}

/**
 * The largest bundle here, with eleven keys: the content-type label, the artist, show and track
 * names and ids, the channel string and three non-null share counts.
 */
fun trackSharedContent(analytics: PlaybackAnalytics, sharedContentType: AnalyticsEvents2.ShareEvent.SharedContentType?, artistName: String?, artistId: String?, showName: String?, showId: String?, trackName: String?, trackId: String?, channel: String?, tracksShared2: Int, showsShared2: Int, playlistsShared2: Int) {
    analytics.trackEventWithDefaults(
        "User_Shared_Content",
        BundleFactory.create(
            "shared content type" to sharedContentType?.label,
            "artist name" to artistName,
            "artist id" to artistId,
            "show name" to showName,
            "show id" to showId,
            "track name" to trackName,
            "track id" to trackId,
            "channel" to channel,
            "tracks shared" to tracksShared2,
            "shows shared" to showsShared2,
            "playlists shared" to playlistsShared2
        ),
        null
    )
}

/**
 * Sends eight keys. The two flags are non-null Booleans, while reason is a free string and the
 * content type is a ShowContentType label.
 */
fun trackShowPageOpened(analytics: PlaybackAnalytics, artistName: String?, artistId: String?, showName: String?, showId: String?, isFollowing: Boolean, isAdding: Boolean, reason: String?, contentType: AnalyticsEvents2.ShowPageEvent.ShowContentType?) {
    analytics.trackEventWithDefaults(
        "User_ShowPage_Opened",
        BundleFactory.create(
            "artist name" to artistName,
            "artist id" to artistId,
            "show name" to showName,
            "show id" to showId,
            "is following" to isFollowing,
            "is adding" to isAdding,
            "reason" to reason,
            "content type" to contentType?.label
        ),
        null
    )
}

/**
 * The origin side has artist, artist id, show and show id, and the target side has artist, show
 * and show id, seven keys in all.
 */
fun trackShowRecommendationOpened(analytics: PlaybackAnalytics, originArtist: String?, originArtistId: String?, originShow: String?, originShowId: String?, targetArtist: String?, targetShow: String?, targetShowId: String?) {
    analytics.trackEventWithDefaults(
        "User_ShowRecommendation_Opened",
        BundleFactory.create(
            "origin artist" to originArtist,
            "origin artist id" to originArtistId,
            "origin show" to originShow,
            "origin show id" to originShowId,
            "target artist" to targetArtist,
            "target show" to targetShow,
            "target show id" to targetShowId
        ),
        null
    )
}

/**
 * The artistID and showID parameters are sent under the lower-case keys "artist id" and "show id".
 */
fun trackShowReviewSubmitted(analytics: PlaybackAnalytics, artistName: String?, artistID: String?, showName: String?, showID: String?) {
    analytics.trackEventWithDefaults(
        "User_ShowReview_Submitted",
        BundleFactory.create(
            "artist name" to artistName,
            "artist id" to artistID,
            "show name" to showName,
            "show id" to showID
        ),
        null
    )
}

/**
 * Uses the same four keys as trackShowReviewSubmitted under a different event name.
 */
fun trackShowReviewsOpened(analytics: PlaybackAnalytics, artistName: String?, artistID: String?, showName: String?, showID: String?) {
    analytics.trackEventWithDefaults(
        "User_ShowReviews_Opened",
        BundleFactory.create(
            "artist name" to artistName,
            "artist id" to artistID,
            "show name" to showName,
            "show id" to showID
        ),
        null
    )
}

/**
 * Has no properties, like trackLoginButtonTapped.
 */
fun trackSignUpButtonTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_SignUpButton_Tapped", null, null)
}

/**
 * The LoginProvider label is the only value, and a null provider gives a null value.
 */
fun trackSignedIn(analytics: PlaybackAnalytics, provider: AnalyticsEvents2.LoginProvider?) {
    analytics.trackEventWithDefaults(
        "User_Signed_In",
        BundleFactory.create(
            "provider" to provider?.label
        ),
        null
    )
}

/**
 * Takes no arguments, so the bundle is null.
 */
fun trackSony360ShowsViewAllOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_Sony360ShowsViewAll_Opened", null, null)
}

/**
 * The partner is a free string, and trackSubscriptionPlanOptionViewed sends it too.
 */
fun trackSubscriptionPageOpened(analytics: PlaybackAnalytics, partner: String?) {
    analytics.trackEventWithDefaults(
        "User_SubscriptionPage_Opened",
        BundleFactory.create(
            "partner" to partner
        ),
        null
    )
}

/**
 * Pairs the SubscriptionPeriod label with the partner string.
 */
fun trackSubscriptionPlanOptionViewed(analytics: PlaybackAnalytics, subscriptionPeriod: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod?, partner: String?) {
    analytics.trackEventWithDefaults(
        "User_SubscriptionPlanOption_Viewed",
        BundleFactory.create(
            "subscription period" to subscriptionPeriod?.label,
            "partner" to partner
        ),
        null
    )
}

/**
 * Sends six keys: a source string and five SubscriptionPageEvent labels. levelChange and
 * periodChange both use UpgradeState.
 */
fun trackSubscriptionPurchaseTapped(analytics: PlaybackAnalytics, source: String?, mode: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionMode?, level: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionLevel?, period: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod?, levelChange: AnalyticsEvents2.SubscriptionPageEvent.UpgradeState?, periodChange: AnalyticsEvents2.SubscriptionPageEvent.UpgradeState?) {
    analytics.trackEventWithDefaults(
        "User_SubscriptionPurchase_Tapped",
        BundleFactory.create(
            "source" to source,
            "mode" to mode?.label,
            "level" to level?.label,
            "period" to period?.label,
            "level change" to levelChange?.label,
            "period change" to periodChange?.label
        ),
        null
    )
}

/**
 * The route is a free string, sent as given.
 */
fun trackSubscriptionSkipped(analytics: PlaybackAnalytics, route: String?) {
    analytics.trackEventWithDefaults(
        "User_Subscription_Skipped",
        BundleFactory.create(
            "route" to route
        ),
        null
    )
}

/**
 * Sends only the FollowFlowType label, and a null value stays null.
 */
fun trackTelbeTraPageOpened(analytics: PlaybackAnalytics, followFlowType: AnalyticsEvents2.TelbeTraEvent.FollowFlowType?) {
    analytics.trackEventWithDefaults(
        "User_TelbeTraPage_Opened",
        BundleFactory.create(
            "follow flow type" to followFlowType?.label
        ),
        null
    )
}

/**
 * Both lists are joined with the default ", " separator, so ["a", "b"] becomes "a, b", and a null
 * list gives a null value. The names go under the key "list".
 */
fun trackTelbeTraSelectionCompleted(analytics: PlaybackAnalytics, artistIds: List<String>?, artistNames: List<String>?, followFlowType: AnalyticsEvents2.TelbeTraEvent.FollowFlowType?) {
    analytics.trackEventWithDefaults(
        "User_TelbeTraSelection_Completed",
        BundleFactory.create(
            "artist ids" to artistIds?.joinToString(),
            "list" to artistNames?.joinToString(),
            "follow flow type" to followFlowType?.label
        ),
        null
    )
}

/**
 * Has no properties, so skipping sends no flow type.
 */
fun trackTelbeTraSkipped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_TelbeTra_Skipped", null, null)
}

/**
 * Has no properties, like the other TeldaVia events.
 */
fun trackTeldaViaArtistOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_TeldaViaArtist_Opened", null, null)
}

/**
 * Takes no arguments, so the bundle is null.
 */
fun trackTeldaViaArtistsListOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_TeldaViaArtistsList_Opened", null, null)
}

/**
 * Has no properties and sends the event name alone.
 */
fun trackTeldaViaLearnMoreOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_TeldaViaLearnMore_Opened", null, null)
}

/**
 * Has no properties, and is distinct from trackLoginButtonTapped and
 * trackWelcomeFirstTimeLoginTapped.
 */
fun trackTeldaViaWelcomeLoginTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_TeldaViaWelcomeLogin_Tapped", null, null)
}

/**
 * Has no properties, like trackWelcomeOpened.
 */
fun trackTeldaViaWelcomeOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_TeldaViaWelcome_Opened", null, null)
}

/**
 * The result is an OperationResult label while the result code stays a raw string. eventsCounter
 * is a non-null Int.
 */
fun trackTicketScanned(analytics: PlaybackAnalytics, barcode: String?, result: AnalyticsEvents2.OperationResult?, resultCode: String?, eventsCounter: Int) {
    analytics.trackEventWithDefaults(
        "User_Ticket_Scanned",
        BundleFactory.create(
            "barcode" to barcode,
            "result" to result?.label,
            "result code" to resultCode,
            "events counter" to eventsCounter
        ),
        null
    )
}

/**
 * Has no properties, unlike trackUpcomingEventsWatchNowTapped, which sends a watch origin.
 */
fun trackTvBannerWatchNowTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_TvBannerWatchNow_Tapped", null, null)
}

/**
 * Takes no arguments, so only the event name is sent.
 */
fun trackTvOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_Tv_Opened", null, null)
}

/**
 * Sends one key, the WatchOrigin label, which the other WatchOrigin events below share.
 */
fun trackUpcomingEventsBuyNowTapped(analytics: PlaybackAnalytics, watchOrigin: AnalyticsEvents2.WatchEvent.WatchOrigin?) {
    analytics.trackEventWithDefaults(
        "User_UpcomingEventsBuyNow_Tapped",
        BundleFactory.create(
            "watch origin" to watchOrigin?.label
        ),
        null
    )
}

/**
 * Has no properties, so this view-all event takes no origin.
 */
fun trackUpcomingEventsViewAllOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_UpcomingEventsViewAll_Opened", null, null)
}

/**
 * Uses the same single key as trackUpcomingEventsBuyNowTapped under another event name.
 */
fun trackUpcomingEventsWatchNowTapped(analytics: PlaybackAnalytics, watchOrigin: AnalyticsEvents2.WatchEvent.WatchOrigin?) {
    analytics.trackEventWithDefaults(
        "User_UpcomingEventsWatchNow_Tapped",
        BundleFactory.create(
            "watch origin" to watchOrigin?.label
        ),
        null
    )
}

/**
 * Also keyed by the WatchOrigin label under "watch origin".
 */
fun trackVodShowPageOpened(analytics: PlaybackAnalytics, watchOrigin: AnalyticsEvents2.WatchEvent.WatchOrigin?) {
    analytics.trackEventWithDefaults(
        "User_VodShowPage_Opened",
        BundleFactory.create(
            "watch origin" to watchOrigin?.label
        ),
        null
    )
}

/**
 * The previous screen arrives as a label string, not an enum.
 */
fun trackWatchOpened(analytics: PlaybackAnalytics, watchPreviousScreenLabel: String?) {
    analytics.trackEventWithDefaults(
        "User_Watch_Opened",
        BundleFactory.create(
            "watch previous screen" to watchPreviousScreenLabel
        ),
        null
    )
}

/**
 * Sends the same watch-origin key as the events above, with its own event name.
 */
fun trackWatchOrigin(analytics: PlaybackAnalytics, watchOrigin: AnalyticsEvents2.WatchEvent.WatchOrigin?) {
    analytics.trackEventWithDefaults(
        "User_Watch_Origin",
        BundleFactory.create(
            "watch origin" to watchOrigin?.label
        ),
        null
    )
}

/**
 * Takes no arguments, so nothing but the event name is sent.
 */
fun trackWelcomeFirstTimeLoginTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_WelcomeFirstTimeLogin_Tapped", null, null)
}

/**
 * A separate event from trackWelcomeOpened, and both have no properties.
 */
fun trackWelcomeFirstTimeOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_WelcomeFirstTime_Opened", null, null)
}

/**
 * Has no properties, like trackFreeTrialStartStreamingTapped.
 */
fun trackWelcomeFirstTimeStartStreamingTapped(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_WelcomeFirstTimeStartStreaming_Tapped", null, null)
}

/**
 * Has no properties; the first-time welcome has its own event.
 */
fun trackWelcomeOpened(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_Welcome_Opened", null, null)
}

/**
 * The release-notes URL string and the WhatsNewAction label are the two values.
 */
fun trackWhatsNewClosed(analytics: PlaybackAnalytics, releaseNotesUrl: String?, action: AnalyticsEvents2.WhatsNewEvent.WhatsNewAction?) {
    analytics.trackEventWithDefaults(
        "User_WhatsNew_Closed",
        BundleFactory.create(
            "release notes url" to releaseNotesUrl,
            "action" to action?.label
        ),
        null
    )
}

/**
 * The channel is a free string, as in trackSharedContent.
 */
fun trackWhatsNewOpened(analytics: PlaybackAnalytics, channel: String?) {
    analytics.trackEventWithDefaults(
        "User_WhatsNew_Opened",
        BundleFactory.create(
            "channel" to channel
        ),
        null
    )
}

/**
 * isSuccessful is non-null, so every call sends true or false.
 */
fun trackWhitelistDownloaded(analytics: PlaybackAnalytics, isSuccessful: Boolean) {
    analytics.trackEventWithDefaults(
        "User_Whitelist_Downloaded",
        BundleFactory.create(
            "is successful" to isSuccessful
        ),
        null
    )
}
