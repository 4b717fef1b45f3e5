/*
 * Defines mount and unmount callbacks for an SD card, and both do nothing by default.
 */
package app.alviria

interface SdCardStateListener {

    fun onSdCardMounted() {}

    fun onSdCardUnmounted() {}
}
