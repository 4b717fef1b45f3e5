/*
 * Builds download notifications through one reused g0_2.n_2 builder. The public methods pick a
 * title string and progress values, then all go through buildNotification, which writes every
 * field it uses and builds. buildNotificationForDownloads sums up a list of downloads by state: it
 * averages the known percentages and picks a title from the states present and the reason bits.
 * All calls share the same builder state, so calls that overlap would mix their fields.
 */
package briredex;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.exoplayer2.offline.b_2;

import notification.compat.g0_2;

import java.util.List;

import com.google.android.exoplayer2.util.Util;

import androidx.annotation.StringRes;
import androidx.annotation.Nullable;
import androidx.annotation.DoNotInline;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

@Deprecated
public final class DownloadNotificationBuilder {

    @StringRes
    private static final int DEFAULT_NOTIFICATION_FLAGS = 0;
    /**
     * This builder is shared by every build call. buildNotification sets each of its fields again
     * on each call, so no earlier notification's values carry over.
     */
    private final g0_2.n_2 builder;

    @RequiresApi(31)
    private static final class NotificationApi31Helper {
        @android.annotation.SuppressLint("WrongConstant")
        @DoNotInline
        public static void applyForegroundBehavior(g0_2.n_2 notificationBuilder) {
            notificationBuilder.W(1);
        }
    }

    public DownloadNotificationBuilder(Context context, String channelId) {
        // The application context is used, so the builder does not keep hold of the caller's
        // context.
        this.builder = new g0_2.n_2(context.getApplicationContext(), channelId);
    }

    private Notification buildNotification(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent pendingIntent, @Nullable String message, @StringRes int titleStringId, int maxProgress, int currentProgress, boolean indeterminate, boolean ongoing, boolean showWhen) {
        this.builder.t0(smallIcon);
        // A titleStringId of 0 means the notification has no title.
        this.builder.O(titleStringId == 0 ? null : context.getResources().getString(titleStringId));
        this.builder.M(pendingIntent);
        // A null message clears the style set by an earlier call.
        this.builder.z0(message != null ? new g0_2.l_2().A(message) : null);
        this.builder.l0(maxProgress, currentProgress, indeterminate);
        this.builder.i0(ongoing);
        this.builder.r0(showWhen);
        // This runs only when Util.a is at least 31, the level the helper is annotated with.
        if (Util.a >= 31) {
            NotificationApi31Helper.applyForegroundBehavior(this.builder);
        }
        return this.builder.h();
    }

    private Notification buildNotificationWithDefaults(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent pendingIntent, @Nullable String message, @StringRes int titleStringId) {
        // The defaults are a progress maximum of 0 (no bar), not ongoing, and showWhen enabled.
        return buildNotification(context, smallIcon, pendingIntent, message, titleStringId, 0, 0, false, false, true);
    }

    public Notification buildDownloadingNotification(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent pendingIntent, @Nullable String message) {
        return buildNotificationWithDefaults(context, smallIcon, pendingIntent, message, fc.b_2.h_2.d);
    }

    /**
     * The reason bits are read only when nothing is in states 2 or 7 and something is queued. The
     * result is always ongoing, with showWhen off.
     */
    public Notification buildNotificationForDownloads(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent pendingIntent, @Nullable String message, List<b_2> list, int reason) {
        float totalPercentage = 0.0f;
        boolean haveDownloadingTasks = false;
        boolean haveQueuedTasks = false;
        boolean haveDownloadedBytes = false;
        boolean haveRemovingTasks = false;
        int downloadingCount = 0;
        boolean allPercentagesUnknown = true;
        for (int index = 0; index < list.size(); index++) {
            b_2 download = list.get(index);
            int state = download.b;
            // State 0 counts as queued; states 2 and 7 count as downloading; state 5 counts as
            // removing. Every other state is skipped.
            if (state != 0) {
                if (state != 2) {
                    if (state == 5) {
                        haveRemovingTasks = true;
                        continue;
                    }
                    if (state != 7) {
                        continue;
                    }
                }
                float percentage = download.b();
                // A percentage of -1 is left out of the sum, but the download still counts in
                // downloadingCount. For example, 40, 60 and -1 give 100 / 3, which is 33.
                if (percentage != -1.0f) {
                    totalPercentage += percentage;
                    allPercentagesUnknown = false;
                }
                haveDownloadedBytes |= download.a() > 0L;
                downloadingCount++;
                haveDownloadingTasks = true;
            } else {
                haveQueuedTasks = true;
            }
        }
        int titleStringId;
        boolean showProgress;
        if (haveDownloadingTasks) {
            titleStringId = fc.b_2.h_2.c;
            showProgress = true;
        } else if (haveQueuedTasks && reason != 0) {
            titleStringId = (reason & 2) != 0 ? fc.b_2.h_2.h : (reason & 1) != 0 ? fc.b_2.h_2.g : fc.b_2.h_2.f;
            showProgress = false;
        } else {
            // This branch is reached with no downloading tasks, and either nothing queued or a
            // reason of 0. Removal gets its own title; otherwise there is no title.
            if (haveRemovingTasks) {
                titleStringId = fc.b_2.h_2.i;
            } else {
                titleStringId = 0;
            }
            showProgress = true;
        }
        int currentProgress;
        boolean indeterminate;
        int maxProgress;
        if (showProgress) {
            if (haveDownloadingTasks) {
                // downloadingCount is at least 1 here, because haveDownloadingTasks is set only
                // together with the increment.
                currentProgress = (int) (totalPercentage / downloadingCount);
                // The bar is indeterminate only when no percentage is known but some bytes have
                // arrived. With no percentages and no bytes it shows a fixed 0.
                indeterminate = allPercentagesUnknown && haveDownloadedBytes;
            } else {
                currentProgress = 0;
                indeterminate = true;
            }
            maxProgress = 100;
        } else {
            maxProgress = 0;
            currentProgress = 0;
            indeterminate = false;
        }
        return buildNotification(context, smallIcon, pendingIntent, message, titleStringId, maxProgress, currentProgress, indeterminate, true, false);
    }

    @Deprecated
    public Notification buildProgressNotification(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent pendingIntent, @Nullable String message, List<b_2> list) {
        // A reason of 0 means queued tasks never pick one of the reason titles.
        return buildNotificationForDownloads(context, smallIcon, pendingIntent, message, list, 0);
    }

    public Notification buildStoppedNotification(Context context, @DrawableRes int smallIcon, @Nullable PendingIntent pendingIntent, @Nullable String message) {
        return buildNotificationWithDefaults(context, smallIcon, pendingIntent, message, fc.b_2.h_2.a);
    }
}
