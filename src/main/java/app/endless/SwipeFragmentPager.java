package app.endless;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Keeps a doubly linked list of nodes around the selected item. A node's ID may stay unknown until
 * a neighbouring fragment reports it through its swipe listener.
 */
public abstract class SwipeFragmentPager<FRAGMENT extends Fragment & SwipeFragmentPager.Swipeable<ID>, ID>
{
    private interface ValueCallback<T> {
        void accept(T value);
    }

    public interface SwipeListener<ID> {
        /**
         * Called whenever a Fragment has swiped.
         * @param previousItemId Provides the ID of the Fragment
         *                       that has been paged to the left
         *                       of the Fragment that called the swipe listener.
         * @param nextItemId Provides the ID of the Fragment
         *                   that has been paged to the right
         *                   of the Fragment that called the swipe listener.
         */
        void onSwipe(ID previousItemId, ID nextItemId);
    }

    public interface Swipeable<ID> {
        /**
         * Called when the ID of a Fragment that was created empty becomes known.
         */
        void setItemId(ID itemId);
        void setOnSwipeListener(SwipeListener<ID> listener);
    }

    /**
     * A null value means the ID is not known yet. The listener passes it on to an empty fragment
     * once it arrives. ready stays true until this node's fragment reports its neighbours.
     */
    private static class Node<T> {
        ValueCallback<T> listener;
        T value;
        boolean ready = true;
        Node<T> next;
        Node<T> previous;
    }

    @NonNull
    private Node<ID> selectedNode;

    private final ToggleFlags swipeStateController;

    abstract public FRAGMENT createEmptyFragment();

    abstract public FRAGMENT createFragment(ID itemId);

    /**
     * Fills both neighbours of the selected fragment; a null ID (no neighbour on that side) is
     * handed to no fragment.
     */
    private static <ID> void onSwipeNeighbors(
            Node<ID> currentNode, ID previousItemId, ID nextItemId)
    {
        currentNode.ready = false;
        currentNode.next.value = nextItemId;
        if (currentNode.next.listener != null && nextItemId != null) {
            // Each pending callback fires at most once and is then cleared.
            currentNode.next.listener.accept(nextItemId);
            currentNode.next.listener = null;
        }

        currentNode.previous.value = previousItemId;
        if (currentNode.previous.listener != null && previousItemId != null) {
            currentNode.previous.listener.accept(previousItemId);
            currentNode.previous.listener = null;
        }
    }

    private void onSwipeForward(Node<ID> currentNode, ID previousItemId, ID nextItemId) {
        // No next item: paging stays off, as when this node has not reported yet.
        if (nextItemId == null) return;
        // Turns paging back on. shift turned it off while this node's next ID was still unknown.
        swipeStateController.setPagingEnabled(true);
        currentNode.ready = false;

        currentNode.next.value = nextItemId;
        if (currentNode.next.listener != null) {
            currentNode.next.listener.accept(nextItemId);
            currentNode.next.listener = null;
        }
    }

    private void onSwipeBackward(Node<ID> currentNode, ID previousItemId, ID nextItemId) {
        // Counterpart of onSwipeForward. It turns the loop flag back on after a backward shift
        // turned it off.
        if (previousItemId == null) return;
        swipeStateController.setLoopEnabled(true);
        currentNode.ready = false;

        currentNode.previous.value = previousItemId;
        if (currentNode.previous.listener != null) {
            currentNode.previous.listener.accept(previousItemId);
            currentNode.previous.listener = null;
        }
    }

    /**
     * Starts with three nodes: the selected one holding initialId, and two neighbours whose IDs
     * are unknown.
     */
    public SwipeFragmentPager(ID initialId, ToggleFlags swipeStateController) {
        this.swipeStateController = swipeStateController;
        selectedNode = new Node<>();
        selectedNode.value = initialId;

        selectedNode.next = new Node<>();
        selectedNode.next.previous = selectedNode;

        selectedNode.previous = new Node<>();
        selectedNode.previous.next = selectedNode;
    }

    public Fragment getCurrentFragment() {
        Node<ID> currentNode = selectedNode;
        FRAGMENT fragment = createFragment(currentNode.value);
        fragment.setOnSwipeListener((prevItemId, nextItemId) ->
                onSwipeNeighbors(currentNode, prevItemId, nextItemId));
        return fragment;
    }

    public Fragment getNextFragment() {
        swipeStateController.setLoopEnabled(true);
        Node<ID> currentNode = selectedNode.next;

        // Grows the list by one node, so the new page's own next slot exists before its fragment
        // can report into it.
        if (currentNode.next == null) {
            currentNode.next = new Node<>();
            currentNode.next.previous = currentNode;
        }

        FRAGMENT fragment;
        // Unknown ID: show an empty fragment, and keep a callback that hands the ID over once a
        // neighbour reports it.
        if (currentNode.value == null) {
            fragment = createEmptyFragment();
            currentNode.listener = fragment::setItemId;
        } else {
            fragment = createFragment(currentNode.value);
        }
        fragment.setOnSwipeListener((prevItemId, nextItemId) ->
                onSwipeForward(currentNode, prevItemId, nextItemId));

        return fragment;
    }

    public Fragment getPreviousFragment() {
        swipeStateController.setPagingEnabled(true);
        Node<ID> currentNode = selectedNode.previous;

        // Mirror of getNextFragment: the list grows one node backward.
        if (currentNode.previous == null) {
            currentNode.previous = new Node<>();
            currentNode.previous.next = currentNode;
        }

        FRAGMENT fragment;
        if (currentNode.value == null) {
            fragment = createEmptyFragment();
            currentNode.listener = fragment::setItemId;
        } else {
            fragment = createFragment(currentNode.value);
        }
        fragment.setOnSwipeListener((prevItemId, nextItemId) ->
                onSwipeBackward(currentNode, prevItemId, nextItemId));

        return fragment;
    }

    /**
     * Moves the selection one node in the given direction, first dropping
     * the pending ID callback of the adjacent node on the opposite side.
     */
    public void shift(boolean isShiftToNext) {
        if (isShiftToNext) {
            // After this, a later report still stores the ID in that node but reaches no fragment.
            if (selectedNode.previous != null && selectedNode.previous.listener != null) {
                selectedNode.previous.listener = null;
            }
            selectedNode = selectedNode.next;
            // ready still true means the new selected node has not reported its neighbours yet, so
            // paging stays off until onSwipeForward runs.
            if (selectedNode.ready) {
                swipeStateController.setPagingEnabled(false);
            }
        } else {
            if (selectedNode.next != null && selectedNode.next.listener != null) {
                selectedNode.next.listener = null;
            }
            selectedNode = selectedNode.previous;
            // Same rule backward. The loop flag stays off until onSwipeBackward runs.
            if (selectedNode.ready) {
                swipeStateController.setLoopEnabled(false);
            }
        }
    }
}
