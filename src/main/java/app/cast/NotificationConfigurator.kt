/*
 * Implementations supply every piece of a notification: icon, color and badge resource ids, a
 * title and priority, a required content intent and a nullable delete intent that may be omitted.
 */
package app.cast

import android.app.PendingIntent

import androidx.annotation.StringRes
import androidx.annotation.DrawableRes

interface NotificationConfigurator {
    @DrawableRes
    fun getSmallIconResId(): Int

    @StringRes
    fun getActionIconResId(): Int

    fun getTitle(): String

    fun getPriority(): Int

    fun getContentIntent(): PendingIntent

    fun getDeleteIntent(): PendingIntent?

    @StringRes
    fun getAccentColorResId(): Int

    @StringRes
    fun getTextColorResId(): Int

    @DrawableRes
    fun getLargeIconResId(): Int

    @StringRes
    fun getBadgeIconResId(): Int
}
