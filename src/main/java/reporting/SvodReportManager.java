/*
 * Queues playback reports in the local database and uploads them in batches on a timer.
 * recordSvodReport stores one report, and start begins a repeating RxJava chain. On each tick,
 * every RETRY_DELAY_SECONDS, the chain loads all stored reports, skips empty loads, posts the
 * batch with a SHA-256 based auth token built from a cached app key, and then passes the sent list
 * to the DAO. Errors and completion both restart the chain through scheduleSend, which first
 * disposes the previous subscription.
 */
package reporting;

import android.util.Base64;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.annotation.WorkerThread;

import metadata.Titled;

import io.reactivex.Observable;
import io.reactivex.Observer;

import dagger.Lazy;

import app.util5.RxUtils;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * This manager class periodically sends svod reports using the analytics service. Reports are taken from the Room db and removed from it once
 * sent. When sending fails, an error is logged and the next attempt is scheduled 30 seconds later.
 */
public class SvodReportManager {

    private final Lazy<ReportDao> reportDao;
    private final Lazy<ReportingApi> analyticsService;
    @NonNull
    private final Lazy<String> platformName;
    @NonNull
    private final Lazy<Titled> userIdProvider;
    /**
     * Subscription of the current send chain; scheduleSend disposes it before creating a new one.
     */
    private Disposable disposable;
    // App key from the analytics service, cached so it is requested only once.
    private String token;

    private static final int TOKEN_WINDOW_MINUTES = 5;
    private static final int RETRY_DELAY_SECONDS = 30;

    public SvodReportManager(final Lazy<ReportDao> svodReportDao, final Lazy<ReportingApi> svodAnalyticsService,
                             @NonNull final Lazy<String> platformName, @NonNull final Lazy<Titled> userIdProvider) {
        this.reportDao = svodReportDao;
        this.analyticsService = svodAnalyticsService;
        this.platformName = platformName;
        this.userIdProvider = userIdProvider;
    }

    /**
     * Each byte is offset by 0x100 so toString yields three hex digits, and cutting the leading 1
     * keeps any leading zero. For example, byte 0x0a gives 0x10a, then "10a", then "0a"; byte -1
     * masks to 0xff and gives "1ff", then "ff". The whole string is uppercased at the end.
     */
    private String toHex(final byte[] bytes) {
        final StringBuilder sb = new StringBuilder();
        for (final byte b : bytes) {
            sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString().toUpperCase();
    }

    // SHA-256 over user id, the current 5-minute epoch window and the app key, joined with the user id and Base64 encoded.
    private String buildAuthToken(final String appKey) {
        // A null app key throws IllegalStateException instead of building a token.
        if (appKey != null) {
            final String username = getUserIdProvider().getTitle();
            final long epochSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            // Rounds down to the start of the current 300-second window. For example, 1000 seconds
            // gives 1000 - 1000 % 300 = 900, so every token built from 900 to 1199 seconds hashes
            // the same value.
            final long epoch5Mins = epochSeconds - epochSeconds % TimeUnit.MINUTES.toSeconds(TOKEN_WINDOW_MINUTES);
            final String tokenStr = username + epoch5Mins + appKey;
            final MessageDigest hash;
            try {
                hash = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("SHA-256 is not supported.");
            }
            hash.update(tokenStr.getBytes());
            String sha256 = toHex(hash.digest());
            String obfuscatedToken = String.format("%s:%s", sha256, username);
            // The returned token is the uppercase hex digest and the user id joined by a colon,
            // Base64 encoded with NO_WRAP so it contains no line breaks.
            return Base64.encodeToString(obfuscatedToken.getBytes(), Base64.NO_WRAP);
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Gets the app key used to build the auth token, fetching it from the analytics service on first use.
     *
     * @return The app key as a string.
     */
    @WorkerThread
    private String getToken() {
        // On first use the key is fetched with blockingGet, which blocks the calling thread until
        // the response body is read as a string; setToken caches it so later calls make no
        // request. A fetch error is thrown from here to the caller.
        return token != null ?
               token :
               (String) getAnalyticsService().getAppKey().map(ResponseBody::string)
                  .doOnSuccess(this::setToken)
                  .blockingGet();
    }

    private ReportingApi getAnalyticsService() {
        return analyticsService.get();
    }

    private ReportDao getReportDao() {
        return reportDao.get();
    }

    private Titled getUserIdProvider() {
        return userIdProvider.get();
    }

    /**
     * isFirst picks the initial delay: 0 seconds from start, so the first load runs at once, or
     * RETRY_DELAY_SECONDS when rescheduling. Later ticks come every RETRY_DELAY_SECONDS either
     * way.
     */
    private void scheduleSend(boolean isFirst) {
        long delay = isFirst ? 0 : RETRY_DELAY_SECONDS;
        // Disposing first stops the old chain, so a restart from onSendError or onUploadComplete
        // does not leave two timers uploading the same reports.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Each tick reads the whole table, drops empty lists and sends the rest.
        // RxUtils.observableIoToMain is applied before subscribing, and the subscriber only logs
        // the outcome.
        disposable = Observable.interval(delay, RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
                .flatMap(this::loadReports)
                .filter(SvodReportManager::hasReports)
                .flatMap(this::sendReports)
                .doOnError(this::onSendError)
                .concatWith(this::onUploadComplete)
                .compose(RxUtils.observableIoToMain())
                .subscribe(SvodReportManager::onSendSuccess,
                   SvodReportManager::onSendFailure);
    }

    private void setToken(final String token) throws Exception {
        this.token = token;
    }

    private io.reactivex.ObservableSource<List<SvodReport>> loadReports(final Long tick) throws Exception {
        // Each tick runs a fresh getAll query, turning its Single into a one-item Observable.
        return getReportDao().getAll().toObservable();
    }

    private static boolean hasReports(final List<SvodReport> svodReports) throws Exception {
        // Filtering out empty lists keeps a tick with no stored reports from making a request or
        // reaching the subscriber.
        return !svodReports.isEmpty();
    }

    private io.reactivex.ObservableSource<ResponseBody> sendReports(final List<SvodReport> svodReports) throws Exception {
        // The key fetch and the post both block the current thread. The DAO gets the list only
        // after postEvents succeeds, so a failed post leaves the reports stored for the next
        // attempt.
        final ResponseBody response = (ResponseBody) getAnalyticsService()
           .postEvents(buildAuthToken(getToken()), svodReports, platformName.get())
           .blockingGet();
        getReportDao().insertAll(svodReports);
        return Observable.just(response);
    }

    private void onSendError(final Throwable e) throws Exception {
        // Replaces the failing chain with a new one whose first tick comes after
        // RETRY_DELAY_SECONDS.
        scheduleSend(false);
    }

    private void onUploadComplete(final Observer event) {
        // Runs as the concatenated source once the upstream completes, and restarts the chain with
        // the retry delay.
        scheduleSend(false);
    }

    private static void onSendSuccess(final ResponseBody response) throws Exception {
        Timber.d("Reports were successfully sent.");
    }

    private static void onSendFailure(final Throwable throwable) throws Exception {
        Timber.e(throwable, "Failed to send svod reports.");
    }

    private void insertReport(final SvodReport svodReport) throws Exception {
        getReportDao().insert(svodReport);
    }

    /**
     * Records reports about selection to db.
     *
     * @param showId        chapter container ID
     * @param chapterName   name of the chapter.
     * @param chapterMarker chapter marker.
     */
    public void recordSvodReport(String showId, final String chapterName, long chapterMarker, long playInitMills) {
        // Marker and start time are stored as decimal strings, so marker 1500 becomes "1500". The
        // user id is read from the provider at recording time.
        SvodReport report = new SvodReport(showId, chapterName, String.valueOf(chapterMarker),
                                           String.valueOf(playInitMills),
                                           getUserIdProvider().getTitle());
        // The insert runs inside fromAction, so a DAO failure reaches onError and is only logged;
        // the caller gets no result back.
        io.reactivex.Completable.fromAction(() -> insertReport(report))
           .compose(RxUtils.completableIoToMain())
           .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
               @Override
               public void onComplete() {
                   Timber.d(chapterName + " selecting report was added to db.");
               }

               @Override
               public void onError(final Throwable throwable) {
                   Timber.e(throwable, "Failed to add SvodReport to db.");
               }
           });
    }

    /**
     * Starts uploading with no initial delay; calling it again disposes the running chain and
     * starts a new one.
     */
    public void start() {
        scheduleSend(true);
    }
}
