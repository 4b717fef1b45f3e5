/*
 * Joins the sort option, sorting header and release callbacks so one listener serves the adapter's
 * holders.
 */
package app.artist.availabletoyou

import app.release.ReleaseCallback
import app.sort.ui.SortOptionClickListener
import sorting.header.SortingHeaderListener

interface AvailableToYouListener: SortOptionClickListener, SortingHeaderListener, ReleaseCallback
