package app.android.ext

import android.content.SharedPreferences
import d.a_2

/**
 * Runs [action] on an editor of these preferences, then commits or applies the changes.
 */
@a_2("ApplySharedPref")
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
