package ipc.resultreceiver;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import androidx.annotation.RestrictTo;

/**
 * Parcelable callback for results. A local instance delivers results to
 * {@link #onReceiveResult(int, Bundle)}; an instance read from a parcel forwards them
 * through a binder to the original owner.
 */
@android.annotation.SuppressLint("BanParcelableUsage")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ResultReceiver implements android.os.Parcelable
{
    /**
     * True only for instances made by the public constructor. Instances read from a parcel forward
     * through receiver instead.
     */
    final boolean local;

    final Handler handler;

    IResultReceiver receiver;

    /**
     * Create a new ResultReceiver to receive results.  Your
     * {@link #onReceiveResult} method will be called from the thread running
     * <var>handler</var> if given, or from the calling thread if null.
     */
    public ResultReceiver(Handler handler)
    {
        local = true;
        this.handler = handler;
    }

    /**
     * Called when a result is delivered. This implementation does nothing.
     *
     * @param resultCode The integer result code returned by the sender.
     * @param resultData Additional data provided by the sender.
     */
    protected void onReceiveResult(int resultCode, Bundle resultData)
    {
    }

    /**
     * Send data receive by caller back to its owner.
     *
     * @param resultCode     Arbitrary integer error code that will be sent back to the caller.
     * @param resultData     Additional data that will be sent back.
     */
    public void send(int resultCode, Bundle resultData)
    {
        if (local)
        {
            if (handler != null)
            {
                // Posting runs onReceiveResult on the handler's thread instead of the caller's.
                handler.post(new ResultReceiverRunnable(resultCode, resultData));
            }
            else
            {
                onReceiveResult(resultCode, resultData);
            }
            // A local instance never touches receiver, even after it has been parcelled.
            return;
        }

        // receiver is null only if the parcel held no binder; then send does nothing.
        if (receiver != null)
        {
            try
            {
                // A RemoteException, for example when the owning process has died, is dropped and
                // the result is lost.
                receiver.send(resultCode, resultData);
            }
            catch (android.os.RemoteException ignored)
            {
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(@NonNull android.os.Parcel out,
                              int flags)
    {
        // Synchronized so that concurrent writes create only one binder, and every parcel carries
        // the same one.
        synchronized (this)
        {
            if (receiver == null)
            {
                receiver = new ResultReceiverBinder();
            }
            // Only the binder is written; the handler and the local flag never leave this process.
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    /**
     * A concrete creator class that implements the {@link android.os.Parcelable.Creator}
     * interface.
     *
     * Used to read data from a {@link android.os.Parcel}.
     */
    public static final android.os.Parcelable.Creator<ResultReceiver> CREATOR = //
            new android.os.Parcelable.Creator<ResultReceiver>()
            {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public ResultReceiver createFromParcel(android.os.Parcel source)
                {
                    return new ResultReceiver(source);
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public ResultReceiver[] newArray(int size)
                {
                    return new ResultReceiver[size];
                }
            };

    /**
     * Creates a remote receiver from the binder written to the parcel.
     *
     * @param in The Parcel containing the written data.
     */
    ResultReceiver(android.os.Parcel in)
    {
        // A parcelled copy has no handler of its own, and delivery happens in the original owner's
        // process.
        local = false;
        handler = null;
        receiver = IResultReceiver.IResultReceiverStub.asInterface(in.readStrongBinder());
    }

    /** The internal binder for sending the result */
    class ResultReceiverBinder extends IResultReceiver.IResultReceiverStub
    {
        /**
         * Send data back to the callback.
         *
         * @param resultCode      the integer result code
         * @param resultData      a custom object of parcelable objects
         */
        @Override
        public void send(int resultCode, Bundle resultData)
        {
            // Without a handler, onReceiveResult runs on the binder thread that received the call.
            if (handler != null)
            {
                handler.post(new ResultReceiverRunnable(resultCode, resultData));
            }
            else
            {
                onReceiveResult(resultCode, resultData);
            }
        }
    }

    /** An internal runnable to pass and send the results */
    class ResultReceiverRunnable implements Runnable
    {
        final int resultCode;

        final Bundle resultData;

        /**
         * Holds the data to be executed at the runnable thread.
         *
         * @param resultCode     the result code from the calling object
         * @param resultData     the actual data to send
         */
        ResultReceiverRunnable(int resultCode, Bundle resultData)
        {
            // The values are held until the handler runs this runnable on its thread.
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        /**
         * Call to the method 'onReceiveResult' with the result data.
         */
        @Override
        public void run()
        {
            onReceiveResult(resultCode, resultData);
        }
    }
}
