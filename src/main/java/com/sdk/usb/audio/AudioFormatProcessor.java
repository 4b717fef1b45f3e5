/*
 * Adapts a pluggable Converter to the ExoPlayer AudioProcessor contract. configure checks the
 * input format and, when sample rate, channel count or encoding change, swaps in a converter
 * chosen by sample rate and constructor mode. queueInput passes each input buffer and the reused
 * output buffer to that converter and keeps whatever buffer it returns as the current output. It
 * then reports pending and output counts to the stats listener only when they change.
 * queueEndOfStream lets the converter drain into the output, flush clears buffers and converter
 * state, and reset also forgets the format, so the next configure always builds a fresh converter.
 */
package com.sdk.usb.audio;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;

import sdk.AudioStatsListener;

public final class AudioFormatProcessor implements AudioProcessor {

    /**
     * -1 until a configure call succeeds; it then holds the converter's getFrameSize value.
     */
    private int outputSampleRate = -1;

    /**
     * The -1 and 0 starting values differ from every accepted format, so the first configure
     * always counts as new parameters.
     */
    private int inputSampleRate = -1;
    private int inputChannels = -1;
    private int inputEncoding = 0;

    // Buffer for output audio
    private ByteBuffer outputBuffer = EMPTY_BUFFER;
    private boolean inputEnded = false;
    private boolean active = false;
    /**
     * Last values sent to the listener, kept so unchanged stats don't trigger repeated callbacks.
     */
    private int lastLatency = 0;
    private int lastOutputSize = 0;

    private Converter converter;
    private final AudioStatsListener listener;
    private final int outputChannels;
    /**
     * Set only by the listener-only constructor; it picks LegacyConverter instead of
     * NativeConverter for 44100 and 48000 Hz input.
     */
    private boolean legacyMode = false;

    public AudioFormatProcessor(int outputChannels) {
        // Default listener that ignores every stats update.
        this(outputChannels, new AudioStatsListener() {
            @Override
            public void onStatsChanged(int pendingCount, int outputCount) {
                // no-op
            }
        });
    }

    public AudioFormatProcessor(int outputChannels, AudioStatsListener listener) {
        this.outputChannels = outputChannels;
        this.listener = listener;

        // Until configure replaces it, the passthrough converter returns the output unchanged, so
        // queued input yields no new data.
        converter = new PassthroughConverter();
    }

    public AudioFormatProcessor(AudioStatsListener listener) {
        this(2, listener);
        // Set after delegating, so this constructor always gives 2 output channels together with
        // the legacy path.
        this.legacyMode =true;
    }

    /**
     * Input at 44100 or 48000 Hz gets a converter backed by a native session; any other rate gets
     * FormatConverter, which does no native work.
     */
    private Converter createConverter(boolean isNativeSampleRate, int encoding) {
        // switch optimized native session depending on the sample rate
        if (isNativeSampleRate) {

            if (!legacyMode) {
                return new NativeConverter(outputChannels, inputEncoding, encoding, inputChannels);
            } else {
                return new LegacyConverter(outputChannels, inputEncoding, encoding, inputChannels);
            }
        }
        return new FormatConverter(inputEncoding, outputChannels, encoding);

    }

    private int getLatency() {
        return converter.getPendingCount();
    }

    private int getOutputSize() {
        return converter.getOutputCount();
    }

    /**
     * Example: if pending stays 0 and the output count goes from 0 to 512, both are cached and
     * onStatsChanged(0, 512) fires once; a second identical reading fires nothing.
     */
    private void updateListener() {
        if (lastOutputSize == getOutputSize() && lastLatency == getLatency()) {
            return;
        }
        lastOutputSize = getOutputSize();
        lastLatency = getLatency();
        listener.onStatsChanged(lastLatency, lastOutputSize);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public ByteBuffer getOutput() {
        return outputBuffer;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // The converter may return a newly allocated buffer, so the field must be reassigned for
        // getOutput to see it.
        outputBuffer = converter.process(inputBuffer, outputBuffer);
        updateListener();
    }

    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        boolean synchronizedParams;
        boolean isNativeSampleRate = inputAudioFormat.sampleRate == 44100 || inputAudioFormat.sampleRate == 48000;

        // only 16-bit (2) and 24-bit (0x20000000) PCM input is accepted
        boolean constantBitRate = inputAudioFormat.encoding == 2 || inputAudioFormat.encoding == 0x20000000;

        // Only stereo input in one of the two encodings passes; mono 16-bit at 48000 Hz, for
        // example, throws UnhandledAudioFormatException.
        synchronizedParams = inputAudioFormat.channelCount == 2;
        if (!constantBitRate || !synchronizedParams) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }

        // Calling configure again with the same format keeps the current converter and its native
        // state, and returns the earlier outputSampleRate.
        boolean hasNewInputParameters = inputSampleRate != inputAudioFormat.sampleRate
                || inputChannels != inputAudioFormat.channelCount
                || inputEncoding != inputAudioFormat.encoding;

        boolean requiresConfigurationUpdate = hasNewInputParameters;
        if (requiresConfigurationUpdate) {

            inputChannels = inputAudioFormat.channelCount;
            inputEncoding = inputAudioFormat.encoding;
            inputSampleRate = inputAudioFormat.sampleRate;
            // createConverter receives the newly stored input sample rate as its second argument.
            converter = createConverter(isNativeSampleRate, inputSampleRate);
            outputSampleRate = converter.getFrameSize();
            // Becomes true only after a successful reconfiguration; reset turns it off again.
            active = true;
        }

        // The first field carries outputSampleRate, taken from converter.getFrameSize(). The
        // channel count is the input's (always 2 here), and the third field is outputChannels.
        return new AudioFormat(outputSampleRate, inputChannels, outputChannels);
    }

    @Override
    public void queueEndOfStream() {
        // isEnded reports true right after draining, whether or not the drained output has been
        // read.
        outputBuffer = converter.emptyBuffer(outputBuffer);
        inputEnded = true;
    }

    @Override
    public void flush() {
        outputBuffer = EMPTY_BUFFER;
        // NativeConverter re-configures its session here; the other converters do nothing.
        converter.flush();
        inputEnded = false;
    }

    @Override
    public boolean isEnded() {
        return inputEnded;
    }

    @Override
    public void reset() {
        // Flushing first drops the converter's buffered state. The converter object itself stays
        // until the next configure replaces it, which the reset sentinels guarantee.
        flush();
        outputSampleRate = -1;
        inputChannels = -1;
        inputSampleRate = -1;
        inputEncoding = 0;
        outputBuffer = EMPTY_BUFFER;
        active = false;
    }
}
