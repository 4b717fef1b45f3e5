package app.cast

import android.app.PendingIntent

import api.annotations.f1_2
import api.annotations.v_2

/**
 * getContentIntent has a non-null return type and must always yield an intent; getDeleteIntent may
 * return null.
 */
interface NotificationConfigurator {
    @get:v_2
    val smallIconResId: Int

    @get:f1_2
    val actionIconResId: Int

    fun getTitle(): String

    fun getPriority(): Int

    fun getContentIntent(): PendingIntent

    fun getDeleteIntent(): PendingIntent?

    @get:f1_2
    val accentColorResId: Int

    @get:f1_2
    val textColorResId: Int

    @get:v_2
    val largeIconResId: Int

    @get:f1_2
    val badgeIconResId: Int
}
