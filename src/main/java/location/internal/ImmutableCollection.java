/*
 * Read-only collection base: every mutator throws UnsupportedOperationException, and iteration
 * goes through the unmodifiable iterator that subclasses supply. toArray fills arrays through
 * hooks that subclasses override: copyIntoArray and, optionally, a backing array with start and
 * end bounds.
 */
package location.internal;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    public abstract UnmodifiableIterator<E> unmodifiableIterator();

    /**
     * Shared zero-length array, so toArray() always has to allocate a new array of exactly size().
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    ImmutableCollection() {}

    abstract boolean isPartialView();

    /**
     * The base hooks throw NullPointerException, so toArray works only when a subclass overrides
     * them.
     */
    int copyIntoArray(Object[] dst, int offset) {
        throw null;
    }

    @NullableDecl
    Object[] internalArray() {
        throw null;
    }

    int internalArrayStart() {
        throw null;
    }

    int internalArrayEnd() {
        throw null;
    }


    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] other) {
        // Forces a NullPointerException on a null array before any other work.
        other.getClass();
        int size = size();
        // Example: size 3 with a length-1 array either copies the backing range directly or
        // allocates a new length-3 array of the same component type.
        if (other.length < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                return (T[]) Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), other.getClass());
            }
            other = (T[]) Array.newInstance(other.getClass().getComponentType(), size);
        } else if (other.length > size) {
            // With a length-5 array, slot 3 is set to null to mark where the elements end, and
            // slots 0 to 2 are filled.
            other[size] = null;
        }
        copyIntoArray(other, 0);
        return other;
    }

    @Override
    @Deprecated
    public final void clear() {
        // All mutators reject the call the same way, so the contents never change through this
        // API.
        throw new UnsupportedOperationException();
    }

    public ImmutableList<E> asImmutableList() {
        throw null;
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }
}
