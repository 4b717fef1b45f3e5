/*
 * Mirrors MediaQueue changes into a Queue. Resets and reorders trigger a full reload, inserts and
 * changes are applied directly, and clear and refresh events are ignored.
 */
package cast.media;

import java.util.List;

final class QueueUpdateAdapter extends MediaQueue.Callback {
    final Queue queue;

    QueueUpdateAdapter(Queue queue, QueueSyntheticArg queueSyntheticArg) {
        this.queue = queue;
    }

    @Override
    public final void onQueueReset() {
        queue.reload();
    }

    @Override
    public final void onQueueCleared() {}

    @Override
    public final void onQueueRefreshed() {}

    @Override
    public final void onItemsInserted(int[] ids) {
        for (int id : ids) queue.insertItem(id);
    }

    @Override
    public final void onItemsReordered(List<Integer> items, int nextItemId) {
        queue.reload();
    }


    @Override
    public final void onItemsRemoved(int[] ids) {
        // Removing more than one id reloads the whole queue instead. For example, [7] removes item
        // 7, [7, 9] reloads, and an empty array does nothing.
        if (ids.length > 1) {
            queue.reload();
        } else {
            for (int i = 0, length = ids.length; i < length; i++) {
                final int id = ids[i];
                queue.removeItem(id);
            }
        }
    }

    @Override
    public final void onItemsChanged(int startIndex, int itemCount) {
        queue.changeItems(startIndex, itemCount);
    }
}
