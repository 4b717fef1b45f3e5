package evdazo

@dagger.assisted.AssistedFactory
interface EvdaZoViewModelFactory {
    /**
     * Returns a ViewModelProvider factory bound to the given mode. EvdaZoFragment uses it
     * for its viewModels delegate.
     */
    fun createViewModel(mode: NavDestination): ArtistViewModelFactory
}
