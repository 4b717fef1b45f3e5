/*
 * Wraps a block in an SQLite transaction, exclusive by default.
 */
package app.database

import android.database.sqlite.SQLiteDatabase

inline fun <T> SQLiteDatabase.transaction(
    exclusive: Boolean = true,
    body: (SQLiteDatabase) -> T
): T {
    if (exclusive) beginTransaction()
    else beginTransactionNonExclusive()
    return try {
        // A throw skips this mark, so endTransaction rolls back.
        body(this).also { setTransactionSuccessful() }
    } finally {
        endTransaction()
    }
}
