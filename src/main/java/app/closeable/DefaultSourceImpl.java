package app.closeable;

/**
 * The implementation of a {@link DefaultSource}.
 */
final class DefaultSourceImpl implements DefaultSource {

    private DefaultSourceImpl() { }

    /**
     * The token is only a type marker; a null token is accepted.
     */
    DefaultSourceImpl(ConstructorToken token) { }

}
