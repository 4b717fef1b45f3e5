/*
 * Row kinds whose ordinals the adapter uses as RecyclerView view-type ids.
 */
package telbetra

enum class TelbeTraViewType {
    Header,
    Artist,
    ShowMore
}
