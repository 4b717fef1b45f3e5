/*
 * List iterator over an ImmutableList that reads each element through list.get, starting at the
 * given index.
 */
package location.internal;

final class ListItr<E> extends IndexedIterator<E> {
    private final ImmutableList<E> list;

    ListItr(ImmutableList<E> immutableList, int i) {
        super(immutableList.size(), i);
        list = immutableList;
    }

    @Override
    protected final E get(int i) {
        return list.get(i);
    }
}
