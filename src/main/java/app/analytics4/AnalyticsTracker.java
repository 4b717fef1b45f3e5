/*
 * Routes app analytics events to several tracker wrappers that this object keeps for its lifetime.
 * The constructor stores the wrappers and turns on Crashlytics collection. It then initializes the
 * appsFlyerAnalytics, svodAnalytics, amplitudeAnalytics and SolbeLix wrappers, and sends
 * first-open events only while a flag in AnalyticsPreferences is unset. Most public methods pass
 * their arguments unchanged to a static helper in AmplitudeEventsKt, AnalyticsEventsKt,
 * AudioSettingsEvents or PlaybackEvents, with amplitudeAnalytics as the target; a few send one
 * action to two or more wrappers. The same preferences store keeps running counters for scanned
 * tickets, shares and completed optimizations, which are read, incremented, written back and sent
 * with their events.
 */
package app.analytics4;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.analytics.AnalyticsPreferences;
import app.analytics2.AnalyticsWrapper;
import app.analytics5.AmplitudeEventsKt;
import app.analytics5.AnalyticsEvents2;
import app.analytics5.AnalyticsEventsKt;
import app.analytics5.AudioSettingsEvents;
import app.analytics5.AnalyticsEventNames;
import app.analytics5.PlaybackAnalytics;
import app.analytics5.PlaybackEnumMapper;
import app.analytics5.PlaybackEvents;
import app.analytics5.AmplitudePlaybackInitEvent;
import app.analytics5.PlaybackEvents2;
import app.analytics6.AppsFlyerAnalyticsWrapper;
import app.playback.model.PlaybackItem;
import calendar.CalendarAnalyticsData;
import calendar.CalendarAnalyticsSink;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.Lazy;
import solbelix.SolbeLixWrapper;
import reporting.SvodReportManager;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsTracker {

    /**
     * Enabled flag read from the PlaybackInfo once, at construction, and exposed only through
     * getInitResult.
     */
    private final Boolean initResult;
    /**
     * Receives initialization with the push drawable and text color, plus user data, subscription
     * info, sign-in and push enable/disable calls.
     */
    @NonNull
    private final SolbeLixWrapper solbeLix;
    /**
     * Gets first-open, registration, sign-in, search, library, trial, stash and user-id calls,
     * usually next to an amplitudeAnalytics event for the same action.
     */
    @NonNull
    private final AnalyticsWrapper firebaseAnalytics;
    /**
     * Initialized with the PlaybackInfo source; receives first-open and user-id calls, plus
     * subscription purchase, conversion and trial events that have no amplitudeAnalytics
     * counterpart here.
     */
    @NonNull
    private final AppsFlyerAnalyticsWrapper appsFlyerAnalytics;
    /**
     * Holds the first-open flag and the persisted counters that trackTicketScanned,
     * trackContentAdded and trackDeviceEvent increment.
     */
    @NonNull
    private final AnalyticsPreferences storage;
    /**
     * Only started in the constructor; callers reach it through getSvodAnalytics.
     */
    @NonNull
    private final SvodReportManager svodAnalytics;
    /**
     * Passed as the first argument to every static event helper used in this class; it is also
     * called directly for first-open, registration, stash, user-id, saved-show and trial events.
     */
    @NonNull
    private final PlaybackAnalytics amplitudeAnalytics;
    /**
     * Dagger Lazy, resolved only when getUserInfo runs, so constructing the tracker does not build
     * the UserPlan.
     */
    @NonNull
    private final Lazy<UserPlan> userSubscriber;

    /**
     * Fields are assigned before any initialization because the getters used below read them. The
     * first-open check runs last so that its events reach wrappers that are already initialized.
     */
    public AnalyticsTracker(
            @NonNull AnalyticsPreferences storage,
            @NonNull SolbeLixWrapper solbeLix,
            @NonNull AnalyticsWrapper firebaseAnalytics,
            @NonNull SvodReportManager svodAnalytics,
            @NonNull AppsFlyerAnalyticsWrapper appsFlyerAnalytics,
            @NonNull PlaybackAnalytics amplitudeAnalytics,
            @NonNull Lazy<UserPlan> userSubscriber,
            @NonNull Application application,
            @NonNull PlaybackInfo analyticsConfig,
            @DrawableRes int pushDrawable,
            @ColorInt int pushTextColor) {
        this.storage = storage;
        this.solbeLix = solbeLix;
        this.firebaseAnalytics = firebaseAnalytics;
        this.svodAnalytics = svodAnalytics;
        this.appsFlyerAnalytics = appsFlyerAnalytics;
        this.amplitudeAnalytics = amplitudeAnalytics;
        this.userSubscriber = userSubscriber;
        // isEnabled is read only here; later changes to the PlaybackInfo are not seen by
        // getInitResult.
        this.initResult = analyticsConfig.isEnabled();
        // Turns on Crashlytics collection unconditionally, before any wrapper is initialized.
        enableCrashlytics();
        // The same PlaybackInfo supplies two values: getSource for this wrapper and getLabel for
        // amplitudeAnalytics.
        getAppsFlyerAnalytics().init(analyticsConfig.getSource(), application);
        getSvodAnalytics().start();
        getAmplitudeAnalytics().initialize(analyticsConfig.getLabel(), application);
        // pushDrawable and pushTextColor are used only in this call.
        getSolbeLix().initialize(application, pushDrawable, pushTextColor);
        // The first app open is reported only once
        boolean hasAppBeenOpened = storage.getHasAppBeenOpened();
        // The flag is set only after all three first-open events are sent; if one of them throws,
        // the flag stays unset and the next construction reports again.
        if (!hasAppBeenOpened) {
            initializeTrackers();
            storage.setHasAppBeenOpened(true);
        }
    }

    /**
     * Sends one first-open event to each of amplitudeAnalytics, firebaseAnalytics and
     * appsFlyerAnalytics; it is called only from the constructor, while the stored flag is false.
     */
    private void initializeTrackers() {
        getAmplitudeAnalytics().trackFirstOpen();
        getFirebaseAnalytics().logFirstOpened();
        getAppsFlyerAnalytics().trackFirstOpen();
    }

    /**
     * Uses the global FirebaseCrashlytics instance, so the setting applies to the whole app, not
     * just to this tracker.
     */
    private void enableCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    /**
     * Reports trackDownloadsModalViewAllTapped with the given downloads mode.
     */
    public void trackModeChange(AnalyticsEvents2.EditDownloadsEvent.DownloadsMode mode) {
        AmplitudeEventsKt.trackDownloadsModalViewAllTapped(amplitudeAnalytics, mode);
    }

    /**
     * Sends the optimization-failed audio settings event with the label; nothing is stored.
     */
    public void trackDismissal(@NonNull String label) {
        AudioSettingsEvents.trackSony360OptimizationFailed(amplitudeAnalytics, label);
    }

    /**
     * Sends trackEvdaZoArtistOpened with the artist name exactly as given.
     */
    public void trackArtistPage(String artistName) {
        AmplitudeEventsKt.trackEvdaZoArtistOpened(amplitudeAnalytics, artistName);
    }

    /**
     * Passes the boxed flag to trackDownloadsQualityPicked; no user property is set by this
     * method.
     */
    public void setHiFiUser(Boolean isAmplitudeEnabled) {
        AmplitudeEventsKt.trackDownloadsQualityPicked(amplitudeAnalytics, isAmplitudeEnabled);
    }

    /**
     * Sends the optimization-failed-closed audio settings event with location, then label.
     */
    public void trackDialogClosed(@NonNull String location, @NonNull String label) {
        AudioSettingsEvents.trackSony360OptimizationFailedClosed(amplitudeAnalytics, location, label);
    }

    /**
     * Sends trackEvdaZoPageIndexTapped with no event data.
     */
    public void trackFlowStarted() {
        AmplitudeEventsKt.trackEvdaZoPageIndexTapped(amplitudeAnalytics);
    }

    /**
     * Forwards the mode and both counts to trackEditDownloadsClosed in the same order; their
     * values are not checked here.
     */
    public void trackRemovedItems(AnalyticsEvents2.EditDownloadsEvent.DownloadsMode mode, int count, int count2) {
        AmplitudeEventsKt.trackEditDownloadsClosed(amplitudeAnalytics, mode, count, count2);
    }

    /**
     * Sends the optimization-started audio settings event.
     */
    public void trackScreenClosed() {
        AudioSettingsEvents.trackSony360OptimizationStarted(amplitudeAnalytics);
    }

    /**
     * Sends the chosen watch sort type to trackEvdaZoSortingApplied.
     */
    public void trackSortingChanged(AnalyticsEvents2.WatchEvent.WatchSortType type) {
        AmplitudeEventsKt.trackEvdaZoSortingApplied(amplitudeAnalytics, type);
    }

    /**
     * Sends trackEditDownloadsOpened; trackRemovedItems sends the matching closed event for the
     * same mode type.
     */
    public void trackModeSelected(AnalyticsEvents2.EditDownloadsEvent.DownloadsMode mode) {
        AmplitudeEventsKt.trackEditDownloadsOpened(amplitudeAnalytics, mode);
    }

    /**
     * Uses AnalyticsEventsKt rather than AmplitudeEventsKt and sends the permission name with its
     * grant result.
     */
    public void trackPermissionResult(String permission, boolean result) {
        AnalyticsEventsKt.trackPermissionRequest(amplitudeAnalytics, permission, result);
    }

    /**
     * Sends trackEvdaZoViewAllTapped.
     */
    public void trackQueueAction() {
        AmplitudeEventsKt.trackEvdaZoViewAllTapped(amplitudeAnalytics);
    }

    /**
     * Sends the offer name to trackExclusiveOfferLearnMoreTapped.
     */
    public void trackOfferSelected(String offerName) {
        AmplitudeEventsKt.trackExclusiveOfferLearnMoreTapped(amplitudeAnalytics, offerName);
    }

    /**
     * Sends trackPlaylistCreated; no player state is read.
     */
    public void trackPlayerOpened() {
        AmplitudeEventsKt.trackPlaylistCreated(amplitudeAnalytics);
    }

    /**
     * Sends trackTvBannerWatchNowTapped.
     */
    public void trackPlayerClosed() {
        AmplitudeEventsKt.trackTvBannerWatchNowTapped(amplitudeAnalytics);
    }

    /**
     * Sends trackBriteNexPageOpened only; no user id or session is cleared by this method.
     */
    public void trackLogout() {
        AmplitudeEventsKt.trackBriteNexPageOpened(amplitudeAnalytics);
    }

    /**
     * Passes the downloaded flag to trackPlaylistPageOpened.
     */
    public void trackOfflineToggle(boolean isDownloaded) {
        AmplitudeEventsKt.trackPlaylistPageOpened(amplitudeAnalytics, isDownloaded);
    }

    /**
     * Only the label string of the previous screen reaches trackWatchOpened, not the enum itself.
     */
    public void trackPreviousScreenLabel(@NonNull AnalyticsEvents2.WatchEvent.WatchPreviousScreen watchPreviousScreen) {
        AmplitudeEventsKt.trackWatchOpened(amplitudeAnalytics, watchPreviousScreen.getLabel());
    }

    /**
     * Passes the start-source enum itself to trackPlaylistStartedFrom.
     */
    public void trackStartedFrom(@NonNull AnalyticsEvents2.PlaylistPageEvent.PlaylistStartSource playlistStartSource) {
        AmplitudeEventsKt.trackPlaylistStartedFrom(amplitudeAnalytics, playlistStartSource);
    }

    /**
     * Sends trackRecentlyAddedVideosViewAllTapped.
     */
    public void trackSearchCleared() {
        AmplitudeEventsKt.trackRecentlyAddedVideosViewAllTapped(amplitudeAnalytics);
    }

    /**
     * Sends the follow flow type to trackTelbeTraPageOpened.
     */
    public void trackFlowType(AnalyticsEvents2.TelbeTraEvent.FollowFlowType followFlowType) {
        AmplitudeEventsKt.trackTelbeTraPageOpened(amplitudeAnalytics, followFlowType);
    }

    /**
     * Sends trackPlaylistSaved.
     */
    public void trackShuffleToggle() {
        AmplitudeEventsKt.trackPlaylistSaved(amplitudeAnalytics);
    }

    /**
     * Sends the watch origin to trackWatchOrigin.
     */
    public void trackOriginChange(AnalyticsEvents2.WatchEvent.WatchOrigin watchOrigin) {
        AmplitudeEventsKt.trackWatchOrigin(amplitudeAnalytics, watchOrigin);
    }

    /**
     * Both lists and the flow type go to trackTelbeTraSelectionCompleted as received; this method
     * makes no copy.
     */
    public void trackArtistsFlow(List<String> artistIds, List<String> artistNames, AnalyticsEvents2.TelbeTraEvent.FollowFlowType followFlowType) {
        AmplitudeEventsKt.trackTelbeTraSelectionCompleted(amplitudeAnalytics, artistIds, artistNames, followFlowType);
    }

    /**
     * Sends the three counts to trackQueueClosed in added, removed, moved order.
     */
    public void trackPlaylistEdit(int tracksAdded, int tracksRemoved, int tracksMoved) {
        AmplitudeEventsKt.trackQueueClosed(amplitudeAnalytics, tracksAdded, tracksRemoved, tracksMoved);
    }

    /**
     * Sends the shows-view-all-opened event from AmplitudeEventsKt.
     */
    public void trackFollowAction() {
        AmplitudeEventsKt.trackSony360ShowsViewAllOpened(amplitudeAnalytics);
    }

    /**
     * Sends trackTelbeTraSkipped.
     */
    public void trackSubscriptionView() {
        AmplitudeEventsKt.trackTelbeTraSkipped(amplitudeAnalytics);
    }

    /**
     * Sends trackQueueHistoryCleared.
     */
    public void trackDownloadStart() {
        AmplitudeEventsKt.trackQueueHistoryCleared(amplitudeAnalytics);
    }

    /**
     * Sends the origin to trackUpcomingEventsBuyNowTapped; trackOriginSelected sends the watch-now
     * variant instead.
     */
    public void trackOriginUpdate(AnalyticsEvents2.WatchEvent.WatchOrigin watchOrigin) {
        AmplitudeEventsKt.trackUpcomingEventsBuyNowTapped(amplitudeAnalytics, watchOrigin);
    }

    /**
     * Forwards the artist, the show and the section enum to trackForYouRecentlyAddedShowOpened.
     */
    public void trackShowFollow(String artistId, String artistName, String showId, String showName, AnalyticsEvents2.FollowEvent.ForYouSection forYouSection) {
        AmplitudeEventsKt.trackForYouRecentlyAddedShowOpened(amplitudeAnalytics, artistId, artistName, showId, showName, forYouSection);
    }

    /**
     * Step and total go to trackQueueOpened unchanged.
     */
    public void trackPlaybackProgress(int step, int total) {
        AmplitudeEventsKt.trackQueueOpened(amplitudeAnalytics, step, total);
    }

    /**
     * Sends trackUpcomingEventsViewAllOpened.
     */
    public void trackShareAction() {
        AmplitudeEventsKt.trackUpcomingEventsViewAllOpened(amplitudeAnalytics);
    }

    /**
     * Sends the popup action to trackLiveAudioSubscribePopupClosed.
     */
    public void trackActionTaken(AnalyticsEvents2.FreeAudioSubscribeEvent.SubscribePopupAction subscribePopupAction) {
        AmplitudeEventsKt.trackLiveAudioSubscribePopupClosed(amplitudeAnalytics, subscribePopupAction);
    }

    /**
     * Sends trackRadioButtonTapped.
     */
    public void trackLibraryOpened() {
        AmplitudeEventsKt.trackRadioButtonTapped(amplitudeAnalytics);
    }

    /**
     * Sends the origin to trackUpcomingEventsWatchNowTapped.
     */
    public void trackOriginSelected(AnalyticsEvents2.WatchEvent.WatchOrigin watchOrigin) {
        AmplitudeEventsKt.trackUpcomingEventsWatchNowTapped(amplitudeAnalytics, watchOrigin);
    }

    /**
     * Sends trackFreeTrialPopupOpened.
     */
    public void trackAccountView() {
        AmplitudeEventsKt.trackFreeTrialPopupOpened(amplitudeAnalytics);
    }

    /**
     * All seven strings reach trackShowRecommendationOpened in the same order; the target artist
     * has no id argument.
     */
    public void trackShowMove(@NonNull String originArtist, @NonNull String originArtistId, @NonNull String originShow, @NonNull String originShowId, @NonNull String targetArtist, @NonNull String targetShow, @NonNull String targetShowId) {
        AmplitudeEventsKt.trackShowRecommendationOpened(amplitudeAnalytics, originArtist, originArtistId, originShow, originShowId, targetArtist, targetShow, targetShowId);
    }

    /**
     * Sends the origin to trackVodShowPageOpened.
     */
    public void trackOriginOpened(AnalyticsEvents2.WatchEvent.WatchOrigin watchOrigin) {
        AmplitudeEventsKt.trackVodShowPageOpened(amplitudeAnalytics, watchOrigin);
    }

    /**
     * Records the advertising id as an event through trackGaid; it is not passed to
     * firebaseAnalytics or appsFlyerAnalytics.
     */
    public void setAdvertisingId(@NonNull String adId) {
        AnalyticsEventsKt.trackGaid(amplitudeAnalytics, adId);
    }

    /**
     * Sends trackRecommendationsInitiationCompleted.
     */
    public void trackBannerView() {
        AmplitudeEventsKt.trackRecommendationsInitiationCompleted(amplitudeAnalytics);
    }

    /**
     * Sends trackWelcomeFirstTimeOpened.
     */
    public void trackEpisodeStart() {
        AmplitudeEventsKt.trackWelcomeFirstTimeOpened(amplitudeAnalytics);
    }

    /**
     * Forwards the source and three flags to the HiFi settings toggle event in the same order.
     */
    public void trackScreenOptions(@NonNull String source, boolean isPartnerEnabled, boolean isSettingEnabled, boolean isFeatureEnabled) {
        AudioSettingsEvents.trackHiFiSettingsToggle(amplitudeAnalytics, source, isPartnerEnabled, isSettingEnabled, isFeatureEnabled);
    }

    /**
     * Sends the status enum to trackRecommendationsStatus.
     */
    public void trackStatusChange(AnalyticsEvents2.RecommendationsEvent.RecommendationsStatus recommendationsStatus) {
        AmplitudeEventsKt.trackRecommendationsStatus(amplitudeAnalytics, recommendationsStatus);
    }

    /**
     * Sends trackWelcomeOpened.
     */
    public void trackDeepLink() {
        AmplitudeEventsKt.trackWelcomeOpened(amplitudeAnalytics);
    }

    /**
     * Sends the HiFi settings opened event.
     */
    public void trackScreenView() {
        AudioSettingsEvents.trackHiFiSettingsOpened(amplitudeAnalytics);
    }

    /**
     * Sends registration-opened events to amplitudeAnalytics and firebaseAnalytics; no stored
     * state is touched.
     */
    public void clearUserSession() {
        getAmplitudeAnalytics().trackRegistrationOpened();
        getFirebaseAnalytics().logRegistrationOpened();
    }

    /**
     * Sends the release notes URL and the action to trackWhatsNewClosed.
     */
    public void trackSubjectAction(@NonNull String releaseNotesUrl, AnalyticsEvents2.WhatsNewEvent.WhatsNewAction action) {
        AmplitudeEventsKt.trackWhatsNewClosed(amplitudeAnalytics, releaseNotesUrl, action);
    }

    /**
     * As in trackPreviousScreenLabel, only getLabel of the navigation source is sent.
     */
    public void trackScreenLabel(@NonNull AnalyticsEvents2.HomeEvent.HomeNavigationSource homeNavigationSource) {
        AmplitudeEventsKt.trackHomeOpened(amplitudeAnalytics, homeNavigationSource.getLabel());
    }

    /**
     * trackArtistShowTap takes the same four arguments but sends the review-submitted event
     * instead.
     */
    public void trackArtistShow(@NonNull String artistName, @NonNull String artistID, @NonNull String showName, @NonNull String showID) {
        AmplitudeEventsKt.trackShowReviewsOpened(amplitudeAnalytics, artistName, artistID, showName, showID);
    }

    /**
     * Sends the channel to trackWhatsNewOpened.
     */
    public void trackSubjectView(@NonNull String channel) {
        AmplitudeEventsKt.trackWhatsNewOpened(amplitudeAnalytics, channel);
    }

    /**
     * Forwards the banner id and deeplink scheme to the helper of the same name, unchanged.
     */
    public void trackHomePromoBannerTapped(String bannerId, String deeplinkScheme) {
        AmplitudeEventsKt.trackHomePromoBannerTapped(amplitudeAnalytics, bannerId, deeplinkScheme);
    }

    /**
     * Sends the review-submitted event with the same argument order as trackArtistShow.
     */
    public void trackArtistShowTap(@NonNull String artistName, @NonNull String artistID, @NonNull String showName, @NonNull String showID) {
        AmplitudeEventsKt.trackShowReviewSubmitted(amplitudeAnalytics, artistName, artistID, showName, showID);
    }

    /**
     * The same two counts go to both wrappers, so their stash numbers stay in step.
     */
    public void updateLibraryCounts(int showsAndAlbumsCount, int tracksCount) {
        getAmplitudeAnalytics().trackStashQuantities(showsAndAlbumsCount, tracksCount);
        getFirebaseAnalytics().updateStashProperties(showsAndAlbumsCount, tracksCount);
    }

    /**
     * Sends the banner id to trackHomePromoBannerClosed.
     */
    public void trackBannerClick(String bannerId) {
        AmplitudeEventsKt.trackHomePromoBannerClosed(amplitudeAnalytics, bannerId);
    }

    /**
     * Calls only appsFlyerAnalytics and sends its subscription-purchased event; this method
     * deletes nothing from storage.
     */
    public void clearStoredEvents() {
        getAppsFlyerAnalytics().trackSubscriptionPurchased();
    }

    /**
     * A null userId goes to all four wrappers alike; userEmail goes only to SolbeLix.
     */
    public void setUser(@Nullable String userId, @NonNull String userEmail) {
        getAmplitudeAnalytics().setUserId(userId);
        getFirebaseAnalytics().setUserId(userId);
        getAppsFlyerAnalytics().setCustomerUserId(userId);
        getSolbeLix().updateUserData(userId, userEmail);
    }

    /**
     * Sends the banner id to trackHomePromoBannerShown.
     */
    public void trackBannerDismiss(String bannerId) {
        AmplitudeEventsKt.trackHomePromoBannerShown(amplitudeAnalytics, bannerId);
    }

    /**
     * Sends the appsFlyerAnalytics subscription-converted event; no stored counter is reset by
     * this method.
     */
    public void resetCounters() {
        getAppsFlyerAnalytics().trackSubscriptionConverted();
    }

    /**
     * Only SolbeLix receives the subscription and HiFi flags.
     */
    public void setSubscriptionStatus(boolean isSubscriptionState, boolean isHifi) {
        getSolbeLix().updateSubscriptionInfo(isSubscriptionState, isHifi);
    }

    /**
     * Sends trackHomeShuffleFollowedTapped.
     */
    public void trackHomeView() {
        AmplitudeEventsKt.trackHomeShuffleFollowedTapped(amplitudeAnalytics);
    }

    /**
     * Sends trackScanTicketOpened; trackTicketScanned sends the result event.
     */
    public void trackSearchStart() {
        AmplitudeEventsKt.trackScanTicketOpened(amplitudeAnalytics);
    }

    /**
     * Sends the section name to trackHomeViewAllOpened.
     */
    public void trackSectionView(@NonNull String sectionName) {
        AmplitudeEventsKt.trackHomeViewAllOpened(amplitudeAnalytics, sectionName);
    }

    /**
     * Counts scans across calls through storage and attaches the new total to the event. For
     * example, a stored value of 4 becomes 5, and the event carries 5. The counter is written
     * before the event is sent, so a send that throws still advances it.
     */
    public void trackTicketScanned(@NonNull String barcode, @NonNull AnalyticsEvents2.OperationResult result, @NonNull String resultCode) {
        // Stored count of scanned tickets, including this one
        int eventsCounter = storage.getTicketsScanned() + 1;
        storage.setTicketsScanned(eventsCounter);
        AmplitudeEventsKt.trackTicketScanned(amplitudeAnalytics, barcode, result, resultCode, eventsCounter);
    }

    /**
     * Sends the learn-more-closed audio settings event with source and label.
     */
    public void trackScreenClosedWith(@NonNull String source, @NonNull String label) {
        AudioSettingsEvents.trackSony360LearnMoreClosed(amplitudeAnalytics, source, label);
    }

    /**
     * Sends trackSearchOpened.
     */
    public void trackSearchResultsClear() {
        AmplitudeEventsKt.trackSearchOpened(amplitudeAnalytics);
    }

    /**
     * Unlike trackScreenClosedWith, the label here has no non-null annotation and is passed
     * through as given.
     */
    public void trackScreenOpenedWith(@NonNull String source, String label) {
        AudioSettingsEvents.trackSony360LearnMoreOpened(amplitudeAnalytics, source, label);
    }

    /**
     * Sends the three strings to trackSearchResultOpened.
     */
    public void trackSearchResult(@NonNull String name, @NonNull String resultName, @NonNull String bookmarkedSection) {
        AmplitudeEventsKt.trackSearchResultOpened(amplitudeAnalytics, name, resultName, bookmarkedSection);
    }

    /**
     * Sends trackTeldaViaLearnMoreOpened.
     */
    public void trackOnboardingView() {
        AmplitudeEventsKt.trackTeldaViaLearnMoreOpened(amplitudeAnalytics);
    }

    /**
     * firebaseAnalytics gets only the query, and gets it first; amplitudeAnalytics also gets the
     * empty-results flag and the search source.
     */
    public void trackSearchQuery(@NonNull String query, boolean isEmptyResults, AnalyticsEvents2.SearchEvent.SearchSource searchSource2) {
        firebaseAnalytics.logSearch(query);
        AmplitudeEventsKt.trackSearchSearched(amplitudeAnalytics, query, isEmptyResults, searchSource2);
    }

    /**
     * Builds an AmplitudePlaybackInitEvent whose content type and subtype are fixed to Audio and
     * Livestream. Only the seven arguments vary, and all but tab are nullable.
     */
    public void trackPageView(String tab, @Nullable String section, @Nullable String page, @Nullable String showId, @Nullable String showName, @Nullable String artistId, @Nullable String artistName) {
        PlaybackEvents.trackPlaybackInitiated(amplitudeAnalytics, new AmplitudePlaybackInitEvent(tab, section, page, PlaybackEvents2.UserContentPlayed.ContentType.Audio, PlaybackEvents2.UserContentPlayed.ContentSubtype.Livestream, showId, showName, artistId, artistName));
    }

    /**
     * Sends the category to trackSearchSectionTapped.
     */
    public void trackSectionSelected(AnalyticsEvents2.SearchEvent.SearchCategory searchCategory) {
        AmplitudeEventsKt.trackSearchSectionTapped(amplitudeAnalytics, searchCategory);
    }

    /**
     * Used by the constructor, clearUserSession, updateLibraryCounts and trackPlanSelected; the
     * other methods read the field directly.
     */
    @NonNull
    public PlaybackAnalytics getAmplitudeAnalytics() {
        return amplitudeAnalytics;
    }

    /**
     * Sends the calendar sink to trackLivestreamOpened; trackEventLog sends the same type to the
     * purchased-show event.
     */
    public void trackEvent(@NonNull CalendarAnalyticsSink calendarAnalyticsSink) {
        AmplitudeEventsKt.trackLivestreamOpened(amplitudeAnalytics, calendarAnalyticsSink);
    }

    /**
     * Sends trackSettingsOpened.
     */
    public void trackAppStart() {
        AmplitudeEventsKt.trackSettingsOpened(amplitudeAnalytics);
    }

    /**
     * Returns the instance that the constructor initialized with the PlaybackInfo source.
     */
    @NonNull
    public AppsFlyerAnalyticsWrapper getAppsFlyerAnalytics() {
        return appsFlyerAnalytics;
    }

    /**
     * Sends trackLoginButtonTapped.
     */
    public void trackSubscriptionStart() {
        AmplitudeEventsKt.trackLoginButtonTapped(amplitudeAnalytics);
    }

    /**
     * Keeps three persisted share counters and sends all three with every share. For example, with
     * stored tracks 2, shows 1, playlists 0 and type Show, shows becomes 2 and is stored, and the
     * event gets 2, 2, 0. A type matching no case leaves all three unchanged, and a null type
     * throws before the event is sent.
     */
    public void trackContentAdded(AnalyticsEvents2.ShareEvent.SharedContentType sharedContentType, @NonNull String artistName, @NonNull String artistId, @NonNull String showName, @NonNull String showId, @NonNull String trackName, @NonNull String trackId, @NonNull String channel) {
        // Per-type share counters; only the shared type is incremented and stored
        int tracksShared2 = storage.getTracksShared();
        int showsShared2 = storage.getShowsShared();
        int playlistsShared2 = storage.getPlaylistsShared();
        // Only the incremented counter is written back; the other two are sent as read.
        switch (sharedContentType) {
            case Track:
                tracksShared2++;
                storage.setTracksShared(tracksShared2);
                break;
            case Show:
                showsShared2++;
                storage.setShowsShared(showsShared2);
                break;
            case Playlist:
                playlistsShared2++;
                storage.setPlaylistsShared(playlistsShared2);
                break;
        }
        AmplitudeEventsKt.trackSharedContent(amplitudeAnalytics, sharedContentType, artistName, artistId, showName, showId, trackName, trackId, channel, tracksShared2, showsShared2, playlistsShared2);
    }

    @NonNull
    public AnalyticsWrapper getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * Sends trackWelcomeFirstTimeLoginTapped.
     */
    public void trackNotificationView() {
        AmplitudeEventsKt.trackWelcomeFirstTimeLoginTapped(amplitudeAnalytics);
    }

    /**
     * Calls trackShowSavedState on amplitudeAnalytics directly, not through a static helper;
     * artistId may be null.
     */
    public void setFavourite(@NonNull String artistName, @Nullable String artistId, @NonNull String showName, @NonNull String showId, boolean isFavorite) {
        amplitudeAnalytics.trackShowSavedState(artistName, artistId, showName, showId, isFavorite);
    }

    /**
     * Returns the instance that the constructor initialized with the push drawable and text color.
     */
    @NonNull
    public SolbeLixWrapper getSolbeLix() {
        return solbeLix;
    }

    /**
     * Sends trackTeldaViaWelcomeOpened.
     */
    public void trackSettingsView() {
        AmplitudeEventsKt.trackTeldaViaWelcomeOpened(amplitudeAnalytics);
    }

    /**
     * Sends the calendar sink to trackPurchasedShowOpened.
     */
    public void trackEventLog(@NonNull CalendarAnalyticsSink calendarAnalyticsSink) {
        AmplitudeEventsKt.trackPurchasedShowOpened(amplitudeAnalytics, calendarAnalyticsSink);
    }

    /**
     * Resolves the Lazy on first use, then reads the tier from the resolved UserPlan on every
     * call.
     */
    public UserPlan.SubscriptionTier getUserInfo() {
        return userSubscriber.get().getTier();
    }

    /**
     * Sends trackLoggedOut.
     */
    public void trackOfflineView() {
        AmplitudeEventsKt.trackLoggedOut(amplitudeAnalytics);
    }

    /**
     * Forwards all eight arguments to trackShowPageOpened in order.
     */
    public void trackFollowState(@NonNull String artistName, @NonNull String artistId, @NonNull String showName, @NonNull String showId, boolean isFollowing, boolean isAdding, @NonNull String reason, @NonNull AnalyticsEvents2.ShowPageEvent.ShowContentType contentType) {
        AmplitudeEventsKt.trackShowPageOpened(amplitudeAnalytics, artistName, artistId, showName, showId, isFollowing, isAdding, reason, contentType);
    }

    /**
     * Returns the manager that the constructor started.
     */
    @NonNull
    public SvodReportManager getSvodAnalytics() {
        return svodAnalytics;
    }

    /**
     * Sends the boxed success flag and three ints to trackDataMigrationCompleted.
     */
    public void trackDownloadResult(Boolean isSuccess, int timeInSeconds, int tracksQuantity, int sizeInMb) {
        AmplitudeEventsKt.trackDataMigrationCompleted(amplitudeAnalytics, isSuccess, timeInSeconds, tracksQuantity, sizeInMb);
    }

    /**
     * Sends trackSignUpButtonTapped.
     */
    public void trackMiniPlayerTap() {
        AmplitudeEventsKt.trackSignUpButtonTapped(amplitudeAnalytics);
    }

    /**
     * Sends both memory flags to trackDataMigrationInitiated; trackDownloadResult sends the
     * matching completed event.
     */
    public void trackDeviceMemory(Boolean androidMemory, Boolean androidCacheMemory) {
        AmplitudeEventsKt.trackDataMigrationInitiated(amplitudeAnalytics, androidMemory, androidCacheMemory);
    }

    /**
     * Sends trackTeldaViaWelcomeLoginTapped.
     */
    public void trackPlayerStart() {
        AmplitudeEventsKt.trackTeldaViaWelcomeLoginTapped(amplitudeAnalytics);
    }

    /**
     * Returns the value captured in the constructor, which is never read again from the
     * PlaybackInfo.
     */
    public Boolean getInitResult() {
        return initResult;
    }

    /**
     * Sends the source and toggle state to a toggle event in AudioSettingsEvents.
     */
    public void trackToggle(@NonNull String source, boolean toggle) {
        AudioSettingsEvents.trackMqaToggle(amplitudeAnalytics, source, toggle);
    }

    /**
     * Sends the flag to trackWhitelistDownloaded.
     */
    public void trackLoginResult(boolean isSuccessful) {
        AmplitudeEventsKt.trackWhitelistDownloaded(amplitudeAnalytics, isSuccessful);
    }

    /**
     * Sends the calendar data to trackAddToCalendarTapped.
     */
    public void trackEventData(@NonNull CalendarAnalyticsData calendarAnalyticsData) {
        AmplitudeEventsKt.trackAddToCalendarTapped(amplitudeAnalytics, calendarAnalyticsData);
    }

    /**
     * Sends the count to trackSavedShowsQuantity.
     */
    public void trackShowsCount(int showsCount) {
        AmplitudeEventsKt.trackSavedShowsQuantity(amplitudeAnalytics, showsCount);
    }

    /**
     * Sends the action to trackNordaRoConfirmationClosed.
     */
    public void trackAction(AnalyticsEvents2.NordaRoEvent.NordaRoAction nordaRoAction) {
        AmplitudeEventsKt.trackNordaRoConfirmationClosed(amplitudeAnalytics, nordaRoAction);
    }

    /**
     * Sends a disconnected event from AnalyticsEventsKt; trackUpgradeView sends the matching
     * connected event.
     */
    public void trackHiFiEnabled() {
        AnalyticsEventsKt.trackCarPlayDisconnected(amplitudeAnalytics);
    }

    /**
     * Sends the count to trackSavedPlaylistsQuantity.
     */
    public void trackPlaylistsCount(int playlistsCount) {
        AmplitudeEventsKt.trackSavedPlaylistsQuantity(amplitudeAnalytics, playlistsCount);
    }

    /**
     * Sends trackLiveStarted.
     */
    public void trackLiveStart() {
        AmplitudeEventsKt.trackLiveStarted(amplitudeAnalytics);
    }

    /**
     * Sends the connected event that pairs with trackHiFiEnabled.
     */
    public void trackUpgradeView() {
        AnalyticsEventsKt.trackCarPlayConnected(amplitudeAnalytics);
    }

    /**
     * Sends the count to trackSavedOfflineShowsQuantity.
     */
    public void trackLibraryCount(int showsAndAlbumsCount) {
        AmplitudeEventsKt.trackSavedOfflineShowsQuantity(amplitudeAnalytics, showsAndAlbumsCount);
    }

    /**
     * Sends the source and toggle state to the optimize-headphones toggle event.
     */
    public void trackCheckedToggle(@NonNull String source, boolean toggle) {
        AudioSettingsEvents.trackSony360OptimizeHeadphonesToggle(amplitudeAnalytics, source, toggle);
    }

    /**
     * followedFromSection may be null and is passed through with the follow action.
     */
    public void trackFollowing(String artistId, String artistName, AnalyticsEvents2.FollowEvent.FollowAction followAction, @Nullable String followedFromSection) {
        AmplitudeEventsKt.trackArtistFollowChanged(amplitudeAnalytics, artistId, artistName, followAction, followedFromSection);
    }

    /**
     * Sends trackMyEventsViewAllOpened.
     */
    public void trackProfileView() {
        AmplitudeEventsKt.trackMyEventsViewAllOpened(amplitudeAnalytics);
    }

    /**
     * preferredProfile may be null and is passed to the preferred-profile-changed event as given.
     */
    public void trackPreferredProfile(@NonNull String source, @Nullable String preferredProfile) {
        AudioSettingsEvents.trackSony360PreferredProfileChanged(amplitudeAnalytics, source, preferredProfile);
    }

    /**
     * Sends the artist name and source to trackArtistPageOpened.
     */
    public void trackArtistPrevious(@NonNull String artistName, @NonNull String source) {
        AmplitudeEventsKt.trackArtistPageOpened(amplitudeAnalytics, artistName, source);
    }

    /**
     * firebaseAnalytics gets only a library-opened log; amplitudeAnalytics gets the label of the
     * previous screen.
     */
    public void trackPreviousScreenNav(@NonNull AnalyticsEvents2.MyLibraryEvent.LibraryPreviousScreen libraryState) {
        getFirebaseAnalytics().logLibraryOpened();
        AmplitudeEventsKt.trackMyLibraryOpened(amplitudeAnalytics, libraryState.getLabel());
    }

    /**
     * Sends the source and toggle state to a toggle event in AudioSettingsEvents.
     */
    public void trackCheckedOption(@NonNull String source, boolean toggle) {
        AudioSettingsEvents.trackSony360Toggle(amplitudeAnalytics, source, toggle);
    }

    /**
     * Sends the artist name and source to trackArtistPageShuffleTapped.
     */
    public void trackArtistNavigation(@NonNull String artistName, @NonNull String source) {
        AmplitudeEventsKt.trackArtistPageShuffleTapped(amplitudeAnalytics, artistName, source);
    }

    /**
     * Sends trackMyPlaylistOpened.
     */
    public void trackLoginView() {
        AmplitudeEventsKt.trackMyPlaylistOpened(amplitudeAnalytics);
    }

    /**
     * Sends trackFreeTrialStartStreamingTapped.
     */
    public void trackSignupStart() {
        AmplitudeEventsKt.trackFreeTrialStartStreamingTapped(amplitudeAnalytics);
    }

    /**
     * Sends the section name to trackArtistPageViewAllOpened.
     */
    public void trackSectionTap(@NonNull String sectionName) {
        AmplitudeEventsKt.trackArtistPageViewAllOpened(amplitudeAnalytics, sectionName);
    }

    /**
     * Keeps the tracks-then-shows order when calling trackPurchasedOpened.
     */
    public void trackCounts(int tracksCount, int showsCount) {
        AmplitudeEventsKt.trackPurchasedOpened(amplitudeAnalytics, tracksCount, showsCount);
    }

    /**
     * Sends trackWelcomeFirstTimeStartStreamingTapped.
     */
    public void trackRatingView() {
        AmplitudeEventsKt.trackWelcomeFirstTimeStartStreamingTapped(amplitudeAnalytics);
    }

    /**
     * Sends the id and name to trackArtistShortcutTapped.
     */
    public void trackArtistTap(String artistId, String artistName) {
        AmplitudeEventsKt.trackArtistShortcutTapped(amplitudeAnalytics, artistId, artistName);
    }

    /**
     * Sends trackPurchasedSinglesViewAllTapped.
     */
    public void trackSearchOpen() {
        AmplitudeEventsKt.trackPurchasedSinglesViewAllTapped(amplitudeAnalytics);
    }

    /**
     * Sends the partner to trackSubscriptionPageOpened.
     */
    public void trackPreviousScreenUpdate(@NonNull String partner) {
        AmplitudeEventsKt.trackSubscriptionPageOpened(amplitudeAnalytics, partner);
    }

    /**
     * Sends trackTeldaViaArtistOpened.
     */
    public void trackSearchBack() {
        AmplitudeEventsKt.trackTeldaViaArtistOpened(amplitudeAnalytics);
    }

    /**
     * Sends the section name to trackMyLibrarySectionTapped.
     */
    public void trackNameChange(@NonNull String sectionName) {
        AmplitudeEventsKt.trackMyLibrarySectionTapped(amplitudeAnalytics, sectionName);
    }

    /**
     * Both upgrade-state arguments may be null; all six go to trackSubscriptionPurchaseTapped
     * unchanged.
     */
    public void trackPlayerState(@NonNull String source, AnalyticsEvents2.SubscriptionPageEvent.SubscriptionMode mode, AnalyticsEvents2.SubscriptionPageEvent.SubscriptionLevel level, AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod period, @Nullable AnalyticsEvents2.SubscriptionPageEvent.UpgradeState levelChange, @Nullable AnalyticsEvents2.SubscriptionPageEvent.UpgradeState periodChange) {
        AmplitudeEventsKt.trackSubscriptionPurchaseTapped(amplitudeAnalytics, source, mode, level, period, levelChange, periodChange);
    }

    /**
     * Sends trackBrowseArtistsClosed; trackAdStart sends the opened event.
     */
    public void trackTimer() {
        AmplitudeEventsKt.trackBrowseArtistsClosed(amplitudeAnalytics);
    }

    /**
     * Sends the sorting string and library section to trackLibrarySortingChanged.
     */
    public void trackSorting(String sortingType, AnalyticsEvents2.MyLibraryEvent.LibrarySection librarySection) {
        AmplitudeEventsKt.trackLibrarySortingChanged(amplitudeAnalytics, sortingType, librarySection);
    }

    /**
     * Sends the route to trackSubscriptionSkipped.
     */
    public void trackPreviousRoute(@NonNull String route) {
        AmplitudeEventsKt.trackSubscriptionSkipped(amplitudeAnalytics, route);
    }

    /**
     * Sends trackBrowseArtistsOpened.
     */
    public void trackAdStart() {
        AmplitudeEventsKt.trackBrowseArtistsOpened(amplitudeAnalytics);
    }

    /**
     * Sends the flag to trackNotificationPermission; setNotificationsEnabled sends the tracking
     * opt-in event instead.
     */
    public void setOptIn(boolean optIn) {
        AnalyticsEventsKt.trackNotificationPermission(amplitudeAnalytics, optIn);
    }

    /**
     * Sends the period and partner to trackSubscriptionPlanOptionViewed.
     */
    public void trackPeriod(AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod subscriptionPeriod, @NonNull String partner) {
        AmplitudeEventsKt.trackSubscriptionPlanOptionViewed(amplitudeAnalytics, subscriptionPeriod, partner);
    }

    /**
     * Sends trackTeldaViaArtistsListOpened.
     */
    public void trackCastStart() {
        AmplitudeEventsKt.trackTeldaViaArtistsListOpened(amplitudeAnalytics);
    }

    /**
     * Enables push on SolbeLix and sends no event; trackDiscoveryView disables it.
     */
    public void trackSessionStats() {
        getSolbeLix().enablePush();
    }

    /**
     * Builds a fresh Bundle holding the plan under the key "plan name" for amplitudeAnalytics;
     * firebaseAnalytics gets the trial-started log without the plan.
     */
    public void trackPlanSelected(@NonNull String subscriptionPlan) {
        Bundle bundle = new Bundle();
        bundle.putString("plan name", subscriptionPlan);
        getAmplitudeAnalytics().trackTrialStarted(bundle);
        getFirebaseAnalytics().logTrialStarted();
    }

    /**
     * Sends the content type and quality level to the session-started event in AnalyticsEventsKt.
     */
    public void trackQuality(@NonNull AnalyticsEventNames.ChromecastEvents.ContentType contentType, @NonNull AnalyticsEventNames.ChromecastEvents.QualityLevel qualityLevel) {
        AnalyticsEventsKt.trackChromecastSessionStarted(amplitudeAnalytics, contentType, qualityLevel);
    }

    /**
     * Forwards the origin, action, show and artist to trackExclusivesSubscribeTapped.
     */
    public void trackSearchSource(AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin exclusivesOrigin, AnalyticsEvents2.ExclusivesEvent.ExclusivesAction exclusivesAction, String showId, String showName, String artistId, String artistName) {
        AmplitudeEventsKt.trackExclusivesSubscribeTapped(amplitudeAnalytics, exclusivesOrigin, exclusivesAction, showId, showName, artistId, artistName);
    }

    /**
     * Sends the flag to trackTrackingOptIn.
     */
    public void setNotificationsEnabled(boolean notificationsEnabled) {
        AnalyticsEventsKt.trackTrackingOptIn(amplitudeAnalytics, notificationsEnabled);
    }

    /**
     * artistId may be null; all five arguments go to trackOfflineSaved.
     */
    public void trackMediaType(PlaybackItem.ContentType type, @NonNull String artistName, @Nullable String artistId, @NonNull String showName, @NonNull String showId) {
        AmplitudeEventsKt.trackOfflineSaved(amplitudeAnalytics, type, artistName, artistId, showName, showId);
    }

    /**
     * Sends the origin to trackExclusivesViewAllOpened.
     */
    public void trackScreenPrevious(AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin source) {
        AmplitudeEventsKt.trackExclusivesViewAllOpened(amplitudeAnalytics, source);
    }

    /**
     * Sends the appsFlyerAnalytics trial-started event only.
     */
    public void refreshSession() {
        getAppsFlyerAnalytics().trackTrialStarted();
    }

    /**
     * Sends the source and scheme id to trackDeeplinkOpened.
     */
    public void trackScheme(@NonNull String source, @NonNull String schemeId) {
        AmplitudeEventsKt.trackDeeplinkOpened(amplitudeAnalytics, source, schemeId);
    }

    /**
     * Forwards the origin, show and artist to trackExclusivesWatchNowTapped.
     */
    public void trackShowSource(AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin source, String showId, String showName, String artistId, String artistName) {
        AmplitudeEventsKt.trackExclusivesWatchNowTapped(amplitudeAnalytics, source, showId, showName, artistId, artistName);
    }

    /**
     * Maps the item into a played event with content type Audio; trackVideoPlayback is identical
     * except for Video.
     */
    public void trackAudioPlayback(@NonNull PlaybackItem playbackItem, double duration, PlaybackEvents2.Metadata playbackMetadata) {
        PlaybackEvents.trackContentPlayed(amplitudeAnalytics, PlaybackEnumMapper.toPlaybackEvent(playbackItem, PlaybackEvents2.UserContentPlayed.ContentType.Audio, duration, playbackMetadata));
    }

    /**
     * Sends the source to the deeplink audio settings event.
     */
    public void trackScreen(@NonNull String source) {
        AudioSettingsEvents.trackSony360DeeplinkToHPC(amplitudeAnalytics, source);
    }

    /**
     * Sends trackTvOpened.
     */
    public void trackDownloadsView() {
        AmplitudeEventsKt.trackTvOpened(amplitudeAnalytics);
    }

    /**
     * Disables push on SolbeLix, the counterpart of trackSessionStats.
     */
    public void trackDiscoveryView() {
        getSolbeLix().disablePush();
    }

    /**
     * Sends the boxed flag to trackDownloadCellularSettingTapped.
     */
    public void setEnabledState(Boolean enabled) {
        AmplitudeEventsKt.trackDownloadCellularSettingTapped(amplitudeAnalytics, enabled);
    }

    /**
     * Sends the location and series to the optimization-completed-closed audio settings event.
     */
    public void trackScreenCloseWith(@NonNull String location, @NonNull String series) {
        AudioSettingsEvents.trackSony360OptimizationCompletedClosed(amplitudeAnalytics, location, series);
    }

    /**
     * When autoLogin is true, only SolbeLix signIn runs. Otherwise the signed-in event goes first
     * to amplitudeAnalytics, with a provider that may be null, then to firebaseAnalytics.
     */
    public void trackLogin(@Nullable AnalyticsEvents2.LoginProvider provider, boolean autoLogin) {
        if (!autoLogin) {
            AmplitudeEventsKt.trackSignedIn(amplitudeAnalytics, provider);
            getFirebaseAnalytics().logSignedIn();
        }
        getSolbeLix().signIn();
    }

    /**
     * Sends the path to trackDownloadsModalOpened.
     */
    public void trackPath(String path) {
        AmplitudeEventsKt.trackDownloadsModalOpened(amplitudeAnalytics, path);
    }

    /**
     * Uses the same read-increment-write as trackTicketScanned: a stored 0 becomes 1 and is sent
     * with the source, device name and list.
     */
    public void trackDeviceEvent(@NonNull String source, @Nullable String deviceName, @NonNull ArrayList<String> array) {
        // Stored count of completed optimizations, including this one
        int counter = storage.getSuccessfulSonyOptimizationsCompleted() + 1;
        storage.setSuccessfulSonyOptimizationsCompleted(counter);
        AudioSettingsEvents.trackSony360OptimizationCompleted(amplitudeAnalytics, source, counter, deviceName, array);
    }

    /**
     * Maps the item into a played event with content type Video; otherwise it is the same as
     * trackAudioPlayback.
     */
    public void trackVideoPlayback(@NonNull PlaybackItem playbackItem, double duration, PlaybackEvents2.Metadata playbackMetadata) {
        PlaybackEvents.trackContentPlayed(amplitudeAnalytics, PlaybackEnumMapper.toPlaybackEvent(playbackItem, PlaybackEvents2.UserContentPlayed.ContentType.Video, duration, playbackMetadata));
    }
}
