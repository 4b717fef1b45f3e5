/*
 * Room database holding a single entity table, SvodReport, and exposing ReportDao for it.
 */
package net.bravatec.analytics.svod

import androidx.room.Database
import androidx.room.RoomDatabase
import reporting.ReportDao
import reporting.SvodReport

@Database(entities = [SvodReport::class], version = 1)
abstract class AnalyticsDatabase: RoomDatabase() {

    abstract fun analyticsDao(): ReportDao
}
