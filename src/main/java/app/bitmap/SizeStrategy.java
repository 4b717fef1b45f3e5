/*
 * Pools bitmaps for reuse, keyed only by the size BitmapUtil reports, so width, height and config
 * play no part in matching. put files a bitmap under a pooled Key of that size and raises a
 * per-size count in sortedSizes. get asks sortedSizes for the smallest stored size at or above the
 * request, within MAX_SIZE_MULTIPLE times it, then reconfigures the found bitmap to the requested
 * dimensions and config and lowers that count. removeLast evicts through groupedMap and lowers the
 * count too, so the counts have to mirror the bitmaps held in groupedMap.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.util.NavigableMap;

import api.annotations.ApiSince;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import imaging.BitmapUtil;

@ApiSince(19)
final class SizeStrategy implements ConfigValues {

    // Prevent huge gets for small allocations
    private static final int MAX_SIZE_MULTIPLE = 8;

    private final KeyPool keyPool = new KeyPool();
    private final GroupedMap<Key, Bitmap> groupedMap = new GroupedMap<>();
    /**
     * Counts how many pooled bitmaps exist at each size; get relies on its ceiling search to find
     * larger bitmaps it can reuse.
     */
    private final NavigableMap<Integer, Integer> sortedSizes = new SortedSizeMap<>();

    @Override
    public String getKey(Bitmap bitmap) {
        return formatBitmapSize(bitmap);
    }

    @Override
    public String getKeyFor(int width, int height, Bitmap.Config config) {
        return formatSize(BitmapUtil.sizeFor(width, height, config));
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return BitmapUtil.sizeOf(bitmap);
    }

    @Override
    public void put(Bitmap bitmap) {
        int size = BitmapUtil.sizeOf(bitmap);
        Key key = keyPool.get(size);
        groupedMap.put(key, bitmap);

        // Several bitmaps of equal size share one entry here, so the entry must stay until the
        // last of them has been taken.
        Integer current = sortedSizes.get(key.size);
        sortedSizes.put(key.size, current != null ? current + 1 : 1);
    }

    @Nullable
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        int size = BitmapUtil.sizeFor(width, height, config);

        Key key = keyPool.get(size);
        // Example: a request for 1000 with sizes 4000 and 9000 stored picks 4000, since 4000 is at
        // most 8000; with only 9000 stored, the key stays at 1000.
        Integer exactKey = sortedSizes.ceilingKey(size);
        if (exactKey != null && exactKey != size && exactKey <= size * MAX_SIZE_MULTIPLE) {
            keyPool.release(key);
            key = keyPool.get(exactKey);
        }

        Bitmap result = groupedMap.get(key);
        if (result != null) {
            // A larger bitmap is reshaped in place to the requested width, height and config
            // before it is handed back.
            result.reconfigure(width, height, config);
            decrementSize(exactKey);
        }
        return result;
    }

    @Nullable
    @Override
    public Bitmap removeLast() {
        Bitmap removed = groupedMap.removeLast();
        if (removed != null) {
            int removedSize = BitmapUtil.sizeOf(removed);
            decrementSize(removedSize);
        }
        return removed;
    }

    @Override
    public String toString() {
        return "SizeStrategy:\n  " + groupedMap + "\n  SortedSizes" + sortedSizes;
    }

    /**
     * Drops the size entry once its count would reach zero, so ceilingKey stops offering a size
     * whose bitmaps are all gone.
     */
    private void decrementSize(Integer exactKey) {
        Integer current = sortedSizes.get(exactKey);
        if (current == 1) {
            sortedSizes.remove(exactKey);
        } else {
            sortedSizes.put(exactKey, current - 1);
        }
    }

    static String formatSize(int bytes) {
        return "[" + bytes + "]";
    }

    private static String formatBitmapSize(Bitmap bitmap) {
        return formatSize(BitmapUtil.sizeOf(bitmap));
    }

    @Keep
    static class KeyPool extends ObjectPool<Key> {

        @Override protected Key create() {
            return new Key(this);
        }

        /**
         * Reuses a pooled Key and overwrites its size, so a caller must not rely on the old size
         * of a Key it has handed back to the pool.
         */
        public Key get(int size) {
            Key result = super.take();
            result.setSize(size);
            return result;
        }
    }

    @Keep
    static final class Key implements Poolable {

        private final KeyPool pool;
        int size;

        Key(KeyPool pool) {
            this.pool = pool;
        }

        @Override public void free() {
            pool.release(this);
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Equality and hash use only size, which lets a freshly taken Key find bitmaps stored
         * under another Key of the same size.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof Key && this.size == ((Key) o).size;
        }

        @Override
        public int hashCode() {
            return size;
        }

        @Override
        public String toString() {
            return formatSize(size);
        }
    }
}
