/*
 * Runs audio through a native session. process widens input samples to 32-bit little-endian,
 * passes them to the session, and copies the bytes the session reports as readable into the
 * output. It then narrows them to the encoding held in outputEncoding. Draining fills a buffer of
 * the session's reported size, narrows it the same way and re-configures the session; flush
 * re-configures it without reading output.
 */
package com.sdk.usb.audio;

import android.media.AudioFormat;

import java.nio.ByteBuffer;

class NativeConverter implements Converter {

    private final int outputEncoding;
    private final int inputEncoding;
    private final SampleConverter sampleConverter;
    private final NativeSession nativeSession;
    private final int channelCount;
    private final int sampleRate;

    NativeConverter(int channelCount, int inputEncoding, int sampleRate, int outputEncoding) {

        // Fields take constructor parameters in a different order than their names suggest:
        // outputEncoding gets the first argument, channelCount the third and sampleRate the
        // fourth.
        this.outputEncoding = channelCount;
        this.inputEncoding = inputEncoding;
        this.sampleConverter = new SampleConverter();
        this.nativeSession = new NativeSession();
        this.channelCount = sampleRate;
        this.sampleRate = outputEncoding;

        nativeSession.getBufferSize();
        // Passes the third and fourth arguments directly; later configure calls pass the same
        // values through the channelCount and sampleRate fields.
        nativeSession.configure(sampleRate, outputEncoding, sampleConverter.getBitDepth(inputEncoding));
    }

    private ByteBuffer convertFormat(ByteBuffer inBuffer, ByteBuffer outBuffer, int encoding) {

        // Float output treats the input as 32-bit words (0x30000000 maps to 4 bytes per sample).
        // The 16-bit and 0x20000000 targets keep the top two or three bytes of each word, and any
        // other encoding returns outBuffer unchanged.
        if (encoding == AudioFormat.ENCODING_PCM_FLOAT) {
            // convert 32-bit integer samples to 32-bit float
            outBuffer = sampleConverter.convertToFloat(inBuffer, 0x30000000, outBuffer);
        } else if (encoding == AudioFormat.ENCODING_PCM_16BIT) {
            outBuffer = sampleConverter.downscaleTo16Bit(inBuffer, outBuffer);
        } else if (encoding == 0x20000000) {
            outBuffer = sampleConverter.downscaleTo24Bit(inBuffer, outBuffer);
        }
        return outBuffer;
    }

    private ByteBuffer processSamples(ByteBuffer input, ByteBuffer output) {

        // Bytes of widened input still unread.
        int btsRemaining = input.limit() - input.position();
        int btsReadable = 0;

        if (btsRemaining != 0) {
            // consume returns how many bytes the session has ready, and fill copies them into an
            // output buffer of at least that size. For empty input neither call runs and the
            // output is exposed with limit 0.
            btsReadable = nativeSession.consume(input, btsRemaining);
            output = sampleConverter.ensureCapacity(btsReadable, output);
            nativeSession.fill(output);
        }

        // expose only the bytes produced by the native session
        output.position(0);
        output.limit(btsReadable);
        return output;
    }

    @Override
    public int getPendingCount() {
        return nativeSession.getPendingCount();
    }

    @Override
    public ByteBuffer emptyBuffer(ByteBuffer outBuffer) {
        // Exposes exactly streamBufferSize bytes, regardless of what fill returns.
        int streamBufferSize = nativeSession.getBufferSize();
        outBuffer = sampleConverter.ensureCapacity(streamBufferSize, outBuffer);

        nativeSession.fill(outBuffer);
        outBuffer.position(0);
        outBuffer.limit(streamBufferSize);
        ByteBuffer converted = convertFormat(outBuffer, outBuffer, this.outputEncoding);
        // Draining is followed by re-configuring with the stored values.
        nativeSession.configure(
                channelCount,
                sampleRate,
                sampleConverter.getBitDepth(inputEncoding));

        return converted;
    }

    @Override
    public ByteBuffer process(ByteBuffer input, ByteBuffer output) {
        // The widened samples may share a buffer object with output; processSamples hands them to
        // the session before it clears and refills that buffer.
        input = sampleConverter.expandTo32Bit(input, output, inputEncoding);

        output = processSamples(input, output);

        output = convertFormat(output, output, outputEncoding);
        return output;
    }

    @Override
    public int getFrameSize() {
        // Twice the third constructor argument, so 44100 gives 88200.
        return channelCount * 2;
    }

    @Override
    public int getOutputCount() {
        return nativeSession.getOutputCount();
    }

    @Override
    public void flush() {
        // re-initialise the native session
        nativeSession.getBufferSize();
        nativeSession.configure(
                channelCount,
                sampleRate,
                sampleConverter.getBitDepth(inputEncoding));
    }
}
