package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.google.common.collect.Lists;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.util.Base64Utils;

import androidx.annotation.Keep;

/**
 * Utility methods for converting {@link SafeParcelable} instances to byte arrays and back.
 */
@Keep
public final class ParcelUtils {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private ParcelUtils() { }

    /**
     * Creates an instance of {@code T} from an array of bytes that encode a {@code T}.
     */
    @NonNull
    @Keep
    public static <T extends SafeParcelable> T fromBytes(
            @NonNull byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
        // Only the creator is checked here; a null byte array fails with a NullPointerException
        // when its length is read.
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Unmarshalling leaves the read position at the end of the data, so it must be reset to
        // zero or the creator would read nothing.
        parcel.setDataPosition(0);
        // The parcel is recycled right after this, so the created value must not keep a reference
        // to it.
        T value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }

    /**
     * Looks in an {@link Intent} for an array of bytes which encode a {@code T} and creates a {@code T} from that.
     * <p>
     * Returns {@code null} if nothing is stored under {@code key}.
     */
    @Keep
    @Nullable
    public static <T extends SafeParcelable> T fromIntent(
                    @NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        // An intent with no extra under this key yields null, which becomes the null result below.
        byte[] bytes = intent.getByteArrayExtra(key);

        if (bytes == null) {
            return null;
        } else {
            return fromBytes(bytes, creator);
        }
    }

    /**
     * Converts a byte-array encoded as a {@link String} into a {@code T}.
     */
    @NonNull
    @Keep
    public static <T extends SafeParcelable> T fromEncodedString(
            @NonNull String other, @NonNull Parcelable.Creator<T> creator) {
        // The string must be URL-safe base64 as produced by toEncodedString; other text will not
        // decode to the same bytes.
        return fromBytes(Base64Utils.decodeUrlSafe(other), creator);
    }

    /**
     * Reads a {@code List<byte[]>} where each {@code byte[]} in the list encodes a {@code T}. Converts it to an
     * {@link ArrayList}.
     * <p>
     * If there is nothing stored with the given {@code key} in the {@link Bundle} this returns {@code null}.
     */
    @Deprecated
    public static @Nullable <T extends SafeParcelable> ArrayList<T> fromBundleSerializableList(
            @NonNull Bundle bundle,
            @NonNull String key,
            @NonNull Parcelable.Creator<T> creator) {
        // The cast is unchecked: a non-list value fails here, but a list of another element type
        // only fails when an element is read in the loop.
        @SuppressWarnings("unchecked")
        ArrayList<byte[]> list = (ArrayList<byte[]>) bundle.getSerializable(key);

        if (list == null) {
            return null;
        }

        // Sized to the source so the output holds exactly one decoded value per stored byte array,
        // in the same order.
        ArrayList<T> results = new ArrayList<T>(list.size());

        for (int i = 0, length = list.size(); i < length; i++) {
            byte[] bytes = list.get(i);
            T result = fromBytes(bytes, creator);
            results.add(result);
        }

        return results;
    }

    /**
     * Reads a byte array holding a typed list of {@code T} and converts it to an {@link ArrayList}.
     * <p>
     * If there is nothing stored with the given {@code key} in the {@link Bundle} this returns {@code null}.
     */
    @Keep
    public static @Nullable <T extends SafeParcelable> ArrayList<T> fromBundleList(
            @NonNull Bundle bundle,
            @NonNull String key,
            @NonNull Parcelable.Creator<T> creator) {
        // A missing key gives null bytes, which fromBytesList turns into a null list rather than
        // an empty one.
        return fromBytesList(bundle.getByteArray(key), creator);
    }

    /**
     * Reads a typed list of {@code T} from {@code bytes} into an {@link ArrayList}.
     * <p>
     * If {@code bytes} is {@code null} this returns {@code null}.
     */
    public static @Nullable <T extends SafeParcelable> ArrayList<T> fromBytesList(
            @Nullable byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
        // Null means nothing was stored; an empty list still marshals to bytes and so never takes
        // this branch.
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Reset to the start, as in fromBytes, so the list is read from its first entry.
        parcel.setDataPosition(0);

        // The finally block returns the parcel to the pool even when the creator throws part way
        // through the list.
        try {
            ArrayList<T> result = new ArrayList<T>();
            // The bytes must have been written by writeTypedList, as listToBytes does; the
            // per-item serializable format is not readable here.
            parcel.readTypedList(result, creator);

            return result;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Looks for a list, where each element is a byte array that holds a {@code T}, and converts it to a list of
     * {@code T}.
     * <p>
     * Returns {@code null} if {@code key} cannot be found.
     */
    @Keep
    @Nullable
    @Deprecated
    public static <T extends SafeParcelable> ArrayList<T> fromIntentSerializableList(
            @NonNull Intent intent,
            @NonNull String key,
            @NonNull Parcelable.Creator<T> creator) {
        // Unchecked as in fromBundleSerializableList; wrong element types surface as a
        // ClassCastException inside the loop.
        @SuppressWarnings("unchecked")
        ArrayList<byte[]> results = (ArrayList<byte[]>)intent.getSerializableExtra(key);

        if (results == null) {
            return null;
        }

        ArrayList<T> encodedObjects = new ArrayList<T>(results.size());

        // A null element in the stored list makes fromBytes throw a NullPointerException.
        for (byte[] bytes : results) {
            encodedObjects.add(fromBytes(bytes, creator));
        }

        return encodedObjects;
    }

    /**
     * Reads a byte array holding a typed list of {@code T} and converts it to an {@link ArrayList}.
     * <p>
     * Returns {@code null} if {@code key} cannot be found.
     */
    @Keep
    public static @Nullable <T extends SafeParcelable> ArrayList<T> fromIntentList(
            @NonNull Intent intent,
            @NonNull String key,
            @NonNull Parcelable.Creator<T> creator) {
        return fromBytesList(intent.getByteArrayExtra(key), creator);
    }

    /**
     * Puts each element of an {@link Iterable} into a {@link Bundle} as a byte array. The order of the elements in the
     * list is maintained.
     * <p>
     * Note that this method produces a {@link java.io.Serializable}, that represents an array where each element is
     * as byte array that holds an object that has been transformed into bytes.
     */
    @Deprecated
    public static <T extends SafeParcelable> void putSerializableListInBundle(
            @NonNull Iterable<T> objects, @NonNull Bundle bundle, @NonNull String key) {
        // Each item is marshalled on its own, giving the per-item format that
        // fromBundleSerializableList reads back.
        ArrayList<byte[]> asBytesList = new ArrayList<byte[]>();

        for (T item : objects) {
            byte[] asBytes = toBytes(item);
            asBytesList.add(asBytes);
        }

        // Replaces any value already stored under this key.
        bundle.putSerializable(key, asBytesList);
    }

    /**
     * Puts each element in an {@link Iterable} into a {@link Bundle} under the given {@code key}. May be
     * retrieved using {@link #fromBundleList(Bundle, String, Parcelable.Creator)}
     */
    public static <T extends SafeParcelable> void putListInBundle(
            @NonNull Iterable<T> objects, @NonNull Bundle bundle, @NonNull String key) {
        // One byte array for the whole list, in the format fromBundleList expects.
        bundle.putByteArray(key, listToBytes(objects));
    }

    /**
     * Puts each element of an {@link Iterable} into an {@link Intent} as an array of bytes. The order of the elements
     * in the object is maintained.
     * <p>
     * Note that this method produces a {@link java.io.Serializable}, that represents an array where each element is
     * a byte array that holds an object that has been transformed into bytes.
     */
    @Deprecated
    @Keep
    public static <T extends SafeParcelable> void putSerializableListInIntent(
            @NonNull Iterable<T> objects, @NonNull Intent intent, @NonNull String key) {
        ArrayList<byte[]> list = new ArrayList<byte[]>();

        for (T item : objects) {
            byte[] asBytes = toBytes(item);
            list.add(asBytes);
        }

        // ArrayList is Serializable, so this stores the list through the Serializable putExtra
        // overload.
        intent.putExtra(key, list);
    }

    /**
     * Puts each element in an {@link Iterable} into an {@link Intent} under the given {@code key} as an array of bytes.
     * May be retrieved using {@link #fromIntentList(Intent, String, Parcelable.Creator)}
     */
    @Keep
    public static <T extends SafeParcelable> void putListInIntent(
            @NonNull Iterable<T> objects, @NonNull Intent intent, @NonNull String key) {
        // Stored as a single byte array, readable by fromIntentList.
        intent.putExtra(key, listToBytes(objects));
    }

    /**
     * Turns an object into an array of bytes.
     * <p>
     * Note that this will produce an NPE if {@code value} is {@code null}.
     */
    @NonNull
    @Keep
    public static <T extends SafeParcelable> byte[] toBytes(@NonNull T value) {
        Parcel parcel = Parcel.obtain();
        // Flags of zero: the value is written as an ordinary argument, not as a return value.
        value.writeToParcel(parcel, 0);
        // The bytes are copied out before the parcel is recycled below.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Encodes a value as a byte array and puts it in the {@link Intent} under the given {@code key}.
     */
    @Keep
    public static <T extends SafeParcelable> void putInIntent(
            @NonNull T value, @NonNull Intent intent, @NonNull String key) {
        intent.putExtra(key, toBytes(value));
    }

    /**
     * Converts an object to a {@link String} representation of the object in base64.
     * <p>
     * Note that this will produce an NPE if {@code value} is {@code null}.
     */
    @NonNull
    @Keep
    public static <T extends SafeParcelable> String toEncodedString(@NonNull T value) {
        // URL-safe encoding keeps the result free of characters that need escaping in URLs;
        // fromEncodedString reverses it.
        return Base64Utils.encodeUrlSafe(toBytes(value));
    }

    /**
     * The raw Iterable is turned into a List because writeTypedList takes a List; every element
     * must be a Parcelable.
     */
    private static byte[] listToBytes(Iterable objects) {
        Parcel parcel = Parcel.obtain();

        try {
            parcel.writeTypedList(Lists.newArrayList(objects));

            byte[] bytes = parcel.marshall();

            return bytes;
        } finally {
            parcel.recycle();
        }
    }
}
