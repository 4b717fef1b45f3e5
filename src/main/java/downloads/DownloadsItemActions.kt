package downloads

import app.ui.CarouselItemActions
import app.ui.covers.CoverActionHandler
import ui.show.carousel.ShowCarouselListener

/**
 * One object serves the header, carousel and cover holders.
 */
interface DownloadsItemActions : CarouselItemActions, CoverActionHandler, ShowCarouselListener
