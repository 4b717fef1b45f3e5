/*
 * Transformer that returns its input object unchanged, not a copy.
 */
package app.transform;

public class IdentityTransformer implements Transformer {

    @Override
    public TransformItem transform(TransformItem item) {
        return item;
    }
}
