package app.closeable;

import java.io.Closeable;

/**
 * A {@link Closeable} whose {@link #close()} always fails with a {@link NullPointerException}.
 */
class NullCloseable implements Closeable {

    @Override
    public void close() {
        // Throwing a null reference raises a NullPointerException at this point on every call.
        throw null;
    }

    @Override
    public synchronized void finalize() {}

}
