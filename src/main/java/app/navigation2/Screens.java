/*
 * Groups the app's navigation destinations as nested screen classes. Most extend
 * BaseFragmentScreen and turn their stored arguments into a fragment in createFragment, while
 * three implement IntentScreen and build an Intent for VideoPlayerActivity. Each fragment screen
 * passes a ScreenKeys key, or the shared root tab tag, to its base constructor, sometimes with a
 * transition type and sometimes with a fragment class. Arguments are captured at construction and
 * read only when createFragment or createIntent is called. SearchRootScreen is the only screen
 * here that returns false from isTabRoot.
 */
package app.navigation2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import androidx.annotation.Nullable;

import addtoplaylist.AddToPlaylistFragment;

import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen;
import app.barcodescanner.BarcodeScannerFragment;
import app.browsing.SearchResultsContainersFragment;
import app.catalog.ContentInfo;
import app.catalog.LiveStreamEvent;
import app.catalog.RecordDetails;
import app.model.PlaybackSourceData;
import app.navigation.BaseFragmentScreen;
import app.navigation.path.PathData;
import app.review.add.AddReviewFragment;
import app.reviews.list.ReviewsFragment;
import app.reviews.params.ReviewsParams;
import app.search2.SearchResultsFragment;
import app.watch.injection.WatchFragment;

import billing.plan.BillingCycle;
import billing.plan.ExclusiveOffer;
import billing.plan.SubscriptionPlansFragment;

import fragment.transition.TransitionType;

import routing.IntentScreen;

import library.MyLibraryFragment;

import screenkeys.ScreenKeys;

import net.bravatec.video.VideoPlayerActivity;

import nullness.MaybeNull;

import search.SearchRootFragment;

import settingsmenu.SettingsMenuFragment;

import teldavia.learnmore.LearnMoreContentType;
import teldavia.learnmore.LearnMoreFragment;

import ui.playback.PlaybackSettingsFragment;

import video.player.ViewLocation;
import video.player2.VideoContentType;
import video.player2.VideoPlayerConfig;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Screens {

    /**
     * Used as the key of SearchRootScreen in place of a ScreenKeys value.
     */
    private static final String ROOT_TAB_TAG = "fragtag:roottabcontainer";

    /**
     * Opens the subscription plans fragment with a slide-up transition; each constructor sets all
     * four fields, leaving the initial plan and the offer trigger null when they are not given.
     */
    public static final class SubscriptionScreen extends BaseFragmentScreen {

        private final SubscriptionPlansFragment.Mode mode;
        private final BillingCycle initialPlan;
        private final SubscriptionPreviousScreen previousScreen;
        private final ExclusiveOffer subscriptionFlowTrigger;

        public SubscriptionScreen(SubscriptionPreviousScreen previousScreen) {
            super(ScreenKeys.keyOf(SubscriptionPlansFragment.class), TransitionType.SLIDE_UP);
            this.previousScreen = previousScreen;
            this.initialPlan = null;
            // Without an explicit mode, the screen shows all subscription plans.
            this.mode = SubscriptionPlansFragment.Mode.AllSubscriptionPlans.INSTANCE;
            this.subscriptionFlowTrigger = null;
        }

        public SubscriptionScreen(SubscriptionPreviousScreen previousScreen, @Nullable BillingCycle initialPlan) {
            super(ScreenKeys.keyOf(SubscriptionPlansFragment.class), TransitionType.SLIDE_UP);
            this.previousScreen = previousScreen;
            this.initialPlan = initialPlan;
            this.mode = SubscriptionPlansFragment.Mode.AllSubscriptionPlans.INSTANCE;
            this.subscriptionFlowTrigger = null;
        }

        public SubscriptionScreen(SubscriptionPreviousScreen previousScreen, @Nullable BillingCycle initialPlan, SubscriptionPlansFragment.Mode mode, ExclusiveOffer subscriptionFlowTrigger) {
            super(ScreenKeys.keyOf(SubscriptionPlansFragment.class), TransitionType.SLIDE_UP);
            this.previousScreen = previousScreen;
            this.initialPlan = initialPlan;
            this.mode = mode;
            this.subscriptionFlowTrigger = subscriptionFlowTrigger;
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            // Only the previous screen's label is passed on, so previousScreen must be non-null by
            // the time the fragment is created.
            return SubscriptionPlansFragment.newInstance(previousScreen.getLabel(), mode, initialPlan, subscriptionFlowTrigger);
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    /**
     * Holds the review parameters and hands them to AddReviewFragment when the fragment is
     * created.
     */
    public static final class AddReviewScreen extends BaseFragmentScreen {

        private final ReviewsParams params;

        public AddReviewScreen(@NonNull ReviewsParams params) {
            super(ScreenKeys.keyOf(AddReviewFragment.class), TransitionType.SLIDE_UP);
            this.params = params;
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return AddReviewFragment.newInstance(params);
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    /**
     * Uses the shared root tab tag with no transition, and is the one screen in this group that is
     * not a tab root.
     */
    public static final class SearchRootScreen extends BaseFragmentScreen {

        public SearchRootScreen() {
            super(ROOT_TAB_TAG, TransitionType.NONE);
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return SearchRootFragment.newInstance();
        }

        @Override
        public boolean isTabRoot() {
            return false;
        }
    }

    public static final class SearchResultsContainersScreen extends BaseFragmentScreen {

        public SearchResultsContainersScreen() {
            // Passes the fragment class instead of a transition type, which selects a different
            // BaseFragmentScreen constructor.
            super(ScreenKeys.keyOf(SearchResultsContainersFragment.class), SearchResultsContainersFragment.class);
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return SearchResultsContainersFragment.newInstance();
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    public static final class ReviewsScreen extends BaseFragmentScreen {

        private final ReviewsParams params;
        private final String url;

        /**
         * url may be null; it is forwarded unchanged to ReviewsFragment together with the
         * parameters.
         */
        public ReviewsScreen(@NonNull ReviewsParams params, @Nullable String url) {
            super(ScreenKeys.keyOf(ReviewsFragment.class), TransitionType.SLIDE_UP);
            this.params = params;
            this.url = url;
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return ReviewsFragment.newInstance(params, url);
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    /**
     * Shows the learn-more fragment for a content type, optionally flagged as opened from a shared
     * playlist.
     */
    public static final class LearnMoreScreen extends BaseFragmentScreen {

        private final LearnMoreContentType mode;
        private final boolean isSharedPlaylistPrevious;

        public LearnMoreScreen(LearnMoreContentType mode) {
            // Defaults the shared-playlist flag to false.
            this(mode, false);
        }

        /**
         * The Boolean is unboxed into a primitive field, so passing null throws here.
         */
        public LearnMoreScreen(LearnMoreContentType mode, Boolean isSharedPlaylistPrevious) {
            super(ScreenKeys.keyOf(LearnMoreFragment.class), TransitionType.SLIDE_UP);
            this.mode = mode;
            this.isSharedPlaylistPrevious = isSharedPlaylistPrevious;
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return LearnMoreFragment.createInstance(mode, isSharedPlaylistPrevious);
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    /**
     * Launches the video player activity for regular video content; every setting travels inside
     * one VideoPlayerConfig extra.
     */
    public static final class VideoPlayerIntent implements IntentScreen {

        private final ViewLocation videoOrigin;
        private final PlaybackSourceData playbackSource;
        private final PathData pathData;
        private final String containerId;

        public VideoPlayerIntent(@NonNull String containerId, @NonNull ViewLocation videoOrigin,
                                 @NonNull PlaybackSourceData playbackModel, @NonNull PathData pathModel) {

            this.containerId = containerId;
            this.videoOrigin = videoOrigin;
            this.playbackSource = playbackModel;
            this.pathData = pathModel;
        }


        @NotNull
        @Override
        public String getTag() {
            return getClass().getName();
        }

        @NotNull
        @Override
        public Intent createIntent(@NotNull Context context) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // putExtra accepts the config only because VideoPlayerConfig is Parcelable or
            // Serializable; the final argument is null because plain video has no live stream
            // event.
            intent.putExtra("KEY_VIDEO_CONFIG", new VideoPlayerConfig(
                    VideoContentType.Video.INSTANCE,
                    videoOrigin,
                    playbackSource,
                    pathData,
                    containerId,
                    null
            ));
            return intent;
        }

        @MaybeNull
        @Override
        public Bundle getExtras() {
            // Returns null because all arguments already travel inside the intent.
            return null;
        }

    }

    /**
     * Follows the same launch path as VideoPlayerIntent, but with the Webcast content type and an
     * optional LiveStreamEvent.
     */
    public static final class WebcastPlayerIntent implements IntentScreen {

        private final ViewLocation videoOrigin;
        private final PlaybackSourceData playbackSource;
        private final PathData pathData;
        private final String containerId;
        private final LiveStreamEvent webcast;

        public WebcastPlayerIntent(@NonNull String containerId, @NonNull ViewLocation videoOrigin,
                                   @NonNull PlaybackSourceData playbackModel, @NonNull PathData pathModel) {

            this.containerId = containerId;
            this.videoOrigin = videoOrigin;
            this.pathData = pathModel;

            // This constructor has no event object, so the config receives only the container id
            // and a null event.
            this.webcast = null;
            this.playbackSource = playbackModel;
        }

        public WebcastPlayerIntent(@NonNull LiveStreamEvent webcast, @NonNull ViewLocation videoOrigin,
                                 @NonNull PlaybackSourceData playbackModel, @NonNull PathData pathModel) {
            this.webcast = webcast;
            // The container id comes from the event itself, so both values describe the same
            // stream.
            this.containerId = webcast.getId();
            this.videoOrigin = videoOrigin;
            this.playbackSource = playbackModel;
            this.pathData = pathModel;
        }


        @NotNull
        @Override
        public String getTag() {
            return getClass().getName();
        }

        @NotNull
        @Override
        public Intent createIntent(@NotNull Context context) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("KEY_VIDEO_CONFIG", new VideoPlayerConfig(
                    VideoContentType.Webcast.INSTANCE,
                    videoOrigin,
                    playbackSource,
                    pathData,
                    containerId,
                    webcast
            ));
            return intent;
        }

        @MaybeNull
        @Override
        public Bundle getExtras() {
            return null;
        }

    }

    /**
     * Opens the player with the Empty content type, passing null for origin, source, path,
     * container and event.
     */
    public static final class EmptyPlayerIntent implements IntentScreen {

        @NotNull
        @Override
        public String getTag() {
            return getClass().getName();
        }

        @NotNull
        @Override
        public Intent createIntent(@NotNull Context context) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // All five data arguments are null here; only the content type tells the player what
            // to show.
            intent.putExtra("KEY_VIDEO_CONFIG", new VideoPlayerConfig(
                    VideoContentType.Empty.INSTANCE,
                    null,
                    null,
                    null,
                    null,
                    null
            ));
            return intent;
        }

        @MaybeNull
        @Override
        public Bundle getExtras() {
            return null;
        }

    }

    /**
     * Keeps a title and the search results as a Serializable and hands both unchanged to
     * SearchResultsFragment.
     */
    public static final class SearchResultsScreen extends BaseFragmentScreen {

        private final String title;
        private final Serializable searchResults;

        public SearchResultsScreen(String title, Serializable searchResults) {
            // Passes only a key, with neither a transition type nor a fragment class.
            super(ScreenKeys.keyOf(SearchResultsFragment.class));
            this.title = title;
            this.searchResults = searchResults;
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return SearchResultsFragment.newInstance(title, searchResults);
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    /**
     * Opens the settings menu with a slide-up transition, creating the fragment directly rather
     * than through a factory method.
     */
    public static final class SettingsMenuScreen extends BaseFragmentScreen {

        public SettingsMenuScreen() {
            super(ScreenKeys.keyOf(SettingsMenuFragment.class), TransitionType.SLIDE_UP);
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return new SettingsMenuFragment();
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    /**
     * Typed with WatchFragment and shown with no transition, like MyLibraryScreen.
     */
    public static final class WatchScreen extends BaseFragmentScreen<WatchFragment> {

        public WatchScreen() {
            super(ScreenKeys.keyOf(WatchFragment.class), TransitionType.NONE);
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return new WatchFragment();
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    /**
     * Builds the fullscreen variant of the playback settings fragment, keyed and typed by
     * PlaybackSettingsFragment.
     */
    public static final class FullscreenPlaybackSettingsScreen extends BaseFragmentScreen {

        public FullscreenPlaybackSettingsScreen() {
            super(ScreenKeys.keyOf(PlaybackSettingsFragment.class), PlaybackSettingsFragment.class);
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return PlaybackSettingsFragment.newFullscreenInstance();
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    /**
     * Creates the barcode scanner fragment directly, passing its class to the base constructor.
     */
    public static final class BarcodeScannerScreen extends BaseFragmentScreen {

        public BarcodeScannerScreen() {
            super(ScreenKeys.keyOf(BarcodeScannerFragment.class), BarcodeScannerFragment.class);
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return new BarcodeScannerFragment();
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    /**
     * Typed with MyLibraryFragment and shown with no transition.
     */
    public static final class MyLibraryScreen extends BaseFragmentScreen<MyLibraryFragment> {

        public MyLibraryScreen() {
            super(ScreenKeys.keyOf(MyLibraryFragment.class), TransitionType.NONE);
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            return new MyLibraryFragment();
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }

    public static final class AddToPlaylistScreen extends BaseFragmentScreen {

        /**
         * Exactly one of these two fields is set, depending on the constructor used; the other
         * stays null.
         */
        private List<? extends ContentInfo> addableToPlaylistEntities;
        private RecordDetails show;

        public AddToPlaylistScreen(@NonNull RecordDetails show) {
            super(ScreenKeys.keyOf(AddToPlaylistFragment.class));
            this.show = show;
        }

        public AddToPlaylistScreen(@NonNull List<? extends ContentInfo> addableToPlaylistEntities) {
            super(ScreenKeys.keyOf(AddToPlaylistFragment.class));
            this.addableToPlaylistEntities = addableToPlaylistEntities;
        }

        public AddToPlaylistScreen(@NonNull ContentInfo addableToPlaylist) {
            // Wraps a single item in an immutable one-element list so it takes the list path.
            this(Collections.singletonList(addableToPlaylist));
        }

        @NotNull
        @Override
        public Fragment createFragment(@NotNull FragmentFactory factory) {
            // A stored record takes priority; otherwise the list is used, which every other
            // constructor sets.
            if (show != null) {
                return AddToPlaylistFragment.fromPlaylist(show);
            } else {
                return AddToPlaylistFragment.fromTracks(addableToPlaylistEntities);
            }
        }

        @Override
        public boolean isTabRoot() {
            return true;
        }
    }
}
