package app.cast

import android.app.PendingIntent

import androidx.annotation.StringRes
import androidx.annotation.DrawableRes

/**
 * getContentIntent has a non-null return type and must always yield an intent; getDeleteIntent may
 * return null.
 */
interface NotificationConfigurator {
    @get:DrawableRes
    val smallIconResId: Int

    @get:StringRes
    val actionIconResId: Int

    fun getTitle(): String

    fun getPriority(): Int

    fun getContentIntent(): PendingIntent

    fun getDeleteIntent(): PendingIntent?

    @get:StringRes
    val accentColorResId: Int

    @get:StringRes
    val textColorResId: Int

    @get:DrawableRes
    val largeIconResId: Int

    @get:StringRes
    val badgeIconResId: Int
}
