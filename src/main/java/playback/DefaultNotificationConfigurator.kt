/*
 * Supplies the media notification's intents and resource ids, and picks where a tap or dismissal
 * leads from what the player currently holds. A tap always opens SplashActivity. A dismissal opens
 * the video player for video timelines and MainActivity otherwise. For video, the current
 * timeline's content type, origin, source, path and container id are packed into a
 * VideoPlayerConfig and passed as intent extras. Every PendingIntent is built by
 * createPendingIntent with the same request code.
 */
package playback

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.cast.NotificationConfigurator
import app.playback.ui.Player
import app.playback3.getContainerId
import app.playback3.getPathData
import app.playback3.getPlaybackSourceData
import app.playback3.isNugsTv
import app.playback3.isVideo
import app.playback3.isWebcast
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import net.bravatec.video.VideoPlayerActivity
import video.player.ViewLocation
import video.player2.VideoContentType
import video.player2.VideoPlayerConfig
import video.util.putVideoConfig

class DefaultNotificationConfigurator(
    private val context: Context,
    private val player: Player
) : NotificationConfigurator {

    override fun getContentIntent(): PendingIntent {
        return createPendingIntent(SplashActivity::class.java)
    }

    @DrawableRes
    override fun getSmallIconResId(): Int = R.drawable.ic_lcs_login

    @StringRes
    override fun getActionIconResId(): Int = R.string.notification_trampoline_text

    override fun getTitle(): String = CHANNEL_ID

    override fun getPriority(): Int = NOTIFICATION_ID

    override fun getDeleteIntent(): PendingIntent? {
        // This is evaluated on each call, so the target follows whatever timeline the player holds
        // at that moment.
        return if (player.getCurrentTimeline().isVideo()) {
            createVideoPendingIntent()
        } else {
            createPendingIntent(MainActivity::class.java)
        }
    }

    @StringRes
    override fun getAccentColorResId(): Int = R.string.notification_channel_description

    @DrawableRes
    override fun getLargeIconResId(): Int = R.drawable.media_control_shape_lock_skip_next_notification

    @StringRes
    override fun getBadgeIconResId(): Int = R.string.notification_channel

    @StringRes
    override fun getTextColorResId(): Int = R.string.app_name

    /**
     * Intents for one activity class differ here only by extras, and PendingIntent matching
     * ignores extras. With the shared REQUEST_CODE and FLAG_UPDATE_CURRENT, a new video intent
     * therefore rewrites the extras of one handed out earlier. FLAG_IMMUTABLE stops receivers from
     * filling in the intent.
     */
    private fun createPendingIntent(activity: Class<out Activity>, bundle: Bundle = Bundle.EMPTY): PendingIntent {
        val intent = Intent(context, activity).putExtras(bundle)

        return PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createVideoPendingIntent(): PendingIntent {
        val timeline = player.getCurrentTimeline()

        // The TV channel is checked before Webcast, so a timeline matching both is treated as the TV channel.
        // Anything matching neither falls back to Video.
        val type = when {
            timeline.isNugsTv() -> VideoContentType.Empty
            timeline.isWebcast() -> VideoContentType.Webcast
            else -> VideoContentType.Video
        }
        // The origin is null when the timeline has no extras or no "videoOrigin" entry.
        val videoConfig = VideoPlayerConfig(
            videoContentType = type,
            videoOrigin = timeline.extras?.getParcelable<ViewLocation>("videoOrigin"),
            playbackSource = timeline.getPlaybackSourceData(),
            pathData = timeline.getPathData(),
            containerId = timeline.getContainerId()
        )

        // The config reaches VideoPlayerActivity only through this bundle, which putExtras copies
        // into the intent.
        val bundle = Bundle().putVideoConfig(videoConfig)

        return createPendingIntent(VideoPlayerActivity::class.java, bundle)
    }

    companion object {
        private const val NOTIFICATION_ID = 376
        private const val CHANNEL_ID = "net.bravatec.playback.MUSIC_CHANNEL_ID"
        private const val REQUEST_CODE = 800
    }
}
