/*
 * Sends each input block to a native session as 32-bit little-endian samples, then builds the
 * output separately by running SampleConverter.convert on the original input. The constructor
 * queries the buffer size, resets the session and configures it once. process widens the input and
 * hands it to the session, restores the input's position and limit, then converts that same input
 * into the output. Pending and output counts come from the session; draining and flush leave it
 * untouched.
 */
package com.sdk.usb.audio;

import java.nio.ByteBuffer;

class LegacyConverter implements Converter {

    private final int channelCount;
    private final int encoding;
    private final SampleConverter sampleConverter;
    private final NativeSession nativeSession;
    private final int frameSize;

    LegacyConverter(int channelCount, int encoding, int frameSize, int format) {

        this.channelCount = channelCount;
        this.encoding = encoding;
        this.sampleConverter = new SampleConverter();
        this.nativeSession = new NativeSession();
        this.frameSize = frameSize;

        nativeSession.getBufferSize();
        nativeSession.reset();
        // The bit depth comes from the input encoding; for example, 16-bit PCM (encoding 2)
        // configures the session with 16.
        nativeSession.configure(frameSize, format, sampleConverter.getBitDepth(encoding));
    }

    private ByteBuffer convertAndProcess(ByteBuffer input, ByteBuffer outBuffer) {

        int btsMax = input.limit();
        int btsOff = input.position();

        // expandTo32Bit moves the input position to its limit, which is why the offsets saved
        // above are restored below.
        outBuffer = sampleConverter.expandTo32Bit(input, outBuffer, encoding);
        int btsElement = outBuffer.limit() - outBuffer.position();

        // Skips the native call when widening produced no bytes, such as for empty input.
        if (btsElement != 0) {
            nativeSession.consume(outBuffer, btsElement);
        }

        // restore the input position and limit
        input.position(btsOff);
        input.limit(btsMax);
        return outBuffer;
    }

    @Override
    public int getPendingCount() {
        return nativeSession.getPendingCount();
    }

    @Override
    public ByteBuffer emptyBuffer(ByteBuffer outBuffer) {
        outBuffer.limit(0);
        outBuffer.position(0);
        return outBuffer;
    }

    @Override
    public ByteBuffer process(ByteBuffer input, ByteBuffer output) {
        output = convertAndProcess(input, output);
        // The widened buffer is reused as convert's output storage, and ensureCapacity clears it.
        // This happens only after the session has consumed the widened data. With 2 channels, the
        // result is a plain copy of the input bytes.
        output = sampleConverter.convert(input, output, encoding, channelCount);
        return output;
    }

    @Override
    public int getFrameSize() {
        return frameSize;
    }

    @Override
    public int getOutputCount() {
        return nativeSession.getOutputCount();
    }

    @Override
    public void flush() {
        // no op
    }
}
