/*
 * One handler for carousel, cover and show-carousel callbacks.
 */
package downloads

import carousel.CarouselTrackListener
import app.ui.covers.CoverActionHandler
import ui.show.carousel.ShowCarouselListener

interface DownloadsItemActions : CarouselTrackListener, CoverActionHandler, ShowCarouselListener
