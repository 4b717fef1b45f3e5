/*
 * Represents styled text as a chain of segments, each linked back to the segment before it and
 * tagged with a span type. The whole chain is written to and read from a Parcel recursively, with
 * the previous segment nested inline after each segment's own fields.
 */
package app.hilt.fragment

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.BinaryTypeMarker
import net.bravatec.multiband.R

@BinaryTypeMarker
data class SpanText(
    val text: String,
    val type: SpanType,
    val prevSpanText: SpanText?
) : Parcelable {

    /**
     * Counts the characters of this segment plus every earlier segment, for example "ab" then
     * "cde" gives 5.
     */
    val totalLength: Int
        get() = prevSpanLength + text.length

    val prevSpanLength: Int
        get() = prevSpanText?.totalLength ?: 0

  enum class SpanType(val color:Int) {
    None(-0x1),
    Weblink(R.color.dialog_weblink),
    Highlight(R.color.span_text_highlight),
    WeblinkDark(R.color.text_icons_cyan);
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest:Parcel, flags:Int) {
    dest.writeString(text)
    dest.writeString(type.name)

    // The 0/1 flag tells the reader whether a nested previous segment follows, so it knows whether
    // to recurse.
    if( prevSpanText == null ) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      prevSpanText.writeToParcel(dest,flags)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SpanText> = SpanTextCreator()
  }

  class SpanTextCreator: Parcelable.Creator<SpanText> {
    override fun createFromParcel(parcel: Parcel): SpanText {

      val text = parcel.readString()!!
      val type = SpanType.valueOf(parcel.readString()!!)
      // Reads the fields in the same order writeToParcel wrote them and rebuilds the previous
      // chain through CREATOR.
      val prevSpanText = if( parcel.readInt() == 0 ) null else {
        CREATOR.createFromParcel(parcel)
      }
      return SpanText(text=text,type=type,prevSpanText=prevSpanText)
    }

    override fun newArray(size: Int): Array<SpanText?> {
      return arrayOfNulls(size)
    }
  }
}
