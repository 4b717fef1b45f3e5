/*
 * Gathers the sorting-header, artist, carousel-track, events, show-navigation and sort-option
 * listener roles into one contract that a video player screen implements.
 */
package app.video.view

import carousel.CarouselTrackListener
import app.artist4.ArtistListener
import app.sort.ui.SortOptionClickListener
import player.show.ShowNavigator
import sorting.header.SortingHeaderListener
import ui.watch.adapter.EventsListener

interface VideoPlayerView : SortingHeaderListener,
    ArtistListener,
    CarouselTrackListener,
    EventsListener,
    ShowNavigator,
    SortOptionClickListener
