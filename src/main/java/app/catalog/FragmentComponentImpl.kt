package app.catalog

import java.util.Date

/**
 * A record's title and event date, as RecordDetails exposes them.
 */
interface FragmentComponentImpl {
    val containerTitle: String

    val eventDate: Date?
}
