/*
 * Rebuilds a ClientIdentity from a SafeParcel by reading field headers until the object's end.
 * Field 1 is the uid, field 2 is the package name, and any other id is skipped. A missing field
 * keeps its default of 0 or null.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientIdentityCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String str = null;
    int i = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        i = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        str = SafeParcelReader.createString(parcel, header);
      }
    }
    // Checks that reading stopped exactly at the object's declared end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ClientIdentity(i, str);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ClientIdentity[size];
  }
}
