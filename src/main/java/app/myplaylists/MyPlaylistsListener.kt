package app.myplaylists

import app.sort.ui.SortOptionClickListener
import app.ui.covers.CoverActionHandler
import ui.watch.adapter.EventsListener

// Callbacks the playlists adapter sends back to its host screen.
interface MyPlaylistsListener :
    EventsListener, CoverActionHandler, SortOptionClickListener
