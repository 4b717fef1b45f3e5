/*
 * Turns a buffer into a Metadata holding one GEOB frame, the layout GeobFrameEncoder writes. The
 * frame is read as two decoded text fields (MIME type, then file name), two longs (offset, then
 * length) and the bytes between the reader's start() and end() as data.
 */
package app.metadata.codec;

import mediautil.ByteReader;
import mediautil.Strings;

import metadata.DecoderContext;
import metadata.FrameDecoder;
import metadata.Metadata;

import java.nio.ByteBuffer;
import java.util.Arrays;

@Deprecated
public final class GeobFrameDecoder extends FrameDecoder {
    @Override
    protected Metadata decode(DecoderContext decoderContext, ByteBuffer inputBuffer) {
        // Passes the buffer's backing array and its limit(); ByteBuffer.array() throws when the
        // buffer has no accessible array.
        ByteReader data = new ByteReader(inputBuffer.array(), inputBuffer.limit());

        return new Metadata(new Metadata.Frame[]{parseGeobFrame(data)});
    }

    public GeobFrame parseGeobFrame(ByteReader data) {
        String mimeType = Strings.decode(data.readField());
        String fileName = Strings.decode(data.readField());
        long offset = data.readLong();
        long length = data.readLong();

        byte[] fileData = Arrays.copyOfRange(data.data(), data.start(), data.end());

        return new GeobFrame(mimeType, fileName, offset, length, fileData);
    }
}
