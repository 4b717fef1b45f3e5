/*
 * Client-side binder proxy for the interface named in the constructor. Each method starts a parcel
 * with o(), writes its arguments in a fixed order, and passes the parcel to y with a number that
 * differs per method. Methods without arguments send the parcel from o() unchanged. The receiving
 * side reads values in the same order, so neither the write order nor the numbers in these methods
 * may change.
 */
package app.cast2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzc;

import xe.r0_2;

/**
 * Binder proxy for the cast device controller interface.
 */

public final class CastDeviceControllerProxy extends com.google.android.gms.internal.cast.zza implements IInterface {
    CastDeviceControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    public final void ping() throws RemoteException {
        y(1, o());
    }

    public final void getStatus() throws RemoteException {
        y(17, o());
    }

    /**
     * Writes applicationId, then sessionId, then request through zzc.c, and the receiver reads
     * them in that order.
     */
    public final void launchApplication(String applicationId, String sessionId, r0_2 request) throws RemoteException {
        Parcel parcel = o();
        parcel.writeString(applicationId);
        parcel.writeString(sessionId);
        zzc.c(parcel, request);
        y(14, parcel);
    }

    public final void sendMessage(String namespace, com.google.android.gms.cast.d_2 message) throws RemoteException {
        Parcel parcel = o();
        parcel.writeString(namespace);
        zzc.c(parcel, message);
        y(13, parcel);
    }

    public final void disconnect() throws RemoteException {
        y(4, o());
    }

    /**
     * The listener is written with zzc.e, not the zzc.c used for the message and request objects
     * elsewhere in this class.
     */
    public final void registerListener(AnalyticsProperties listener) throws RemoteException {
        Parcel parcel = o();
        zzc.e(parcel, listener);
        y(18, parcel);
    }

    public final void removeChannel(String namespace) throws RemoteException {
        Parcel parcel = o();
        parcel.writeString(namespace);
        y(11, parcel);
    }

    public final void stopSession() throws RemoteException {
        y(6, o());
    }

    /**
     * The timestamp goes last, as a long, after the namespace and message strings.
     */
    public final void sendChannelMessage(String namespace, String message, long timestamp) throws RemoteException {
        Parcel parcel = o();
        parcel.writeString(namespace);
        parcel.writeString(message);
        parcel.writeLong(timestamp);
        y(9, parcel);
    }

    /**
     * Here the muted flag comes before the volume, unlike setVolumeLevel, where both doubles come
     * before the flag.
     */
    public final void setVolumeAndMute(boolean muted, double volume, boolean isInternalChange) throws RemoteException {
        Parcel parcel = o();
        zzc.b(parcel, muted);
        parcel.writeDouble(volume);
        zzc.b(parcel, isInternalChange);
        y(8, parcel);
    }

    public final void setVolumeLevel(double volume, double maxVolume, boolean isInternalChange) throws RemoteException {
        Parcel parcel = o();
        parcel.writeDouble(volume);
        parcel.writeDouble(maxVolume);
        zzc.b(parcel, isInternalChange);
        y(7, parcel);
    }

    public final void joinApplication(String sessionId) throws RemoteException {
        Parcel parcel = o();
        parcel.writeString(sessionId);
        y(5, parcel);
    }

    public final void unregisterListener() throws RemoteException {
        y(19, o());
    }

    public final void removeChannelMessages(String namespace) throws RemoteException {
        Parcel parcel = o();
        parcel.writeString(namespace);
        y(12, parcel);
    }
}
