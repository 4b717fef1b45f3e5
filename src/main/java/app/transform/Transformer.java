/*
 * Maps one TransformItem to another; IdentityTransformer returns the same object.
 */
package app.transform;

public interface Transformer {
    TransformItem transform(TransformItem item);
}
