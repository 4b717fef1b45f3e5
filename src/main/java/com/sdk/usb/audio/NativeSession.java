/*
 * Wraps one native entry point. Each operation packs a little-endian argument block into a direct
 * ByteBuffer and calls NativeCodec.a with an optional data buffer, returning its int result. The
 * constructor first loads a seven-byte command table by sending -1 along with a seven-byte buffer.
 * Every later operation takes its opcode from that table by index, so loadTable must complete
 * before any other call.
 */
package com.sdk.usb.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class NativeSession {

    private NativeCodec nativeCodec;
    private byte[] commandTable;

    NativeSession() {
        nativeCodec = new NativeCodec();
        // Must run before any other method, since each encoder reads commandTable.
        loadTable();
    }

    int getBufferSize() {
        // Each wrapper differs only in which table entry it sends and whether it passes a data
        // buffer.
        return invoke(null, encodeCommand(commandTable[4]));
    }

    int consume(ByteBuffer input, int size) {
        return invoke(input, encodeParams(size));
    }

    void reset() {
        invoke(null, encodeCommand(commandTable[6]));
    }

    int fill(ByteBuffer outBuffer) {
        return invoke(outBuffer, encodeCommand(commandTable[5]));
    }

    int getPendingCount() {
        return invoke(null, encodeCommand(commandTable[2]));
    }

    int getOutputCount() {
        return invoke(null, encodeCommand(commandTable[3]));
    }

    void loadTable() {
        // Receives the table from the native side; exactly seven bytes are copied out below.
        ByteBuffer commands = ByteBuffer.allocateDirect(7);
        invoke(commands, encodeCommand(-1));
        byte[] numArray = new byte[7];
        commands.get(numArray, 0, 7);
        this.commandTable = numArray;
    }

    void configure(int channels, int sampleRate, int encoding) {
        invoke(null, encodeConfig(channels, sampleRate, encoding));
    }

    /**
     * Eight bytes: the opcode at table index 1, then the value, both as little-endian ints.
     */
    ByteBuffer encodeParams(int value) {
        ByteBuffer argumentBuffer = ByteBuffer.allocateDirect(8);
        argumentBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The byte is sign-extended to an int before it is written.
        argumentBuffer.putInt(commandTable[1]);
        argumentBuffer.putInt(value);
        // Position 0 and limit 8 expose exactly the packed bytes to the native side.
        argumentBuffer.position(0);
        argumentBuffer.limit(8);
        return argumentBuffer;
    }

    /**
     * Sixteen bytes: the opcode at table index 0, then three little-endian ints in argument order.
     */
    ByteBuffer encodeConfig(int channels, int sampleRate, int encoding) {
        ByteBuffer argumentBuffer = ByteBuffer.allocateDirect(16);
        argumentBuffer.order(ByteOrder.LITTLE_ENDIAN);
        argumentBuffer.putInt(commandTable[0]);
        argumentBuffer.putInt(channels);
        argumentBuffer.putInt(sampleRate);
        argumentBuffer.putInt(encoding);
        argumentBuffer.position(0);
        argumentBuffer.limit(16);
        return argumentBuffer;
    }

    /**
     * Four-byte block holding one opcode.
     */
    ByteBuffer encodeCommand(int cmd) {
        ByteBuffer argumentBuffer = ByteBuffer.allocateDirect(4);
        argumentBuffer.order(ByteOrder.LITTLE_ENDIAN);
        argumentBuffer.putInt(cmd);
        argumentBuffer.position(0);
        argumentBuffer.limit(4);
        return argumentBuffer;
    }

    int invoke(ByteBuffer data, ByteBuffer args) {
        int count = nativeCodec.a(data, args);
        return count;
    }
}
