package app.closeable;

/**
 * Parameter type that selects the package-private {@link DefaultSourceImpl} constructor.
 */
final class ConstructorToken {

}
