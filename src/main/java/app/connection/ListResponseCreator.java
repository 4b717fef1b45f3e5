/*
 * Rebuilds a ConnectivityModule from a safe-parcel Parcel: id 1 is an int and id 2 a list of
 * ListItem built with ListItem.CREATOR, while other ids are skipped. If id 2 never appears the
 * module receives a null list rather than an empty one.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parc) {
        int end = SafeParcelReader.validateObjectHeader(parc);
        ArrayList<ListItem> items = null;
        int i = 0;
        while (parc.dataPosition() < end) {
            int pos = SafeParcelReader.readHeader(parc);
            int h = SafeParcelReader.getFieldId(pos);
            if (h != 1) {
                if (h != 2) {
                    SafeParcelReader.skipUnknownField(parc, pos);
                } else {
                    items = SafeParcelReader.createTypedList(parc, pos, ListItem.CREATOR);
                }
            } else {
                i = SafeParcelReader.readInt(parc, pos);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parc, end);
        return new ConnectivityModule(i, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectivityModule[size];
    }
}
