/*
 * Calls flush on the owner's callback while holding the owner's CacheHolder lock, doing nothing
 * when getCallback returns null.
 */
package app.sync;

final class FlushTask implements Runnable {
    final CacheHolder owner;

    FlushTask(CacheHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized(CacheHolder.getLock(this.owner)) {
            if(CacheHolder.getCallback(this.owner) != null)
                CacheHolder.getCallback(this.owner).flush();

        }
    }
}
