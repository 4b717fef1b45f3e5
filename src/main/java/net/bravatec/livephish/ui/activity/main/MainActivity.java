/*
 * Hosts the app's main screen: a bottom navigation bar whose four handled item ids map to root
 * routers, a player container for full-screen overlays, a progress layout and an offline bar, all
 * wired to injected services in onCreate and mostly detached again in onDestroy. Deep links reach
 * the DeepLinkHelper from three sources: the activity intent, checked on every resume; the
 * deferred and optimize handlers, registered through the analytics tracker; and
 * handleUriIfSupported. Link handling is posted to the main looper instead of running inline. The
 * isResumed flag, set in onResume and cleared in onPause, gates fragment transactions and the
 * notification request so they run only in the foreground. Session loss goes through
 * bounceToLogin, which clears player state, logs out and then restarts SplashActivity with an
 * error type; it can come from the logout handler, a forced logout or an active TeldaVia state.
 */
package net.bravatec.livephish.ui.activity.main;

import app.catalog.ReleaseInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.playlist.UserStashRepository;
import app.playlist.WebcastRepository;

import app.playback.track.MiniPlayerVisibilityManager;

import app.lifecycle.AuthorizedUserLifecycleService;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.deeplink.DeeplinkNavigator;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import app.playback3.PlaybackAnalyticsListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.tabs.BackStack;

import net.bravatec.livephish.ui.activity.splash.SplashActivity;
import net.bravatec.livephish.views.offline.OfflineBarView;

import app.hilt.fragment.ConfirmationDialog;

import billing.plan.SubscriptionPlansFragment;

import app.util5.DurationFormatter;

import app.download.TeldaViaProvider;
import app.download.WebcastLiveController;

import app.analytics5.AnalyticsEvents2;

import app.playback.error.PlaybackErrorListener;

import app.brinorio.FullScreenPlayerFragment;

import app.navigation.ContainerScreen;

/**
 * Besides its lifecycle work, the activity answers several host interfaces: onMessage shows a
 * snackbar, navigateToId selects a tab, getHolder and getHolder2 return the current router, and
 * getHolderSource returns the active tab container.
 */
@dagger.hilt.android.AndroidEntryPoint
public class MainActivity extends MainActivityBase implements calendar2.CalendarCallback, DeeplinkNavigator.IdNavigator, app.rateapp.RateAppHost, ui.holder.NullableViewHolderProvider, ui.holder.ViewHolderProvider, ui.holder.HolderSourceProvider {
    /**
     * Tag of the FullScreenPlayerFragment in the fragment manager, also used as its back stack
     * entry name; onBackPressed, removeMainFragment and showMainFragment all look the player up by
     * it.
     */
    public static final String FRAGMENT_TAG = "fragtag:fsp";
    /**
     * Key under which the navigation controller delivers barcode scanner results; the listener is
     * added in onCreate and added again after every delivered result.
     */
    public static final String barcodeResultKey = "BARCODE_SCANNER_RESULT";

    /**
     * Hilt fills these fields during super.onCreate; the only work done before that call in
     * onCreate is the cookie handler setup, which uses none of them.
     */
    @javax.inject.Inject
    PlaybackErrorListener mainModule;
    /**
     * Source of forced-logout callbacks: clearAction is added in onCreate and removed both in
     * onDestroy and in clearDataThen, so once a bounce starts no further forced-logout callback
     * reaches this activity.
     */
    @javax.inject.Inject
    app.di5.ConcurrentPlaybackWrapper playerAuth;
    @javax.inject.Inject
    UserStashRepository lifecycleController;
    @javax.inject.Inject
    app.playback.queue2.PlaybackStateManager analyticsTracker;
    @javax.inject.Inject
    player.PlayerStateRepository sessionManager;
    /**
     * Holds the player restore flag: showMainFragment sets it, a forced removeMainFragment clears
     * it, and showPlayerIfNeeded reads it after each resume.
     */
    @javax.inject.Inject
    app.queue2.QueueStateManager mainFragmentRouter;
    /**
     * Player listener attached only between onResume and onPause, unlike lifecycleObserver and
     * mainModule, which stay attached from onCreate to onDestroy.
     */
    @javax.inject.Inject
    PlaybackAnalyticsListener networkMonitor;
    @javax.inject.Inject
    app.navigation3.RouterHolder navigationSink;
    /**
     * Supplies the AppRouter returned by getNavigationController and getHolder; dispatchCommand
     * runs in onResume, and resumeNavigation runs in onPause and onDestroy.
     */
    @javax.inject.Inject
    app.navigation3.MainNavigator screenHost;
    @javax.inject.Inject
    BackStack permissionCoordinator;
    /**
     * Bound to the bottom navigation view in onCreate; it also supplies the active tab container
     * and is the argument to dispatchCommand.
     */
    @javax.inject.Inject
    app.navigation.tabs.TabBarNavigator playerComponent;
    /**
     * Does the tab and stash-search navigation for the public open and show methods below, and is
     * passed to DeepLinkActionHandler.
     */
    @javax.inject.Inject
    app.deeplink.handler.DeeplinkHandler playbackNavigator;
    @javax.inject.Inject
    tracking.TabTracker navigationAnalytics;
    @javax.inject.Inject
    WebcastLiveController deepLinkRouter;
    /**
     * Its onDidLogout receives the action to run after logout; see clearDataThen.
     */
    @javax.inject.Inject
    AuthorizedUserLifecycleService dialogQueue;
    @javax.inject.Inject
    billing2.BillingManager featureFlags;
    @javax.inject.Inject
    deeplinks.DeeplinkContentLoaderImpl sonyOptimizer;
    @javax.inject.Inject
    renmefen.RenmeFenProvider renmeFenProvider;
    @javax.inject.Inject
    session.SessionStore sessionStore;
    @javax.inject.Inject
    sharing.ShareService activityResultHandler;

    @javax.inject.Inject
    app.observer.LifecycleCleanup startupTasks;
    @javax.inject.Inject
    billing2.SubscriptionUpgradeNotifier loginFlow;
    /**
     * Pushes subscription changes to sonyListenerA and is also handed to DeepLinkHelper.
     */
    @javax.inject.Inject
    subscription.SubscriptionProvider deferredLinkRegistry;


    /**
     * Checked first in onSubscriptionChanged; when it reports TeldaVia active, the session is
     * ended instead of updating the status.
     */
    @javax.inject.Inject
    TeldaViaProvider showToast;


    @javax.inject.Inject
    app.download.LocalPlayListsController profileStore;

    @javax.inject.Inject
    app.observer.StorageTransferObserver cookieSetup;
    @javax.inject.Inject
    app.britenia.api.BriteNiaService permissionsHelper;

    @javax.inject.Inject
    app.preferences.UserPreferences appState;
    @javax.inject.Inject
    app.alviria.SdCardStateListenerManager connectivityRegistry;
    @javax.inject.Inject
    app.authorization.TokenSource preferenceStore;
    @javax.inject.Inject
    app.core.LogoutHandler lifecycleHook;
    /**
     * Analytics tracker that also exposes the deferred and optimize link handlers used by
     * consumePendingLink.
     */
    @javax.inject.Inject
    app.analytics4.AnalyticsTracker userSession;
    /**
     * Offline status manager: init and addListener(offlineBar) in onCreate, refreshStatus on every
     * onStart, stop and removeListener in onDestroy.
     */
    @javax.inject.Inject
    app.backstack.OfflineStatusManager playerService;
    @javax.inject.Inject
    playback.remote.DeviceScanner featureToggles;
    @javax.inject.Inject
    app.hilt.fragment.DownloadDialogHelper checkoutFlow;
    @javax.inject.Inject
    app.permission.PermissionRequester notificationHelper;
    @javax.inject.Inject
    WebcastRepository startupHelper;
    @javax.inject.Inject
    permission.PermissionManager dataFetcher;
    @javax.inject.Inject
    playback.wrapper.PlaybackManagerWrapper consentStore;
    @javax.inject.Inject
    castutil.KeyEventListener keyHandler;
    @javax.inject.Inject
    MiniPlayerVisibilityManager lifecycleObserver;
    @javax.inject.Inject
    app.playback.ui.Player eventBus;

    /**
     * Static, so one cookie store is shared by every instance of this activity in the process;
     * onCreate installs it as the default handler for java.net connections.
     */
    private static final CookieManager cookieManager = new CookieManager();
    /**
     * True only between onResume and onPause; fragment-showing methods check it and skip their
     * work while the activity is not in front.
     */
    private boolean isResumed;
    private BottomNavigationView bottomNavigation;
    private LinearLayout progressLayout;
    private OfflineBarView offlineBar;

    /**
     * Built in onCreate from injected services, so the link-handling methods that use it must not
     * run before onCreate.
     */
    private deeplinks.DeepLinkHelper deepLinkParser;
    /**
     * Receives subscription updates; registered on deferredLinkRegistry in onCreate and removed in
     * onDestroy.
     */
    private final listeners.SubscriptionListener sonyListenerA = subscription -> {
        onSubscriptionChanged(subscription);
    };
    /**
     * Added to the logout handler on every onStart; onStop clears the handler's listeners, so
     * logout errors end the session only while the activity is started.
     */
    private final app.core.LogoutHandler.LogoutListener lifecycleListener = errorType -> {
        bounceToLoginWithError(errorType);
    };
    /**
     * Only an unmount has an effect: it opens the SD card error dialog.
     */
    private final app.alviria.SdCardStateListener connectivityListener = new app.alviria.SdCardStateListener() {
        @Override
        public void onSdCardMounted() {

        }

        @Override
        public void onSdCardUnmounted() {
            showCheckoutFlow();
        }
    };
    /**
     * Lets DeepLinkActionHandler show and hide the progress overlay while a deep link loads.
     */
    private final actions.DeepLinkActionHandler.ProgressListener checkoutListener = new actions.DeepLinkActionHandler.ProgressListener() {
        @Override public void onLoadingStarted() {
            showProgressLayout();
        }
        @Override public void onLoadingFinished() {
            hideProgressLayout();
        }
    };
    /**
     * Reselecting a tab navigates to its root again, through the same mapping used for a
     * selection.
     */
    private final com.google.android.material.navigation.NavigationBarView.OnItemReselectedListener reselectListener = item -> onBottomNavItemSelected(item);

    private final com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener selectListener = item -> onBottomNavItemSelectedConsumed(item);

    /**
     * Toggles the badge on the watch tab when live presence changes; the guard skips updates once
     * the activity is finishing or destroyed, since bottomNavigation belongs to this instance's
     * views.
     */
    private final WebcastLiveController.LiveStateListener featureListener = new WebcastLiveController.LiveStateListener() {
        @Override
        public void onLivePresenceChanged(boolean isLivePresent) {
            if (isFinishing() || isDestroyed()) return;

            app.util4.BottomNavBadgeHelper.INSTANCE.setBadgeVisible(bottomNavigation, net.bravatec.multiband.R.id.nav_watch, isLivePresent);
        }
    };

    /**
     * Called last in onCreate: asks for notification permission on API 33 and above, then lets the
     * permission requester run its one-time request.
     */
    private void requestStartupPermissions() {
        requestNotificationPermission();
        notificationHelper.requestOnce();
    }

    /**
     * Optimize payloads are logged and then shown from the main thread by
     * handleSonyOptimizeRequest.
     */
    private final callback.StringCallback sonyListener = optimizeInfo -> {
        handleSonyOptimizeRequest(optimizeInfo);
    };

    /**
     * Deferred deep links are posted to the main thread by openDeeplink.
     */
    private final app.deeplink3.UriHandler deferredListener = uri -> {
        openDeeplink(uri);
    };

    /**
     * A forced logout ends the session with an empty error type.
     */
    private final app.di5.ForcedLogoutListener clearAction = () -> {
        bounceToLoginNoError();
    };

    /**
     * No-op purchase listeners attached to the billing manager's settings and config in onCreate.
     */
    private final app.billing2.PurchaseUpdateListener stateCallbackA = new app.sorting.EmptyCallbacks();
    private final app.billing2.PurchaseUpdateListener stateCallbackB = new app.sorting.EmptyCallbacks();

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them; a cookie set for another host is rejected.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public MainActivity() {
    }

    /**
     * Returns early when a SubscriptionPlansFragment is already in the fragment manager, so
     * repeated resumes with the trial flag still set do not open a second plans screen.
     */
    private void showTrialPlans() {
        String screenTag = tags.FragmentTags.tagFor(SubscriptionPlansFragment.class);
        Fragment existingPlansScreen = getSupportFragmentManager().findFragmentByTag(screenTag);
        if (existingPlansScreen != null) {
            logging.Logger.info("Trial plans screen is already shown. Ignore");
            return;
        }
        openSubscriptionPlans(false, AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.Trial);
    }

    /**
     * Measures the SavedStateRegistry entry by parceling it. Above 500000 bytes the whole entry is
     * removed, which discards everything saved through the registry while other keys in outState
     * stay. For example, a 600000-byte entry is dropped, a 400000-byte one is kept, and a missing
     * entry measures 0.
     */
    private void trimSavedState(@androidx.annotation.NonNull Bundle outState) {
        int result = bundleSize(outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key"));
        if (result > 500000) {
            outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
    }

    /**
     * Does nothing when no player fragment is present. isForced also disables queue restore, so
     * onPostResume will not reopen the player; the animated path slides the fragment out downward.
     */
    private void removeMainFragment(boolean isForced, boolean shouldBeAnimated) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) return;
        if (isForced) mainFragmentRouter.setRestoreEnabled(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shouldBeAnimated) transaction.setCustomAnimations(0, net.bravatec.multiband.R.anim.slide_out_down);
        transaction.remove(fragment).commit();
    }

    /**
     * Deletes depth-first: each child is deleted, subdirectories recursively, and then the
     * directory itself. It stops and returns false at the first failure, leaving the remaining
     * entries in place. It also returns false for null or for a path that is not a directory.
     */
    @Deprecated
    public static boolean deleteRecursively(File dir) {
        if (dir == null || !dir.isDirectory()) return false;

        String[] children = dir.list();
        for (String child : children) {
            File childFile = new File(dir, child);
            boolean deleted = childFile.isDirectory() ? deleteRecursively(childFile) : childFile.delete();
            if (!deleted) {
                return false;
            }
        }
        return dir.delete();
    }

    /**
     * Deletes the app cache directory, including the directory itself; any exception is printed
     * and swallowed so onDestroy carries on.
     */
    private void clearCacheDir(Context context) {
        try {
            File the_dir = context.getCacheDir();
            if (the_dir != null && the_dir.isDirectory()) {
                deleteRecursively(the_dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a new Handler on each call; posted work runs on the main thread in a later message,
     * after the current lifecycle callback returns.
     */
    private Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Three outcomes are possible. A container id of "0" shows a plain success dialog. A non-blank
     * container URL opens the show page and then the stash-added dialog. Otherwise, only the
     * stash-added dialog is shown.
     */
    private void handleBarcodeResponse(ReleaseInfo barcodeScannerResponse) {
        // Multi show
        if (Objects.equals(barcodeScannerResponse.getContainerId(), "0")) {
            showBarcodeSuccess();
            return;
        }
        String containerUrl = barcodeScannerResponse.getContainerUrl();
        // The null check runs before isBlank, so a null URL falls through to the dialog-only path.
        if (containerUrl != null && !DurationFormatter.isBlank(containerUrl)) {
            getNavigationController().forward(app.navigation2.DetailScreens.ShowPageByUrlScreenEntry.create(containerUrl, AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.ScanTicket));
            showStashAddedDialog(barcodeScannerResponse.getArtistName(), barcodeScannerResponse.getDate(), barcodeScannerResponse.getTitle());
            return;
        }
        showStashAddedDialog(barcodeScannerResponse.getArtistName(), barcodeScannerResponse.getDate(), barcodeScannerResponse.getTitle());
    }

    /**
     * Returns true when a startup link was taken, which makes onResume skip the startup screen.
     * consumePendingLink runs first because it also registers the link listeners. Either way the
     * trial-plans flag is cleared, and the activity intent is replaced with an empty one so the
     * next resume does not handle the same link again.
     */
    private boolean handleIncomingIntent(@androidx.annotation.Nullable Intent intent) {
        boolean result = false;
        if (consumePendingLink()) {
            result = true;
            appState.setShouldTrialPlansBeShown(false);
        } else if (intent != null && deepLinkParser.canHandle(intent.getData())) {
            appState.setShouldTrialPlansBeShown(false);
            result = true;
            // The lambda keeps the original intent, so the setIntent call below does not change
            // what is handled.
            mainHandler().post(()->{
                consumeIntentData(intent);
            });
        }
        if (result) setIntent(new Intent());
        return result;
    }

    private void consumeIntentData(Intent intent) {
        deepLinkParser.handle(intent.getData());
    }

    private void consumeUri(Uri uri) {
        deepLinkParser.handle(uri);
    }

    /**
     * Passes no URI, so SplashActivity receives only the error type.
     */
    private void bounceToLoginWithError(String errorType) {
        bounceToLogin(errorType, null);
    }

    private void showSonyOptimizeRequest(String optimizationInfo) {
        showSony360Optimize(optimizationInfo);
    }

    /**
     * Logs the payload, then shows the optimize screen from the main thread; showSony360Optimize
     * still drops it if the activity is no longer resumed by then.
     */
    private void handleSonyOptimizeRequest(String message) {
        logging.Logger.info("onSonyOptimizeRequest: %s", message);
        mainHandler().post(() -> {
            showSonyOptimizeRequest(message);
        });
    }

    private void consumeDeeplink(Uri uri) {
        deepLinkParser.handle(uri);
    }

    /**
     * Logs the URI and hands it to the deep link helper on a later main-thread message.
     */
    private void openDeeplink(Uri uri) {
        logging.Logger.info("Open deeplink: %s", uri);
        mainHandler().post(() -> {
            consumeDeeplink(uri);
        });
    }

    /**
     * An empty error type is sent when a forced logout carries no error.
     */
    private void bounceToLoginNoError() {
        bounceToLogin("", null);
    }

    /**
     * Reselect path: maps the item to its root router, navigates there and tracks the tab. An id
     * outside the four handled tabs throws IllegalArgumentException.
     */
    private void onBottomNavItemSelected(MenuItem item) {
        ContainerScreen navigationTarget;
        switch (item.getItemId()) {
            case net.bravatec.multiband.R.id.nav_browse:
                navigationTarget = app.deeplink.RootRouters.INSTANCE.browseRouter();
                break;
            case net.bravatec.multiband.R.id.nav_home:
                navigationTarget = app.deeplink.RootRouters.INSTANCE.homeRouter();
                break;
            case net.bravatec.multiband.R.id.nav_stash:
                navigationTarget = app.deeplink.RootRouters.INSTANCE.stashRouter();
                break;
            case net.bravatec.multiband.R.id.nav_watch:
                navigationTarget = app.deeplink.RootRouters.INSTANCE.watchRouter();
                break;
            default:
                throw new IllegalArgumentException("Unknown bottom view id " + item.getItemId());

        }
        getNavigationController().navigateToScreen(navigationTarget);
        navigationAnalytics.trackTabSelected(item.getItemId());
    }

    /**
     * Same mapping as onBottomNavItemSelected; returning true tells the navigation bar to show the
     * item as selected.
     */
    private boolean onBottomNavItemSelectedConsumed(MenuItem item) {
        ContainerScreen navigationTarget;
        switch (item.getItemId()) {
            case net.bravatec.multiband.R.id.nav_browse:
                navigationTarget = app.deeplink.RootRouters.INSTANCE.browseRouter();
                break;
            case net.bravatec.multiband.R.id.nav_home:
                navigationTarget = app.deeplink.RootRouters.INSTANCE.homeRouter();
                break;
            case net.bravatec.multiband.R.id.nav_stash:
                navigationTarget = app.deeplink.RootRouters.INSTANCE.stashRouter();
                break;
            case net.bravatec.multiband.R.id.nav_watch:
                navigationTarget = app.deeplink.RootRouters.INSTANCE.watchRouter();
                break;
            default:
                throw new IllegalArgumentException("Unknown bottom view id " + item.getItemId());

        }
        getNavigationController().navigateToScreen(navigationTarget);
        navigationAnalytics.trackTabSelected(item.getItemId());
        return true;
    }

    /**
     * Returns null as the Unit result, like the other Unit-returning helpers here used as Kotlin
     * function values.
     */
    private Unit openOfflineBarAction() {
        openOfflineBar("offline bar");
        return null;
    }

    /**
     * Session stats are tracked if any requested permission came back Granted; with only the
     * notification permission requested, that means it was granted.
     */
    private Unit onPermissionsResult(Map result) {
        boolean positiveCallback = result.containsValue(permission.PermissionState.Granted);
        if (positiveCallback) {
            userSession.trackSessionStats();
        }
        return null;
    }

    /**
     * Adds the listener again after every delivery, whatever the result type; only ReleaseInfo
     * results are handled.
     */
    private void onBarcodeResult(Object result) {
        if (result instanceof ReleaseInfo) {
            handleBarcodeResponse((ReleaseInfo) result);
        }
        registerBarcodeListener();
    }

    private static Unit noopBarcodeAction() {
        return null;
    }

    private static Unit noopStashAction() {
        return null;
    }

    /**
     * Action for the SD card error dialog: removes any overlay in the player container, then opens
     * the settings menu.
     */
    private Unit onClearedNavigateHome() {
        dismissPlayerIfVisible();
        getNavigationController().forward(new app.navigation2.Screens.SettingsMenuScreen());
        return null;
    }

    /**
     * Removes the forced-logout listener before logging out, so callbacks fired during logout no
     * longer reach clearAction; didClearAction is handed to the lifecycle service's onDidLogout.
     */
    private void clearDataThen(Function0<Unit> didClearAction) {
        playerAuth.removeListener(clearAction);
        dialogQueue.onDidLogout(didClearAction);
    }

    /**
     * Reopens the full-screen player without animation while the queue manager's restore flag is
     * set; it runs in onPostResume, after the fragments have resumed.
     */
    private void showPlayerIfNeeded() {
        if (mainFragmentRouter.isRestoreEnabled()) showMainFragment(false);
    }

    /**
     * An active TeldaVia state sends the user to login and skips the subscription status update.
     * The notification request runs only while resumed.
     */
    private void onSubscriptionChanged(app.subscription2.Subscription subscription) {
        if (showToast.isTeldaViaActive()) {
            bounceToLogin(SplashActivity.ErrorType.TeldaViaSubscriptionInactive.getError(), null);
            return;
        }
        boolean isSubscribed = subscription.isSubscribed();
        boolean canStreamHighQuality = subscription.canStreamHighQuality();
        userSession.setSubscriptionStatus(isSubscribed, canStreamHighQuality);
        // While paused the request is skipped; onCreate has already made one through
        // requestStartupPermissions.
        if (isResumed) {
            notificationHelper.requestOnce();
        }
    }

    private boolean consumePendingLink() {
        // The || short-circuits: when the optimize handler reports an active link, the deferred
        // listener is not registered on that call.
        return registerSonyListener(sonyListener) || registerDeferredListener(deferredListener);
    }

    /**
     * Returns true only when the RenmeFen items include Deferred, the handler exists and it
     * reports an active link. The listener is set, or cleared with null, before the result is
     * returned.
     */
    private boolean registerDeferredListener(@androidx.annotation.Nullable app.deeplink3.UriHandler listener) {
        if (!renmeFenProvider.getRenmeFen().getItems().contains(policy.ItemSource.ItemSourceType.Deferred)) return false;
        app.deeplink3.DeepLinkHandler deferredHandler = userSession.getAppsFlyerAnalytics().getListener(app.deeplink3.DeepLinkHandler.class);
        if (deferredHandler == null) return false;
        boolean result = deferredHandler.isActive();
        deferredHandler.setListener(listener);
        return result;
    }

    /**
     * Same checks as registerDeferredListener, but when no link is active it also offers the
     * current intent's data to the handler and returns the handler's answer. Even with the null
     * listener passed from onPause, the intent data is still offered.
     */
    private boolean registerSonyListener(@androidx.annotation.Nullable callback.StringCallback listener) {
        if (!renmeFenProvider.getRenmeFen().getItems().contains(policy.ItemSource.ItemSourceType.Sony)) return false;
        sonyoptimize.SonyOptimizeHandler sonyHandler = userSession.getAppsFlyerAnalytics().getListener(sonyoptimize.SonyOptimizeHandler.class);
        if (sonyHandler == null) return false;
        boolean result = sonyHandler.isActive();
        sonyHandler.setListener(listener);
        if (result) {
            return true;
        } else {
            if (getIntent() != null && getIntent().getData() != null) {
                return sonyHandler.handleUri(getIntent().getData());
            }
        }
        return result;
    }

    private void requestNotificationPermission() {
        // Only API 33 and above have the runtime POST_NOTIFICATIONS permission; below that,
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= 33) {
            boolean notificationsAllowed = dataFetcher.hasPermission(Manifest.permission.POST_NOTIFICATIONS);
            if (!notificationsAllowed) {
                // Double-brace initialisation: an anonymous ArrayList subclass whose initialiser
                // adds the single permission.
                ArrayList<String> permissions = new ArrayList<String>() {
                    {
                        add(Manifest.permission.POST_NOTIFICATIONS);
                    }
                };
                permission.PendingPermissionRequest request = new permission.PendingPermissionRequest(permissions, true, map -> {
                    return onPermissionsResult(map);
                });
                // Queued with the permission manager, whose callback feeds onPermissionsResult.
                dataFetcher.enqueueRequest(request);
            }
        }
    }

    /**
     * Adds a listener on each call; it is called from onCreate and again after every barcode
     * result.
     */
    private void registerBarcodeListener() {
        getNavigationController().addResultListener(barcodeResultKey, result -> {
            onBarcodeResult(result);
        });
    }

    /**
     * The startup dialog is suppressed once What's New has been opened, or while a TelbeTra or
     * optimize fragment is present.
     */
    private boolean shouldShowStartupDialog() {
        String followTag = tags.FragmentTags.tagFor(app.ui.personalization.TelbeTraFragment.class);
        String optimizeTag = tags.FragmentTags.tagFor(app.injection.OptimizationFragment.class);
        return !appState.isWhatsNewOpened() &&
                getSupportFragmentManager().findFragmentByTag(followTag) == null &&
                getSupportFragmentManager().findFragmentByTag(optimizeTag) == null;
    }

    /**
     * Trial plans take precedence over the startup dialog; both are posted, so they open after
     * onResume returns.
     */
    private void showStartupScreen() {
        if (appState.getShouldTrialPlansBeShown()) {
            mainHandler().post(() -> { showTrialPlans(); });
        } else if (shouldShowStartupDialog()) {
            // showPlayerFragment opens the WhatsNewFragment screen.
            mainHandler().post(this::showPlayerFragment);
        }
    }

    /**
     * Info dialog for multi-show scans; it passes an empty string where the stash-added dialog
     * passes the date.
     */
    private void showBarcodeSuccess() {
        ConfirmationDialog.createInfoWithHeader(
                getString(net.bravatec.multiband.R.string.barcode_scanned_successfully),
                "",
                getString(net.bravatec.multiband.R.string.barcode_multi_show_description),
                () -> noopStashAction()
        ).show(getSupportFragmentManager(), tags.FragmentTags.tagFor(ConfirmationDialog.class));
    }

    /**
     * Selects the home tab only when the container holds no fragment, for example when nothing has
     * been navigated to yet; an existing fragment keeps the current tab.
     */
    private void selectHomeTabIfEmpty() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.appsflyer.R.id.container);
        if (fragment != null) return;
        bottomNavigation.setSelectedItemId(net.bravatec.multiband.R.id.nav_home);
    }

    /**
     * Shows the progress overlay, clears player state and logs out; the splash screen opens only
     * when the logout step invokes the passed action.
     */
    private void bounceToLogin(String errorType, @androidx.annotation.Nullable Uri uri) {
        showProgressLayout();
        logging.Logger.warn("bounceToLoginScreen(); errorType = %s", errorType);
        sessionManager.clear();
        clearDataThen(() -> bounceToSplash(errorType, uri));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing SplashActivity forward and clears the activities
     * above it, and finish closes this one. The error type travels as the ERROR_TYPE extra and the
     * URI, which may be null, as the intent data.
     */
    private Unit bounceToSplash(String errorType, Uri uri) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ERROR_TYPE", errorType);
        intent.setData(uri);
        startActivity(intent);
        finish();
        return null;
    }

    /**
     * Skips when not resumed, or when a fragment with the same class tag already exists, so
     * repeated payloads open at most one optimize screen; adding it to the back stack lets Back
     * close it.
     */
    private void showSony360Optimize(String optimizationInfo) {
        if (!isResumed) {
            logging.Logger.info("showSony360Optimize: Skipped, activity is not resumed.");
            return;
        }
        app.injection.OptimizationFragment optimizeFragment = app.injection.OptimizationFragment.newInstance(optimizationInfo);
        String tag = tags.FragmentTags.tagFor(optimizeFragment.getClass());
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (existingFragment != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(net.bravatec.multiband.R.id.player_container, optimizeFragment, tag);
        transaction.addToBackStack(tag).commit();
        logging.Logger.info("showSony360Optimize: Open optimize fragment...");
    }

    /**
     * Size in bytes of the bundle once parceled; the Parcel comes from the pool and is recycled
     * before returning, and a null bundle counts as 0.
     */
    private int bundleSize(@androidx.annotation.Nullable Bundle bundle) {
        if (bundle == null) return 0;

        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        int result = parcel.dataSize();
        parcel.recycle();
        return result;
    }

    public void openLibraryView() {
        playbackNavigator.openStashTab();
    }

    /**
     * Switches to the watch tab through the deeplink handler.
     */
    public void dismissAllOverlays() {
        playbackNavigator.openWatchTab();
    }

    /**
     * Does nothing while a WhatsNewFragment is present; otherwise it removes the player with
     * restore disabled and adds WhatsNewFragment. commitAllowingStateLoss commits even after state
     * was saved, where a plain commit would throw.
     */
    public void showPlayerFragment() {
        String tag = tags.FragmentTags.tagFor(app.fragment2.WhatsNewFragment.class);
        Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (existingFragment != null) return;
        removeMainFragment(true, false);
        getSupportFragmentManager().beginTransaction()
                .add(
                net.bravatec.multiband.R.id.player_container,
                new app.fragment2.WhatsNewFragment(),
                tag
        ).addToBackStack(tag).commitAllowingStateLoss();
    }

    public app.navigation3.RouterHolder getRouter() {
        return navigationSink;
    }

    /**
     * Asks the navigator for its router on every call instead of caching it.
     */
    public app.navigation3.AppRouter getNavigationController() {
        return screenHost.getRouter();
    }

    /**
     * Returns whether the deep link helper accepts the URI; when it does, the handling is posted,
     * so the caller gets the answer before the link is processed.
     */
    public boolean handleUriIfSupported(Uri uri) {
        if (deepLinkParser.canHandle(uri)) {
            mainHandler().post(() -> {
                consumeUri(uri);
            });
            return true;
        }
        return false;
    }

    /**
     * Removes whatever fragment occupies the player container: the player, What's New or an
     * optimize screen. It is skipped while not resumed, since a plain commit throws once state is
     * saved.
     */
    public void dismissPlayerIfVisible() {
        if (!isResumed) return;
        Fragment fragment = getSupportFragmentManager().findFragmentById(net.bravatec.multiband.R.id.player_container);
        if (fragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * The null check covers calls made before onCreate has found the view.
     */
    public void hideProgressLayout() {
        if(progressLayout != null) progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(@NonNull String text) {
        ui.toast.CustomSnackbar.showSnackbar(text, this, null);
    }

    @Override
    public void navigateToId(@androidx.annotation.IdRes int itemId) {
        // Selecting the item programmatically also fires selectListener, so navigation and tab
        // tracking follow.
        bottomNavigation.setSelectedItemId(itemId);
    }

    /**
     * Ends the session and forwards the URI to SplashActivity as intent data.
     */
    public void bounceToLoginWithUri(Uri uri) {
        bounceToLogin("", uri);
    }

    @androidx.annotation.Nullable
    @Override
    public ui.holder.NullableViewHolderProvider getHolderSource() {
        // Delegates to the tab bar navigator; the result is nullable.
        return playerComponent.getActiveTabContainer();
    }

    /**
     * A null artist or title becomes an empty string, while the date is passed as given. The body
     * is the title, a blank line, then the localized added-to-stash text; for example, a title "T"
     * gives "T", two newlines, then that text.
     */
    public void showStashAddedDialog(@androidx.annotation.Nullable String artistName, @androidx.annotation.Nullable String performanceDate, @androidx.annotation.Nullable String title) {
        String stashAddedText = getString(net.bravatec.multiband.R.string.added_to_stash);
        ConfirmationDialog.createInfoWithHeader(
                DurationFormatter.orEmpty(artistName),
                performanceDate,
                String.format(
                        "%s\n\n%s",
                        DurationFormatter.orEmpty(title),
                        stashAddedText
                ),
                () -> noopBarcodeAction()
        ).show(getSupportFragmentManager(), "Add stash to MyLibrary");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logging.Logger.info("onActivityResult(%s, %s, %s", requestCode, resultCode, data);
        // The share service sees each result first; when it does not consume the result, the
        // progress overlay is hidden.
        boolean result = activityResultHandler.onActivityResult(requestCode, resultCode, data);
        if (result) return;
        hideProgressLayout();
    }

    /**
     * Back is handled in order. A visible player with its video panel showing returns without
     * acting. A visible player otherwise closes with a slide-down and restore disabled. In all
     * other cases the router pops back. The cast expects the FRAGMENT_TAG fragment to be a
     * FullScreenPlayerFragment.
     */
    @Override
    public void onBackPressed() {
        FullScreenPlayerFragment fragment = (FullScreenPlayerFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null && fragment.isVisible() && fragment.isVideoPanelVisible()) return;
        if (fragment != null && fragment.isVisible()) {
            removeMainFragment(true, true);
            return;
        }
        getNavigationController().popBack();
    }

    @android.annotation.SuppressLint("DiscouragedApi")
    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Replaces the default handler only when it differs, so a recreated activity does not
        // install the same one again.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // Injected fields become usable only after this call.
        super.onCreate(savedInstanceState);
        analyticsTracker.addPlayerListener();
        featureFlags.attach(this);
        featureFlags.getSettings().addListener(stateCallbackA);
        featureFlags.getConfig().addListener(stateCallbackB);
        // Views are looked up only after the content view is set.
        setContentView(net.bravatec.multiband.R.layout.activity_main);
        bottomNavigation = findViewById(net.bravatec.multiband.R.id.bottom_navigation_panel);
        bottomNavigation.setOnItemSelectedListener(selectListener);
        bottomNavigation.setOnItemReselectedListener(reselectListener);
        progressLayout = findViewById(net.bravatec.multiband.R.id.progress_layout);
        actions.DeepLinkActionHandler navHelper = new actions.DeepLinkActionHandler(this, playbackNavigator, checkoutListener, checkoutFlow);
        // Built here, before onResume first uses it for incoming links.
        deepLinkParser = new deeplinks.DeepLinkHelper(navHelper, sonyOptimizer, renmeFenProvider, permissionsHelper, deferredLinkRegistry, userSession);
        permissionCoordinator.setListener(this::navigateToId);
        playerComponent.setBottomNavigationView(bottomNavigation);
        deepLinkRouter.setListener(featureListener);
        startupHelper.triggerMyWebcastsAsync();
        userSession.getSolbeLix().attach(this);
        String accessToken = preferenceStore.getAccessToken();
        // A null access token is passed to the migration as an empty string.
        profileStore.migrateDBData(accessToken == null ? "" : accessToken);
        startupTasks.finishHost();
        playerAuth.addListener(clearAction);
        registerBarcodeListener();
        deferredLinkRegistry.addListener(sonyListenerA);
        eventBus.addListener(lifecycleObserver);
        eventBus.addListener(mainModule);
        cookieSetup.checkRunningStorageTransfer();
        connectivityRegistry.addListener(connectivityListener);

        offlineBar = findViewById(net.bravatec.multiband.R.id.offline_bar_view);
        offlineBar.setOpenDownloadsListener(this::openOfflineBarAction);

        playerService.init();
        // The offline bar follows the offline status manager from here until onDestroy.
        playerService.addListener(offlineBar);
        requestStartupPermissions();
    }

    @Override
    protected void onDestroy() {
        // Undoes the onCreate registrations, clears the saved player state and deletes the cache
        // directory.
        super.onDestroy();
        screenHost.resumeNavigation();
        eventBus.removeListener(lifecycleObserver);
        eventBus.removeListener(mainModule);
        connectivityRegistry.removeListener(connectivityListener);
        deferredLinkRegistry.removeListener(sonyListenerA);
        playerAuth.removeListener(clearAction);
        playerService.stop();
        playerService.removeListener(offlineBar);
        analyticsTracker.clearSavedState();
        try {
            clearCacheDir(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The injected key listener sees keys first; a true return consumes the event.
        if (keyHandler.onKeyEvent(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees Glide's in-memory image cache when the system reports low memory.
        com.bumptech.glide.Glide.get(this).clearMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the new intent; handleIncomingIntent reads it in the next onResume.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        // isResumed is cleared first, so gated work posted earlier is skipped from now on.
        isResumed = false;
        screenHost.resumeNavigation();
        eventBus.removeListener(networkMonitor);
        super.onPause();
        // Passing null detaches this activity from both link handlers while paused; onResume
        // registers them again through consumePendingLink.
        registerSonyListener(null);
        registerDeferredListener(null);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        showPlayerIfNeeded();
    }

    @Override
    protected void onResume() {
        // isResumed is set before any gated call. selectHomeTabIfEmpty runs before link handling,
        // whose navigation is posted and therefore lands after the home selection. The startup
        // screen is shown only when no link was taken, and queue restore runs last.
        super.onResume();
        isResumed = true;
        screenHost.dispatchCommand(playerComponent);
        eventBus.addListener(networkMonitor);
        selectHomeTabIfEmpty();
        boolean startupLinkHandled = handleIncomingIntent(getIntent());
        if (!startupLinkHandled) showStartupScreen();
        mainFragmentRouter.maybeRestoreQueueAsync(this);
    }

    @Override
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        // Trimming follows super because the registry entry exists only after super has filled
        // outState.
        super.onSaveInstanceState(outState);
        trimSavedState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes offline status and syncs the stash each time the activity becomes visible.
        playerService.refreshStatus();
        lifecycleHook.addListener(lifecycleListener);
        lifecycleController.syncStash();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clearListeners removes every logout listener from the handler, not only
        // lifecycleListener.
        lifecycleHook.clearListeners();
    }

    @Override
    public app.navigation3.AppRouter getHolder() {
        return screenHost.getRouter();
    }

    /**
     * Opens the stash search with the path's display text, through openOfflineBar.
     */
    public void handlePathData(app.navigation.path.PathData pathData) {
        openOfflineBar(pathData.toDisplayString());
    }

    public void openOfflineBar(String path) {
        // Ignored while not resumed.
        if (!isResumed) return;
        playbackNavigator.openStashSearch(path);
    }

    /**
     * Sets the restore flag even when the player is already visible. It then replaces the player
     * container's content with a new FullScreenPlayerFragment on the back stack; the animated
     * entry slides up.
     */
    public void showMainFragment(boolean shouldBeAnimated) {
        mainFragmentRouter.setRestoreEnabled(true);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null && fragment.isVisible()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shouldBeAnimated) transaction.setCustomAnimations(net.bravatec.multiband.R.anim.slide_in_up, 0);
        transaction.replace(
                net.bravatec.multiband.R.id.player_container,
                new FullScreenPlayerFragment(),
                FRAGMENT_TAG
        ).addToBackStack(FRAGMENT_TAG).commit();
    }

    public void showHome() {
        playbackNavigator.openHome();
    }

    public void closePlaybackDetails() {
        // Opens the home tab, as showHome does.
        playbackNavigator.openHome();
    }

    @Override
    public app.navigation3.AppRouter getHolder2() {
        return getNavigationController();
    }

    public void showCheckoutFlow() {
        // Shows the SD card error; its action clears overlays and opens settings through
        // onClearedNavigateHome.
        checkoutFlow.showSdCardError(getSupportFragmentManager(), () -> onClearedNavigateHome());
    }

    public app.playback.callback.ActionListener getPlayerComponent() {
        return playerComponent;
    }

    public void showPropertyDetails(app.analytics5.AnalyticsEvents.LearnMoreEvents.LearnMoreOpenedFrom propertyValue) {
        // While resumed, each call adds a new learn-more screen, tagged and stacked under its
        // canonical class name.
        if (!isResumed) return;
        app.sony360.Sony360LearnMoreFragment learnMoreFragment = app.sony360.Sony360LearnMoreFragment.create(propertyValue);
        String canonicalName = learnMoreFragment.getClass().getCanonicalName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(net.bravatec.multiband.R.id.player_container, learnMoreFragment, canonicalName);
        transaction.addToBackStack(canonicalName).commit();
    }

    @Override
    public void openSubscriptionPlans(boolean isPromoFlow, AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen previousScreen) {
        // Closes the player with restore disabled, then passes the previous screen to the upgrade
        // notifier.
        removeMainFragment(true, false);
        loginFlow.notifyEvent(previousScreen);
    }

    public void showProgressLayout() {
        if(progressLayout != null) progressLayout.setVisibility(View.VISIBLE);
    }
}
