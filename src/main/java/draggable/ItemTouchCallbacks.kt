/*
 * Hooks that a touch helper calls. Only onItemMove has no default, so every implementer must
 * provide it.
 */
package draggable

public interface ItemTouchCallbacks {

    public fun onDragStart() {}

    public fun onDragEnd() {}

    public fun onItemMove(
        fromPosition: Int,
        toPosition: Int,
    ): Boolean

    public fun onItemSwiped(position: Int) {}
}
