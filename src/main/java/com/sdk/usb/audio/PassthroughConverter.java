/*
 * Inert converter installed before configuration. process ignores its input and returns the output
 * buffer unchanged, draining returns the buffer as is, and every count and the frame size are
 * zero.
 */
package com.sdk.usb.audio;

import java.nio.ByteBuffer;

class PassthroughConverter implements Converter {

    @Override
    public int getPendingCount() {
        return 0;
    }

    @Override
    public ByteBuffer emptyBuffer(ByteBuffer outBuffer) {
        return outBuffer;
    }

    @Override
    public ByteBuffer process(ByteBuffer input, ByteBuffer output) {
        // The input position is not advanced here.
        return output;
    }

    @Override
    public int getFrameSize() {
        return 0;
    }

    @Override
    public int getOutputCount() {
        return 0;
    }

    @Override
    public void flush() {
        // no op
    }
}
