package app.android.ext

import android.content.SharedPreferences
import android.annotation.SuppressLint

/**
 * Runs [action] on an editor of these preferences, then commits or applies the changes.
 */
@SuppressLint("ApplySharedPref")
inline fun SharedPreferences.edit(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    action(editor)
    // commit writes synchronously and its result is ignored; apply writes in the background.
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}
