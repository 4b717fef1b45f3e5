/*
 * Serializes a GeobFrame into bytes: the MIME type and the file name, each followed by a zero
 * byte, then offset and length as big-endian longs, then the raw data.
 */
package app.metadata.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

@Deprecated
public final class GeobFrameEncoder {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    private final DataOutputStream stream = new DataOutputStream(buffer);

    public byte[] encode(GeobFrame frame) {
        // The buffer is reused across calls, so it is cleared first; otherwise earlier frames
        // would lead the output.
        buffer.reset();
        try {
            writeNullTerminated(stream, frame.mimeType);
            String fileName = frame.fileName;
            // A null file name becomes an empty field, written as just the zero terminator.
            if (fileName == null) fileName = "";
            writeNullTerminated(stream, fileName);
            stream.writeLong(frame.offset);
            stream.writeLong(frame.length);
            stream.write(frame.data);
            stream.flush();
            return buffer.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void writeNullTerminated(DataOutputStream stream, String str) throws IOException {
        stream.writeBytes(str);
        stream.writeByte(0);
    }
}
