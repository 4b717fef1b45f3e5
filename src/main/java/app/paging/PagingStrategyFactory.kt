package app.paging

import ui.paging.ReleasesPagingFragment

/**
 * Interface utilizada para proporcionar una instancia de [PagingStrategy] según el modo de lista.
 */
fun interface PagingStrategyFactory {

    /**
     * Genera una PagingStrategy para la [layoutMode] proporcionada.
     */
    fun createStrategy(layoutMode: ReleasesPagingFragment.ListMode): PagingStrategy<*>
}
