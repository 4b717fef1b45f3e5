/*
 * Routes every AudioProcessor call to one of two wrapped processors, chosen in configure from the
 * input encoding. The choice is kept in activeProcessor, so configure must run before input of a
 * new format is queued. All later calls, including flush and reset, reach only the processor
 * chosen last.
 */
package app.audio

import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat
import java.nio.ByteBuffer

class FormatSwitchingAudioProcessor(
    private val sonyCompatibleAudioProcessor: AudioProcessor,
    private val defaultAudioProcessor: AudioProcessor
) : AudioProcessor {

    /**
     * Before the first configure, every call goes to the default processor.
     */
    private var activeProcessor: AudioProcessor = defaultAudioProcessor

    override fun isActive(): Boolean {
        return activeProcessor.isActive
    }

    override fun getOutput(): ByteBuffer {
        return activeProcessor.output
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        activeProcessor.queueInput(inputBuffer)
    }

    @Throws(AudioProcessor.UnhandledAudioFormatException::class)
    override fun configure(inputAudioFormat: AudioFormat): AudioFormat {
        activeProcessor = when (inputAudioFormat.encoding) {
            SONY_COMPATIBLE_ENCODING -> sonyCompatibleAudioProcessor
            else -> defaultAudioProcessor
        }
        // If the chosen processor throws, activeProcessor has already been switched to it.
        return activeProcessor.configure(inputAudioFormat)
    }

    override fun queueEndOfStream() {
        activeProcessor.queueEndOfStream()
    }

    override fun flush() {
        activeProcessor.flush()
    }

    override fun isEnded(): Boolean {
        return activeProcessor.isEnded
    }

    override fun reset() {
        activeProcessor.reset()
    }

    companion object {
        /**
         * Encoding value that selects the Sony-compatible processor; any other encoding selects
         * the default one.
         */
        private const val SONY_COMPATIBLE_ENCODING = 13
    }
}
