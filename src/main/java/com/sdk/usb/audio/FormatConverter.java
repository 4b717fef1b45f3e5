/*
 * Converts samples without a native session. process delegates to SampleConverter.convert, and the
 * value stored as outputSize is returned as both the frame size and the output count. Nothing is
 * held back between calls, so draining just empties the output buffer and flush has nothing to
 * reset.
 */
package com.sdk.usb.audio;

import java.nio.ByteBuffer;

class FormatConverter implements Converter {
    private final SampleConverter sampleConverter;
    private final int channelCount;
    private final int encoding;
    private final int outputSize;

    FormatConverter(int channelCount, int encoding, int outputSize) {

        this.channelCount = channelCount;
        this.encoding = encoding;
        this.sampleConverter = new SampleConverter();
        this.outputSize = outputSize;
    }

    @Override
    public int getPendingCount() {
        return 0;
    }

    @Override
    public ByteBuffer emptyBuffer(ByteBuffer outBuffer) {
        // Limit and position 0 leave no readable bytes, so a drain yields empty output.
        outBuffer.limit(0);
        outBuffer.position(0);
        return outBuffer;
    }

    @Override
    public ByteBuffer process(ByteBuffer input, ByteBuffer output) {
        // convert branches on its fourth argument, which here is the encoding field: 4 converts to
        // float, 2 copies bytes, and any other value leaves the output as is while still marking
        // the input consumed.
        return sampleConverter.convert(input, output, channelCount, encoding);
    }

    @Override
    public int getFrameSize() {
        return outputSize;
    }

    @Override
    public int getOutputCount() {
        return outputSize;
    }

    @Override
    public void flush() {
        // no op
    }
}
