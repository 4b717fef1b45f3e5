package app.barcodescanner

import android.os.Parcelable

/**
 * What a successfully redeemed code gives back; handed to the screen that called the scanner.
 */
interface ScanSuccess : Parcelable
