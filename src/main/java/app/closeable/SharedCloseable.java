package app.closeable;

import java.io.Closeable;

import androidx.annotation.Nullable;

/**
 * A {@link java.io.Closeable} whose {@link #close()} does nothing.
 */
public final class SharedCloseable implements Closeable {

    /**
     * Both arguments are ignored; the instance holds no state.
     */
    private SharedCloseable(boolean close, @Nullable CloseableState thread) {

    }

    /**
     * Returns the shared instance; the arguments are ignored.
     */
    public static SharedCloseable getInstance(boolean threaded, @Nullable CloseableSource threadSource) {
        // Every caller gets the same instance whatever the arguments, so closing it never affects
        // another user.
        return INSTANCE;
    }

    private static final SharedCloseable INSTANCE = new SharedCloseable(false, null);

    /**
     * Does nothing.
     */
    @Override
    public final void close() {

    }
}
