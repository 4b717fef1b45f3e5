/*
 * Byte-level PCM helpers shared by the converters. They widen 16- or 24-bit samples to 32-bit
 * little-endian words, narrow 32-bit words back to 16 or 24 bits by keeping their high bytes,
 * convert to 32-bit float, and copy bytes unchanged. Each conversion writes into a reusable buffer
 * obtained through ensureCapacity and returns it with position 0 and limit at the output size.
 * Callers must keep the returned buffer, since it may be a new allocation. Source reads use
 * absolute indices, so only expandTo32Bit and convert move the source position.
 */
package com.sdk.usb.audio;

import android.media.AudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class SampleConverter {

    public SampleConverter() {
    }

    // copies the bytes from the input buffer to a new (maybe larger) buffer
    private ByteBuffer copyBytes(ByteBuffer in, ByteBuffer out) {
        // Number of unread input bytes, which is also the output size.
        int channelSize = in.limit() - in.position();
        out = ensureCapacity(channelSize, out);
        // out was just cleared, so the relative puts start at index 0.
        for (int index=in.position(); index<in.limit(); index++) {
            out.put(in.get(index));
        }

        out.position(0);
        out.limit(channelSize);
        return out;
    }

    private int getBytesPerSample(int encoding) {
        int bitDepth = getBitDepth(encoding);
        return bitDepth / 8;
    }

    private void writeSignByte(ByteBuffer buffer, byte mostSignificantByte) {
        // A top byte of 0x80 to 0xFF yields 0xFF, otherwise 0x00, so the 32-bit word keeps the
        // sample's sign.
        boolean isNegative = (mostSignificantByte & 0x80) > 0;
        buffer.put(isNegative ? (byte) 0xFF : (byte) 0x00);
    }

    private static void writeFloatSample(int sample, ByteBuffer buffer) {
        // scale the 32-bit sample in double precision, then narrow it to float
        double coef = 1.0 / ((1L << 31) - 1);
        float value = (float) (sample * coef);
        int intValue = Float.floatToIntBits(value);
        if (intValue == Float.floatToIntBits(Float.NaN)) {
            intValue = Float.floatToIntBits(0.0f);
        }

        buffer.putInt(intValue);
    }

    // Ensures the converted channel buffers have enough capacity to be reused,
    // defaulting to the output buffer if its size is already sufficient
    public ByteBuffer ensureCapacity(int size, ByteBuffer buffer) {
        // Needing 4096 bytes with a capacity of 2048 allocates a new direct buffer in native order
        // and drops the old contents. Otherwise clear() resets position to 0 and limit to
        // capacity, keeps the buffer's own byte order, and leaves stale bytes in place.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }

        return buffer;
    }

    // Converts PCM data to 32-bit float or copies the contents,
    // then marks the input buffer as consumed
    public ByteBuffer convert(ByteBuffer input, ByteBuffer output, int encoding, int channelCount) {
        // Any channel count other than 4 or 2 returns output unchanged, but the input is still
        // marked consumed below.
        if (channelCount == 4) {
            // convert input 24-bit or 16-bit to 32-bit float
            output = convertToFloat(input, encoding, output);
        } else if (channelCount == 2) {
            // copy bytes to a new buffer w/ same or maybe huger capacity
            output = copyBytes(input, output);
        }

        input.position(input.limit());
        return output;
    }

    public ByteBuffer downscaleTo16Bit(ByteBuffer source, ByteBuffer reusableBuffer) {
        int inputSize = source.limit() - source.position();
        // Eight input bytes (two 32-bit samples) give 4 output bytes; the capacity requested is
        // the larger input size.
        int outputSize = inputSize / 2;
        ByteBuffer buffer = ensureCapacity(inputSize, reusableBuffer);
        for (int i = source.position(); i < source.limit(); i += 4) {
            // discard the two least significant bytes
            buffer.put(source.get(i + 2));
            buffer.put(source.get(i + 3));
        }
        buffer.position(0);
        buffer.limit(outputSize);
        return buffer;
    }

    public ByteBuffer downscaleTo24Bit(ByteBuffer source, ByteBuffer reusableBuffer) {
        int inputSize = source.limit() - source.position();
        // Eight input bytes give 6 output bytes.
        int outputSize = inputSize * 3 / 4;
        ByteBuffer buffer = ensureCapacity(inputSize, reusableBuffer);
        for (int i = source.position(); i < source.limit(); i += 4) {
            // discard the least significant byte
            buffer.put(source.get(i + 1));
            buffer.put(source.get(i + 2));
            buffer.put(source.get(i + 3));
        }
        buffer.position(0);
        buffer.limit(outputSize);
        return buffer;
    }

    // serializes the input in contiguous 32-bit little-endian format
    public ByteBuffer expandTo32Bit(ByteBuffer source, ByteBuffer reusableBuffer, int encoding) {
        final int bitDepth = getBitDepth(encoding);
        final int bytesPerSample = bitDepth / 8;
        final int inputSize = source.limit() - source.position();
        // Six bytes of 16-bit input (three samples) give 12 bytes, and six bytes of 24-bit input
        // (two samples) give 8.
        final int outputSize = inputSize * 4 / bytesPerSample;
        final ByteBuffer buffer = ensureCapacity(outputSize, reusableBuffer);
        for (int i = source.position(); i < source.limit(); i += bytesPerSample) {
            // Trace: the 16-bit bytes 34 12 become 00 34 12 00, and 80 FF become 00 80 FF FF. The
            // 24-bit bytes 56 34 12 become 56 34 12 00.
            byte mostSignificantByte = 0;
            if (bytesPerSample == 2) {
                // insert a padding byte, then 16-bit little-endian sample
                buffer.put((byte)0x00);
                buffer.put((byte)(source.get(i) & 0xFF));
                mostSignificantByte = (byte)(source.get(i + 1) & 0xFF);
            } else if (bytesPerSample == 3) {
                // 24-bit samples are already little-endian
                buffer.put((byte)(source.get(i) & 0xFF));
                buffer.put((byte)(source.get(i + 1) & 0xFF));
                mostSignificantByte = (byte)(source.get(i + 2) & 0xFF);
            }
            buffer.put(mostSignificantByte);
            writeSignByte(buffer, mostSignificantByte);
        }
        buffer.position(0);
        buffer.limit(outputSize);
        // Marks the source fully consumed; LegacyConverter restores the position afterwards.
        source.position(source.limit());
        return buffer;
    }

    public ByteBuffer convertToFloat(ByteBuffer source, int encoding, ByteBuffer reusableBuffer) {
        int sample = 0;
        int bytesPerSample = getBytesPerSample(encoding);
        int inputSize = source.limit() - source.position();
        // Six bytes of 24-bit input hold two samples, giving 8 float bytes.
        int outputSize = inputSize / bytesPerSample * 4;
        ByteBuffer buffer = ensureCapacity(outputSize, reusableBuffer);
        for (int i = source.position(); i < source.limit(); i += bytesPerSample) {
            if (bytesPerSample == 4) {
                // The input's top byte always lands in bits 24 to 31, so every depth spans the
                // full int range; the 16-bit bytes 34 12 give 0x12340000.
                sample = (source.get(i) & 0xFF) |
                        ((source.get(i + 1) & 0xFF) << 8) |
                        ((source.get(i + 2) & 0xFF) << 16) |
                        ((source.get(i + 3) & 0xFF) << 24);
            } else if (bytesPerSample == 3) {
                sample = ((source.get(i) & 0xFF) << 8) |
                        ((source.get(i + 1) & 0xFF) << 16) |
                        ((source.get(i + 2) & 0xFF) << 24);
            } else if (bytesPerSample == 2) {
                sample = ((source.get(i) & 0xFF) << 16) |
                        ((source.get(i + 1) & 0xFF) << 24);
            }
            // putInt follows the buffer's byte order, which is native order for newly allocated
            // buffers.
            writeFloatSample(sample, buffer);
        }
        buffer.position(0);
        buffer.limit(outputSize);
        return buffer;
    }

    /**
     * Returns -1 for encodings not listed; 0x20000000 maps to 24 and 0x30000000 to 32.
     */
    public int getBitDepth(int encoding) {
        if (encoding == AudioFormat.ENCODING_PCM_8BIT) {
            return 8;
        } else if (encoding == AudioFormat.ENCODING_PCM_16BIT) {
            return 16;
        } else if (encoding == 0x20000000) {
            return 24;
        } else if (encoding == 0x30000000) {
            return 32;
        } else if (encoding == AudioFormat.ENCODING_PCM_FLOAT) {
            return 32;
        }
        return -1;
    }
}
