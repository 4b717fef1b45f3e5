/*
 * Contract for the conversion strategies AudioFormatProcessor swaps between: process, drain, flush
 * and the count queries.
 */
package com.sdk.usb.audio;

import java.nio.ByteBuffer;

interface Converter {

    int getPendingCount();

    ByteBuffer emptyBuffer(ByteBuffer buffer);

    ByteBuffer process(ByteBuffer buffer, ByteBuffer outputBuffer);

    int getFrameSize();

    int getOutputCount();

    void flush();

}
