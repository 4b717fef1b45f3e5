/*
 * Declares a PreferenceRoom entity for rate-app prompt state: an accumulated weight counter, a
 * rated flag, the dates the app was used and a last-shown timestamp. Generated SharedPreferences
 * accessors read and write these fields.
 */
package net.bravatec.rate_app.data.entity

import com.skydoves.preferenceroom.KeyName
import com.skydoves.preferenceroom.PreferenceEntity
import com.skydoves.preferenceroom.TypeConverter

import app.welvolin.DateListJsonConverter

import java.util.Date

import org.jetbrains.annotations.Nullable


@PreferenceEntity("RateApp")
class RateApp {

    @KeyName("accumulatedWeight")
    @JvmField
    var accumulatedWeight = 0

    @KeyName("hasAlreadyRated")
    @JvmField
    var hasAlreadyRated = false

    /**
     * DateListJsonConverter turns the date list into a storable value and back; null means none
     * stored.
     */
    @TypeConverter(DateListJsonConverter::class)
    @Nullable
    @KeyName("usedDates")
    @JvmField
    var usedDates: List<Date>? = null

    /**
     * -1 is the default when no timestamp has been stored.
     */
    @KeyName("lastShownTimestamp")
    @JvmField
    val lastShownTimestamp = -1L

}
