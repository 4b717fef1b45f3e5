package location.internal;

import android.os.IInterface;

/**
 * Marker interface parameterized by a binder interface type.
 */
public interface TypedBinderInterface<T extends IInterface> {
}
