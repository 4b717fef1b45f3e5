/*
 * Redeems a scanned code for a show and reports the outcome through the barcode scanner bridge
 * listeners. redeem gets the playback state from the auth service and sends the code, with its
 * access token and legacy id, to the user API. RedemptionResultMapper then refreshes the user's
 * stash, looks for a matching item and, if one is found, loads its container to build a
 * ReleaseInfo. The status code and ReleaseInfo travel together in a RedemptionOutcome.
 * dispatchRedemptionResult turns the status into a success or error callback, and
 * handleRedemptionError covers any failure in the chain.
 */
package app.api2;

import api.UserApi;
import app.api.catalog.ContainerResponse;
import app.authorization.PlaybackState;
import app.barcodescanner.BarcodeScannerBridge;
import app.barcodescanner.ScanResultCode;
import app.barcodescanner.ScanSuccess;
import app.catalog.CatalogItem;
import app.catalog.RecordDetails;
import app.catalog.ReleaseInfo;
import app.catalog.ShowRedemptionResponse;
import logging.Logger;
import app.playlist.UserStashRepository;
import app.util5.DateFormatter;
import app.util5.RxUtils;
import dagger.Lazy;
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong;
import net.bravatec.utils.NoConnectivityException;
import androidx.annotation.Nullable;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class ShowRedeemer implements BarcodeScannerBridge {
    /**
     * All three dependencies are Dagger Lazy handles, so none is resolved until get() is first
     * called during a redemption; the user API behind showRedemptionService serves both redeemCode
     * and getUser.
     */
    private final Lazy<AuthService> authRepository;
    private final Lazy<UserApi> showRedemptionService;
    private final Lazy<UserStashRepository> userStashRepository;

    public ShowRedeemer(
        Lazy<AuthService> lazyAuthRepository,
        Lazy<UserApi> showRedemptionService,
        Lazy<UserStashRepository> lazyUserStashRepository) {
        this.authRepository = lazyAuthRepository;
        this.showRedemptionService = showRedemptionService;
        this.userStashRepository = lazyUserStashRepository;
    }

    /**
     * Returns the release label of the first item whose artist name equals the given id, or null
     * when the list is empty or nothing matches; the mapper treats null as no show found.
     */
    @Nullable
    private String findItemNameByContainerId(List<CatalogItem> items, String containerId) {
        for (final CatalogItem item : items) {
            if (item.getArtistName().equals(containerId)) {
                return item.getReleaseLabel();
            }
        }
        return null;
    }

    private SingleSource<ShowRedemptionResponse> redeemShow(String code, PlaybackState playbackState) throws Exception {
        // Passes the access token and legacy id from the current playback state, plus the raw
        // code, to the redemption call; redeem's flatMap continues with the Single this returns.
        return showRedemptionService.get().redeemCode(playbackState.getAccessToken(), playbackState.getLegacyUguidValue(), code);
    }

    /**
     * Pairs the built ReleaseInfo with the integer status from the response, so
     * dispatchRedemptionResult gets both from one emitted value.
     */
    private static final class RedemptionOutcome {
        private final ScanSuccess barcodeScannerResponse;
        private final int codeStatus;

        RedemptionOutcome(ScanSuccess barcodeScannerResponse, int codeStatus) {
            this.barcodeScannerResponse = barcodeScannerResponse;
            this.codeStatus = codeStatus;
        }

        ScanSuccess getBarcodeScannerResponse() {
            return barcodeScannerResponse;
        }

        int getCodeStatus() {
            return codeStatus;
        }
    }

    /**
     * Non-static so it can reach the outer lazy repositories and findItemNameByContainerId; it
     * makes synchronous, blocking calls inside the Rx map step.
     */
    class RedemptionResultMapper implements Function<ShowRedemptionResponse, RedemptionOutcome> {

        @Override
        public RedemptionOutcome apply(ShowRedemptionResponse showRedemptionResponse) throws Exception {

            // Refreshed on each redemption rather than cached; the lookup below searches this
            // fresh list.
            final List<CatalogItem> showStash = userStashRepository.get().refreshShows();
            final String showId = findItemNameByContainerId(showStash, showRedemptionResponse.getContainerId());
            final ContainerLong show;
            final String date;
            final String title;

            if (showId == null) {
                show = ContainerLong.NULL_OBJECT;
                date = null;
                title = null;
            } else {
                // Any error loading the container is swallowed and replaced by NULL_OBJECT, so the
                // redemption still succeeds with empty fields; blockingGet holds the mapper's
                // thread until the load finishes.
                show = showRedemptionService.get()
                    .getUser(showId)
                    .map(this::extractContainer)
                    .onErrorReturnItem(ContainerLong.NULL_OBJECT)
                    .blockingGet();

                // Also runs for a NULL_OBJECT from the error path; the isNullObject checks below
                // then discard the date and title it yields.
                final RecordDetails details = show.toShowDetails();

                date = DateFormatter.format(details.getDate());
                title = details.getDisplayTitle();
            }

            // Example: no stash match gives showId null, all descriptive fields null and
            // Availability PREORDER; a match whose container loads and is not a preorder gives
            // artist, formatted date, title and RELEASED.
            final ReleaseInfo releaseInfo = new ReleaseInfo(
                showRedemptionResponse.getContainerId(),
                show.isNullObject() ? null : show.artistName,
                show.isNullObject() ? null : date,
                show.isNullObject() ? null : title,
                showId,
                show.isNullObject() || show.isPreorder()
                    ? ReleaseInfo.Availability.PREORDER
                    : ReleaseInfo.Availability.RELEASED
            );

            return new RedemptionOutcome(releaseInfo, showRedemptionResponse.getCodeStatusInt());
        }

        private ContainerLong extractContainer(ContainerResponse containerResponse) throws Exception {
            return containerResponse.container;
        }
    }

    // Maps the redemption code status to the success listener or the matching error.
    private static void dispatchRedemptionResult(BarcodeScannerBridge.OnSuccessListener onSuccess, BarcodeScannerBridge.OnErrorListener onError, RedemptionOutcome outcome) throws Exception {
        // Example: status 0 calls onSuccess with the ReleaseInfo; 1, 2, 7, 8 and 9 map to their
        // fixed error codes; any other value, such as 3 or a negative number, reports UNKNOWN.
        switch (outcome.getCodeStatus()) {
            case 0:
                onSuccess.onSuccess(outcome.getBarcodeScannerResponse());
                break;
            case 2:
                onError.onError(ScanResultCode.DOES_NOT_EXIST);
                break;
            case 1:
                onError.onError(ScanResultCode.REDEEMED);
                break;
            case 7:
                onError.onError(ScanResultCode.ONLY_ON_SITE);
                break;
            case 9:
                onError.onError(ScanResultCode.DOLLAR_BALANCE);
                break;
            case 8:
                onError.onError(ScanResultCode.TRANSACTION_INVALID);
                break;
            default:
                onError.onError(ScanResultCode.UNKNOWN);
        }
    }

    private static void handleRedemptionError(BarcodeScannerBridge.OnErrorListener onError, Throwable throwable) throws Exception {
        // A connectivity loss is reported as NO_CONNECTION without logging; any other throwable
        // from a stage of redeem, including a failing stash refresh, is logged and reported as
        // UNKNOWN.
        if (throwable instanceof NoConnectivityException) {
            onError.onError(ScanResultCode.NO_CONNECTION);
        } else {
            Logger.logError(throwable, "Failed to redeem show.");
            onError.onError(ScanResultCode.UNKNOWN);
        }
    }

    @Override
    public Disposable redeem(String code, BarcodeScannerBridge.OnSuccessListener onSuccess, OnErrorListener onError) {
        // Steps run in order: playback state, redemption call, mapping, then the RxUtils
        // scheduling transform over the whole upstream; the returned Disposable lets the caller
        // cancel before a listener fires.
        return authRepository.get()
            .observePlaybackState()
            .flatMap((playbackState) -> redeemShow(code, playbackState))
            .map(new RedemptionResultMapper())
            .compose(RxUtils.<RedemptionOutcome>singleIoToMain())
            .subscribe((outcome) -> dispatchRedemptionResult(onSuccess, onError, outcome), (throwable) -> handleRedemptionError(onError, throwable));
    }
}
