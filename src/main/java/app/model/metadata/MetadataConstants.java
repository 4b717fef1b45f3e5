/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package app.model.metadata;

public final class MetadataConstants {
    private MetadataConstants() {
    }
}
