package app.media;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closeable source of bytes that can be read at absolute positions.
 */
public abstract class RandomAccessSource implements Closeable {

    /**
     * Reads bytes from the source.
     *
     * @param position, the absolute position from the beginning of the source.
     * @param buffer, the buffer into which the data should be read.
     * @param offset, the start offset of buffer at which the data is read.
     * @param size, the maximum number of bytes to read.
     * @return the number of bytes read.
     */
    public abstract int readAt(long position, @NonNull byte[] buffer, int offset, int size)
            throws IOException;

    /**
     * @return Size of the data source.
     */
    public abstract long getSize() throws IOException;
}
