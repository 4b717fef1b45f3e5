package reporting;

import android.util.Base64;

import androidx.annotation.NonNull;

import gj0.g0_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.annotations.m1_2;

import metadata.Titled;

import rs.b0_2;
import rs.i0_2;

import tq.e_2;

import app.util5.RxUtilsKt;

import ws.c_2;

import yl0.b_2;

/**
 * This manager class periodically sends svod reports using the analytics service. Reports are taken from the Room db and removed from it once
 * sent. When sending fails, an error is logged and the next attempt is scheduled 30 seconds later.
 */
public class SvodReportManager {

    private final e_2<ReportDao> reportDao;
    private final e_2<ReportingApi> analyticsService;
    @NonNull
    private final e_2<String> platformName;
    @NonNull
    private final e_2<Titled> userIdProvider;
    private c_2 disposable;
    // App key from the analytics service, cached so it is requested only once.
    private String token;

    private static final int TOKEN_WINDOW_MINUTES = 5;
    private static final int RETRY_DELAY_SECONDS = 30;

    public SvodReportManager(final e_2<ReportDao> svodReportDao, final e_2<ReportingApi> svodAnalyticsService,
                             @NonNull final e_2<String> platformName, @NonNull final e_2<Titled> userIdProvider) {
        this.reportDao = svodReportDao;
        this.analyticsService = svodAnalyticsService;
        this.platformName = platformName;
        this.userIdProvider = userIdProvider;
    }

    /**
     * Adding 0x100 forces three hex digits, and substring(1) keeps the last two with a leading
     * zero. For example, 0x0A gives 266, then "10a", then "0a"; -1 gives 511, then "1ff", then
     * "ff". The whole result is then upper-cased.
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
        if (appKey != null) {
            final String username = getUserIdProvider().getTitle();
            final long epochSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            // Rounds the time down to the start of its 300-second window, so every call in the
            // same window hashes the same value. For example, 1000 gives 1000 - 100 = 900.
            final long epoch5Mins = epochSeconds - epochSeconds % TimeUnit.MINUTES.toSeconds(TOKEN_WINDOW_MINUTES);
            // The user id, the window start and the app key are concatenated with no separator.
            final String tokenStr = username + epoch5Mins + appKey;
            final MessageDigest hash;
            try {
                hash = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("SHA-256 is not supported.");
            }
            // getBytes uses the platform default charset.
            hash.update(tokenStr.getBytes());
            String sha256 = toHex(hash.digest());
            // The plain user id follows the hex digest, separated by a colon.
            String obfuscatedToken = String.format("%s:%s", sha256, username);
            // NO_WRAP keeps the Base64 output on one line.
            return Base64.encodeToString(obfuscatedToken.getBytes(), Base64.NO_WRAP);
        } else {
            // A null app key throws here, so no token is built without a key.
            throw new IllegalStateException();
        }
    }

    /**
     * Gets the app key used to build the auth token, fetching it from the analytics service on first use.
     *
     * @return The app key as a string.
     */
    @m1_2
    private String getToken() {
        // Once a key is cached, later calls return it without calling getAppKey again.
        return token != null ?
               token :
               (String) getAnalyticsService().getAppKey().s0(g0_2::s)
                  .U(this::setToken)
                  .i();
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
     * Called by start and again by onSendError and onUploadComplete, so each send cycle
     * reschedules the next one.
     */
    private void scheduleSend(boolean isFirst) {
        // The first run starts with no delay; every reschedule waits RETRY_DELAY_SECONDS.
        long delay = isFirst ? 0 : RETRY_DELAY_SECONDS;
        // The previous chain is disposed before a new one is assigned, so repeated reschedules do
        // not leave several chains running.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        disposable = b0_2.d3(delay, RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
                .k2(this::loadReports)
                .g2(SvodReportManager::hasReports)
                .k2(this::sendReports)
                .V1(this::onSendError)
                .i4(this::onUploadComplete)
                .r0(RxUtilsKt.observableIoToMain())
                .E5(SvodReportManager::onSendSuccess,
                   SvodReportManager::onSendFailure);
    }

    private void setToken(final String token) throws Exception {
        this.token = token;
    }

    /**
     * The tick value is not used; each tick rereads every stored report.
     */
    private rs.g0_2 loadReports(final Long tick) throws Exception {
        return getReportDao().getAll().v1();
    }

    /**
     * Returns false for an empty table, so no post is made with no reports.
     */
    private static boolean hasReports(final List<SvodReport> svodReports) throws Exception {
        return !svodReports.isEmpty();
    }

    private rs.g0_2 sendReports(final List<SvodReport> svodReports) throws Exception {
        // The token is rebuilt for each send because it depends on the current five-minute window.
        final g0_2 response = (g0_2) getAnalyticsService()
           .postEvents(buildAuthToken(getToken()), svodReports, platformName.get())
           .i();
        // Runs only after postEvents returns. If that call throws, the rows stay stored for the
        // next attempt. insertAll removes the given reports by id.
        getReportDao().insertAll(svodReports);
        return b0_2.l3(response);
    }

    private void onSendError(final Throwable e) throws Exception {
        scheduleSend(false);
    }

    private void onUploadComplete(final i0_2 event) {
        scheduleSend(false);
    }

    private static void onSendSuccess(final g0_2 response) throws Exception {
        b_2.e("Reports were successfully sent.");
    }

    private static void onSendFailure(final Throwable throwable) throws Exception {
        b_2.j(throwable, "Failed to send svod reports.");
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
        // The marker and start time are stored as decimal strings. The user id is read now, at the
        // moment of recording.
        SvodReport report = new SvodReport(showId, chapterName, String.valueOf(chapterMarker),
                                           String.valueOf(playInitMills),
                                           getUserIdProvider().getTitle());
        // The insert runs inside a completable, and its result is only logged.
        rs.c_2.R(() -> insertReport(report))
           .t(RxUtilsKt.completableIoToMain())
           .a(new st.c_2() {
               @Override
               public void onComplete() {
                   b_2.e(chapterName + " selecting report was added to db.");
               }

               @Override
               public void onError(final Throwable throwable) {
                   b_2.j(throwable, "Failed to add SvodReport to db.");
               }
           });
    }

    public void start() {
        scheduleSend(true);
    }
}
