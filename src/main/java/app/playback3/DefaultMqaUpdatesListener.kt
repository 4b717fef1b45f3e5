/*
 * Records each incoming MQA info update as lastUpdate on the calling thread, then re-posts it to
 * the main looper, where every listener registered at that moment receives it in registration
 * order.
 */
package app.playback3

import android.os.Handler
import android.os.Looper
import player.mqa.MqaInfo
import player.mqa.MqaInfoListener
import java.util.concurrent.CopyOnWriteArrayList

class DefaultMqaUpdatesListener : MqaInfoListener {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A copy-on-write list lets listeners be added or removed while a main-thread notification is
     * iterating.
     */
    private val listeners = CopyOnWriteArrayList<MqaInfoListener>()

    var lastUpdate: MqaInfo? = null
        private set

    fun addListener(listener: MqaInfoListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: MqaInfoListener) {
        listeners.remove(listener)
    }

    override fun onInfo(info: MqaInfo) {
        lastUpdate = info
        // Delivery is deferred, so by the time listeners run, lastUpdate may already hold a newer
        // value.
        mainHandler.post { notifyListeners(info) }
    }

    private fun notifyListeners(info: MqaInfo) {
        listeners.forEach { it.onInfo(info) }
    }
}
