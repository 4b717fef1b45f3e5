package app.closeable;

/**
 * Holds the {@link DefaultSource} in use, which starts out as a {@link DefaultSourceImpl}.
 */
public final class DefaultSourceHolder {

    /** The default {@link DefaultSource} to be used. */
    private static final DefaultSource DEFAULT_SOURCE;

    static {
        // A null token is enough because only its type selects the package-private constructor.
        ConstructorToken token = null;
        DEFAULT_SOURCE = new DefaultSourceImpl(token);
    }

    /**
     * Volatile so a read from any thread sees the latest assigned source; it starts as
     * DEFAULT_SOURCE, so it is not null.
     */
    private static volatile DefaultSource defaultSource = DEFAULT_SOURCE;

    /**
     * Returns the current {@link DefaultSource}.
     * <p>
     * Will never be {@code null}.
     */
    public static DefaultSource getDefault() {
        return defaultSource;
    }
}
