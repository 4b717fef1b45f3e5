/*
 * Names the users table and its four columns, from which SqlScripts builds CREATE_USERS_TABLE.
 */
package app.database2

import android.provider.BaseColumns

object UserColumns : BaseColumns {
    const val TABLE_NAME = "users"
    const val ID_COLUMN = "_id"
    const val LOGIN = "login"
    const val PASSWORD_HASH = "password_hash"
    const val LAST_LOGIN_TIME = "last_login_time"
}
