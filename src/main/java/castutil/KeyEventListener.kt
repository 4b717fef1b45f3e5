/*
 * Callback that receives a key code and a nullable KeyEvent, returning whether it was consumed.
 */
package castutil

import android.view.KeyEvent

fun interface KeyEventListener {
    fun onKeyEvent(keyCode: Int, keyEvent: KeyEvent?): Boolean
}
