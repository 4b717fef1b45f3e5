package app.myplaylists

import app.sort.ui.SortOptionClickListener
import app.ui.covers.CoverActionHandler
import carousel.CarouselListener
import settings.UiSettingsProvider
import ui.watch.adapter.EventsListener

// Callbacks the playlists adapter sends back to its host screen.
interface MyPlaylistsListener : CarouselListener,
    EventsListener, UiSettingsProvider, CoverActionHandler, SortOptionClickListener
