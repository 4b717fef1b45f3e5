package com.sdk.usb.audio;

import java.nio.ByteBuffer;

import sdk.NativeLibrary;

class NativeCodec {

    static {
        // Runs on first use of the class, so constructing a NativeSession loads the library. A
        // load failure throws UnsatisfiedLinkError.
        System.loadLibrary(NativeLibrary.getName());
    }

    // runs the native command encoded in the second buffer on the data buffer
    native int a(ByteBuffer input, ByteBuffer byteBuffer);

}
