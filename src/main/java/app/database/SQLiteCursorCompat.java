/*
 * Lets a caller make an SQLiteCursor fill its window forward only, by routing the call through a
 * nested class that holds the API-28 method.
 */
package app.database;

import android.database.sqlite.SQLiteCursor;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class SQLiteCursorCompat {
    private SQLiteCursorCompat() {
    }

    public static void setForwardOnly(@NonNull SQLiteCursor cursor, boolean forward) {
        SQLiteCursorCompat.SQLiteCursorApi28Impl.setForwardOnly(cursor, forward);
    }

    @RequiresApi(value = 28)
    static class SQLiteCursorApi28Impl {
        private SQLiteCursorApi28Impl() {
        }

        /**
         * DoNotInline keeps the API-28 call in this method, so it is not merged into the caller.
         */
        @DoNotInline
        static void setForwardOnly(SQLiteCursor cursor, boolean forward) {
            cursor.setFillWindowForwardOnly(forward);
        }
    }
}
