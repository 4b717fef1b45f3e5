/*
 * Passes SD card mount events on to registered listeners. It implements the listener interface
 * itself, so events can be handed to it directly. Listeners are held through weak references, so
 * registering one does not keep it alive. Cleared references are skipped during dispatch but stay
 * in the list. The copy-on-write list lets dispatch walk a snapshot while listeners are added or
 * removed.
 */
package app.alviria

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class SdCardStateListenerManager : SdCardStateListener {

    private val listeners = CopyOnWriteArrayList<WeakReference<SdCardStateListener>>()

    override fun onSdCardMounted() {
        listeners.forEach {
            val listener = it.get() ?: return@forEach
            listener.onSdCardMounted()
        }
    }

    override fun onSdCardUnmounted() {
        listeners.forEach {
            val listener = it.get() ?: return@forEach
            listener.onSdCardUnmounted()
        }
    }

    fun addListener(sdCardStateListener: SdCardStateListener) {
        // The duplicate check compares live referents with equals, so registering the same
        // listener twice keeps a single entry.
        val exists = listeners.find {
            it.get() == sdCardStateListener
        }
        if (exists == null) {
            listeners.add(WeakReference(sdCardStateListener))
        }
    }

    fun removeListener(sdCardStateListener: SdCardStateListener) {
        // Removes every entry whose referent equals the listener. Entries that were already
        // cleared are not pruned here.
        listeners.removeAll(
            listeners
                .filter {
                    it.get() == sdCardStateListener
                }
                .toSet()
        )
    }
}
