package net.bravatec.analytics.svod

import g7.l_2
import g7.w1_2
import reporting.ReportDao
import reporting.SvodReport

/**
 * Room-style entity list; every entity this database stores must be listed here alongside the
 * version.
 */
@l_2(entities = [SvodReport::class], version = 1)
abstract class AnalyticsDatabase: w1_2() {

    /**
     * Sole DAO, over SvodReport rows.
     */
    abstract fun analyticsDao(): ReportDao
}
