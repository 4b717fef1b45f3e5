package net.bravatec.rate_app.data.entity

import com.skydoves.preferenceroom.KeyName
import com.skydoves.preferenceroom.PreferenceEntity
import com.skydoves.preferenceroom.TypeConverter

import fh0.DateListConverter

import java.util.Date

import org.jetbrains.annotations.Nullable

import yu.Persisted

@PreferenceEntity("RateApp")
class RateApp {

    @KeyName("accumulatedWeight")
    @Persisted
    @JvmField
    var accumulatedWeight = 0

    @KeyName("hasAlreadyRated")
    @JvmField
    @Persisted
    var hasAlreadyRated = false

    /**
     * DateListConverter turns the date list into a storable value and back; null means none
     * stored.
     */
    @TypeConverter(DateListConverter::class)
    @Nullable
    @KeyName("usedDates")
    @Persisted
    @JvmField
    var usedDates: List<Date>? = null

    /**
     * -1 is read when no timestamp has been stored.
     */
    @KeyName("lastShownTimestamp")
    @Persisted
    @JvmField
    val lastShownTimestamp = -1L

}
