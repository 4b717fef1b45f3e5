/*
 * Describes a fragment as a Binder interface so that another process can query and drive it.
 * FragmentWrapperStub is the receiving side: asInterface picks a local object or a proxy, and
 * dispatchTransaction maps each transaction code to one interface method. It reads that method's
 * arguments from the request parcel and writes an exception-free header and the result into the
 * reply. Activities, resources and views travel as ObjectWrappers, and related fragments as
 * FragmentWrappers.
 */
package app.wrapper;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import binder.BinderStub;
import binder.ParcelCodec;

import androidx.annotation.Nullable;

/**
 * Transaction codes handled by the stub run from 2 to 19 for queries and from 20 to 27 for setters
 * and actions; each method's code is noted on it.
 */
public interface FragmentWrapper extends IInterface {
    /**
     * Code 22; the flag is decoded with ParcelCodec.readBoolean.
     */
    void setMenuVisibility(boolean visible) throws RemoteException;

    /**
     * Code 11; the answer is sent as an int, 1 for true and 0 for false.
     */
    boolean getUserVisibleHint() throws RemoteException;

    /**
     * Code 13, sent as 1 or 0.
     */
    boolean isAdded() throws RemoteException;

    /**
     * Code 20; the view arrives as a strong binder turned back into an ObjectWrapper.
     */
    void registerForContextMenu(@NonNull ObjectWrapper view) throws RemoteException;

    /**
     * Code 21, boolean argument.
     */
    void setHasOptionsMenu(boolean hasMenu) throws RemoteException;

    /**
     * Code 17, sent as 1 or 0.
     */
    boolean isRemoving() throws RemoteException;

    /**
     * Code 23, boolean argument.
     */
    void setRetainInstance(boolean retain) throws RemoteException;

    /**
     * Code 18, sent as 1 or 0.
     */
    boolean isResumed() throws RemoteException;

    /**
     * Code 14, sent as 1 or 0.
     */
    boolean isDetached() throws RemoteException;

    /**
     * Code 2, written with ParcelCodec.writeInterface.
     */
    @NonNull
    ObjectWrapper getActivity() throws RemoteException;

    /**
     * Code 15, sent as 1 or 0.
     */
    boolean isHidden() throws RemoteException;

    /**
     * Code 27; it reads its argument the same way as code 20.
     */
    void unregisterForContextMenu(@NonNull ObjectWrapper view) throws RemoteException;

    /**
     * Code 19, sent as 1 or 0.
     */
    boolean isVisible() throws RemoteException;

    /**
     * Code 4, written as a plain int.
     */
    int getId() throws RemoteException;

    /**
     * Code 10, written as a plain int.
     */
    int getTargetRequestCode() throws RemoteException;

    /**
     * Code 3, written with ParcelCodec.writeParcelable.
     */
    @Nullable
    Bundle getArguments() throws RemoteException;

    /**
     * Code 5, written as an interface.
     */
    @Nullable
    FragmentWrapper getParentFragment() throws RemoteException;

    /**
     * Code 25; the Intent is rebuilt from the parcel.
     */
    void startActivity(@NonNull Intent intent) throws RemoteException;

    /**
     * Code 9, written as an interface.
     */
    @Nullable
    FragmentWrapper getTargetFragment() throws RemoteException;

    /**
     * Code 8, written with writeString.
     */
    @Nullable
    String getTag() throws RemoteException;

    /**
     * Code 6, written as an interface.
     */
    @NonNull
    ObjectWrapper getResources() throws RemoteException;

    /**
     * Code 12, written as an interface.
     */
    @NonNull
    ObjectWrapper getView() throws RemoteException;

    /**
     * Code 7, sent as 1 or 0.
     */
    boolean getRetainInstance() throws RemoteException;

    /**
     * Code 26; the Intent is read first, then the int request code.
     */
    void startActivityForResult(@NonNull Intent intent, int requestCode) throws RemoteException;

    /**
     * Code 24, boolean argument.
     */
    void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException;

    /**
     * Code 16, sent as 1 or 0.
     */
    boolean isInLayout() throws RemoteException;

    /**
     * Receiving half of the interface: subclasses supply the fragment calls and inherit the
     * transaction dispatch below.
     */
    abstract class FragmentWrapperStub extends BinderStub implements FragmentWrapper {

        /**
         * Passes the interface descriptor, the same string that asInterface queries.
         */
        public FragmentWrapperStub() {
            super("com.google.android.gms.dynamic.IFragmentWrapper");
        }

        /**
         * Null gives null. An object in this process that implements the interface is returned
         * directly with no marshalling, and any other binder is wrapped in a FragmentWrapperProxy.
         */
        @NonNull
        public static FragmentWrapper asInterface(@NonNull IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
            if (queryLocalInterface instanceof FragmentWrapper) {
                return (FragmentWrapper) queryLocalInterface;
            }
            return new FragmentWrapperProxy(binder);
        }

        @Override
        protected final boolean dispatchTransaction(int code, @NonNull Parcel data, @NonNull Parcel reply, int flags) throws RemoteException {
            boolean isResumed;
            boolean isRemoving;
            boolean isInLayout;
            boolean isHidden;
            boolean isDetached;
            boolean isAdded;
            boolean getUserVisibleHint;
            ObjectWrapper view;
            FragmentWrapper targetFragment;
            String tag;
            ObjectWrapper resources;
            boolean retainInstance;
            int targetRequestCode;
            FragmentWrapper parentFragment;
            Bundle arguments;
            int id;
            ObjectWrapper activity;
            ObjectWrapper unwrap;
            int requestCode;
            // the codec's static field is read before every boolean reply
            int marker;
            switch (code) {
                case 2:
                    activity = getActivity();
                    reply.writeNoException();
                    ParcelCodec.writeInterface(reply, activity);
                    return true;
                case 3:
                    arguments = getArguments();
                    reply.writeNoException();
                    ParcelCodec.writeParcelable(reply, arguments);
                    return true;
                case 4:
                    id = getId();
                    reply.writeNoException();
                    reply.writeInt(id);
                    return true;
                case 5:
                    parentFragment = getParentFragment();
                    reply.writeNoException();
                    ParcelCodec.writeInterface(reply, parentFragment);
                    return true;
                case 6:
                    resources = getResources();
                    reply.writeNoException();
                    ParcelCodec.writeInterface(reply, resources);
                    return true;
                case 7:
                    retainInstance = getRetainInstance();
                    reply.writeNoException();
                    marker = ParcelCodec.marker;
                    // A boolean goes out as 1 or 0.
                    reply.writeInt(retainInstance ? 1 : 0);
                    return true;
                case 8:
                    tag = getTag();
                    reply.writeNoException();
                    reply.writeString(tag);
                    return true;
                case 9:
                    targetFragment = getTargetFragment();
                    reply.writeNoException();
                    ParcelCodec.writeInterface(reply, targetFragment);
                    return true;
                case 10:
                    targetRequestCode = getTargetRequestCode();
                    reply.writeNoException();
                    reply.writeInt(targetRequestCode);
                    return true;
                case 11:
                    getUserVisibleHint = getUserVisibleHint();
                    reply.writeNoException();
                    marker = ParcelCodec.marker;
                    reply.writeInt(getUserVisibleHint ? 1 : 0);
                    return true;
                case 12:
                    view = getView();
                    reply.writeNoException();
                    ParcelCodec.writeInterface(reply, view);
                    return true;
                case 13:
                    isAdded = isAdded();
                    reply.writeNoException();
                    marker = ParcelCodec.marker;
                    reply.writeInt(isAdded ? 1 : 0);
                    return true;
                case 14:
                    isDetached = isDetached();
                    reply.writeNoException();
                    marker = ParcelCodec.marker;
                    reply.writeInt(isDetached ? 1 : 0);
                    return true;
                case 15:
                    isHidden = isHidden();
                    reply.writeNoException();
                    marker = ParcelCodec.marker;
                    reply.writeInt(isHidden ? 1 : 0);
                    return true;
                case 16:
                    isInLayout = isInLayout();
                    reply.writeNoException();
                    marker = ParcelCodec.marker;
                    reply.writeInt(isInLayout ? 1 : 0);
                    return true;
                case 17:
                    isRemoving = isRemoving();
                    reply.writeNoException();
                    marker = ParcelCodec.marker;
                    reply.writeInt(isRemoving ? 1 : 0);
                    return true;
                case 18:
                    isResumed = isResumed();
                    reply.writeNoException();
                    marker = ParcelCodec.marker;
                    reply.writeInt(isResumed ? 1 : 0);
                    return true;
                case 19:
                    // isVisible reuses the isResumed local; only the value written matters.
                    isResumed = isVisible();
                    reply.writeNoException();
                    marker = ParcelCodec.marker;
                    reply.writeInt(isResumed ? 1 : 0);
                    return true;
                case 20:
                    // The argument is read and checkDataConsumed runs before the fragment call, so
                    // the method only ever sees fully decoded arguments.
                    unwrap = ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                    ParcelCodec.checkDataConsumed(data);
                    registerForContextMenu(unwrap);
                    reply.writeNoException();
                    return true;
                case 21:
                    // The isResumed local is reused here only as a holder for the decoded flag.
                    isResumed = ParcelCodec.readBoolean(data);
                    ParcelCodec.checkDataConsumed(data);
                    setHasOptionsMenu(isResumed);
                    reply.writeNoException();
                    return true;
                case 22:
                    isResumed = ParcelCodec.readBoolean(data);
                    ParcelCodec.checkDataConsumed(data);
                    setMenuVisibility(isResumed);
                    reply.writeNoException();
                    return true;
                case 23:
                    isResumed = ParcelCodec.readBoolean(data);
                    ParcelCodec.checkDataConsumed(data);
                    setRetainInstance(isResumed);
                    reply.writeNoException();
                    return true;
                case 24:
                    isResumed = ParcelCodec.readBoolean(data);
                    ParcelCodec.checkDataConsumed(data);
                    setUserVisibleHint(isResumed);
                    reply.writeNoException();
                    return true;
                case 25:
                    // Intent.CREATOR rebuilds the Intent from the request parcel.
                    Intent intent = (Intent) ParcelCodec.createParcelable(data, Intent.CREATOR);
                    ParcelCodec.checkDataConsumed(data);
                    startActivity(intent);
                    reply.writeNoException();
                    return true;
                case 26:
                    Intent intent2 = (Intent) ParcelCodec.createParcelable(data, Intent.CREATOR);
                    // The request code follows the Intent, so this read order has to match the
                    // caller's write order.
                    requestCode = data.readInt();
                    ParcelCodec.checkDataConsumed(data);
                    startActivityForResult(intent2, requestCode);
                    reply.writeNoException();
                    return true;
                case 27:
                    unwrap = ObjectWrapper.ObjectWrapperStub.asInterface(data.readStrongBinder());
                    ParcelCodec.checkDataConsumed(data);
                    unregisterForContextMenu(unwrap);
                    reply.writeNoException();
                    return true;
                // Unknown codes, including 1, are left unhandled and get no reply.
                default:
                    return false;
            }
        }
    }
}
