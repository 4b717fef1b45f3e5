package ipc.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

/**
 * Callback interface for results that are delivered through a binder.
 *
 * @see ipc.resultreceiver.ResultReceiver
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface IResultReceiver extends IInterface
{
    /**
     * The descriptor is the dotted name. It must match on both sides, because enforceInterface and
     * queryLocalInterface compare it.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    /**
     * Sends answer data back to the caller.
     * @param resultCode     the integer result code
     * @param resultData     a custom object of parcelable objects
     */
    public void send(int resultCode, Bundle resultData) throws RemoteException;

    /**
     * Default implementation of {@link IResultReceiver} that does nothing.
     */
    public class IResultReceiverDefaultImpl implements IResultReceiver
    {
        /**
         * {@inheritDoc}
         * 
         * This implementation does nothing.
         */
        @Override
        public IBinder asBinder()
        {
            // do nothing
            return null;
        }

        /**
         * {@inheritDoc}
         * 
         * This implementation does nothing.
         */
        @Override
        public void send(int resultCode, Bundle resultData) throws RemoteException
        {
            // do nothing
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public abstract class IResultReceiverStub extends Binder implements IResultReceiver
    {
        /**
         * Construct the stub and attach it to the interface.
         */
        public IResultReceiverStub()
        {
            // Attaching the descriptor lets queryLocalInterface return this object in the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IResultReceiver interface, generating a proxy if needed.
         */
        public static IResultReceiver asInterface(IBinder obj)
        {
            // A null binder gives null rather than a proxy.
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Only a binder from another process, or one with a different local interface, gets a
            // proxy; a local stub is returned directly.
            if (((iin == null) || !(iin instanceof IResultReceiver))) return new IResultReceiverProxy(obj);
            return ((IResultReceiver) iin);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onTransact(int code,
                                  Parcel data,
                                  Parcel reply,
                                  int flags) throws RemoteException
        {
            String descriptor = DESCRIPTOR;
            // Every call in the user transaction range carries the interface token.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION)
            {
                // Rejects a parcel whose interface token does not match DESCRIPTOR.
                data.enforceInterface(descriptor);
            }
            switch (code)
            {
            case INTERFACE_TRANSACTION:
            {
                // Answers descriptor queries, which are outside the enforced call range.
                reply.writeString(descriptor);
                return (true);
            }
            case TRANSACTION_send:
            {
                // The reads must follow the proxy's write order: an int, then a typed Bundle.
                int resultCode = data.readInt();
                Bundle resultData = ResultReceiverParcelUtils.readTypedObject(data, Bundle.CREATOR);
                send(resultCode, resultData);
                return (true);
            }
            default:
            {
                return (super.onTransact(code, data, reply, flags));
            }
            }
        }

        /**
         * Private implementation class meant for internal use.
         */
        private static class IResultReceiverProxy implements IResultReceiver
        {
            private IBinder remote;

            /**
             * Internal constructor that initializes the proxy.
             *
             * @param remote   the binder object
             */
            IResultReceiverProxy(IBinder remote)
            {
                this.remote = remote;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            /**
             * Returns the stub's interface descriptor.
             *
             * @return the internal stub's interface descriptor
             */
            public java.lang.String getInterfaceDescriptor()
            {
                return (DESCRIPTOR);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void send(int resultCode, Bundle resultData) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    ResultReceiverParcelUtils.writeTypedObject(data, resultData, 0);
                    // FLAG_ONEWAY returns without waiting, so there is no reply parcel.
                    remote.transact(TRANSACTION_send, data, null, IBinder.FLAG_ONEWAY);
                }
                finally
                {
                    // The parcel is recycled even when transact throws.
                    data.recycle();
                }
            }
        }

        /** Internal transaction code for {@link #send(int, Bundle)}. */
        static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION + 0;
    }

    /**
     * This class hold the utility methods to read and write {@link android.os.Parcelable} objects.
     */
    public class ResultReceiverParcelUtils
    {

        /**
         * Utility method for reading an object from a {@link android.os.Parcel}.
         *
         * @param in    an instance of {@link android.os.Parcel}
         * @param c     an instance of {@link android.os.Parcelable.Creator}
         * @param <T>   the type of object to read
         * @return      the object read, or null if none was written
         */
        private static <T> T readTypedObject(android.os.Parcel in, android.os.Parcelable.Creator<T> c)
        {
            // A leading 0 means null was written; any other value means an object follows.
            if (in.readInt() != 0)
            {
                return c.createFromParcel(in);
            }
            else
            {
                return null;
            }
        }

        /**
         * Utility method for writing an object into {@link android.os.Parcel}.
         *
         * @param out   an instance of {@link android.os.Parcel}
         * @param t     an object to write
         * @param parcelableFlags flags passed to {@link android.os.Parcelable#writeToParcel}
         * @param <T>   the type of object to write
         */
        private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel out, T t,
                                                                                     int parcelableFlags)
        {
            if (t != null)
            {
                // The 1 or 0 marker lets a null Bundle make the round trip.
                out.writeInt(1);
                t.writeToParcel(out, parcelableFlags);
            }
            else
            {
                out.writeInt(0);
            }
        }
    }
}
