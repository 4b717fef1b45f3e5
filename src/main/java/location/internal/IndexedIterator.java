/*
 * Bidirectional list iterator over a fixed number of elements, reading each one through the
 * abstract get(int). A single cursor sits between elements and moves up on next and down on
 * previous.
 */
package location.internal;

import java.util.NoSuchElementException;

abstract class IndexedIterator<E> extends UnmodifiableListIterator<E> {
    private final int size;
    /**
     * Cursor in the range 0 to size; next reads the element at the cursor, previous reads the one
     * before it.
     */
    private int position;

    protected abstract E get(int i);

    protected IndexedIterator(int size, int position) {
        // Rejects a start outside 0 to size; size itself is allowed and means the iterator starts
        // at the end.
        Preconditions.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }


    @Override
    public final boolean hasNext() {
        return position < size;
    }


    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        E obj = get(position);
        position++;
        return obj;
    }


    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Example: size 3 at position 3, so previous moves to 2 and returns get(2).
        int i = position - 1;
        position = i;
        return get(i);
    }


    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
