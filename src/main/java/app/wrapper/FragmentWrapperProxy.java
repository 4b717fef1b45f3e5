/*
 * Binds a remote IBinder to the descriptor in DESCRIPTOR through the zza superclass and presents
 * it as a c_2. Its overrides take booleans, Intents (one with an int) or d_2 values. They return
 * booleans, ints, a Bundle, a String, or further c_2 and d_2 values, and each declares
 * RemoteException.
 */
package app.wrapper;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.wrapper.c_2;
import app.wrapper.d_2;

import com.google.android.gms.internal.common.zza;

// Binder proxy whose calls are not implemented; each one throws.
public final class FragmentWrapperProxy extends zza implements c_2 {
    /**
     * Passed together with the binder to the zza constructor. It names the fragment-wrapper
     * interface, while ObjectWrapperProxy passes its own object-wrapper descriptor.
     */
    static final String DESCRIPTOR = "com.google.android.gms.dynamic.IFragmentWrapper";

    /**
     * Package-private, so only code in app.wrapper can create this proxy. The binder goes straight
     * to the superclass, and no other state is kept.
     */
    FragmentWrapperProxy(IBinder iBinder) {
        super(iBinder, DESCRIPTOR);
    }

    @Override
    public final void B0(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean D0() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean J() throws RemoteException {
        throw null;
    }

    @Override
    public final void J5(d_2 objectWrapper) throws RemoteException {
        throw null;
    }

    @Override
    public final void N5(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean R() throws RemoteException {
        throw null;
    }

    @Override
    public final void S6(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean U() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean X0() throws RemoteException {
        throw null;
    }

    @Override
    public final d_2 a() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean a0() throws RemoteException {
        throw null;
    }

    @Override
    public final void a9(d_2 objectWrapper) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean da() throws RemoteException {
        throw null;
    }

    @Override
    public final int f() throws RemoteException {
        throw null;
    }

    @Override
    public final int g() throws RemoteException {
        throw null;
    }

    @Override
    public final Bundle h() throws RemoteException {
        throw null;
    }

    @Override
    public final c_2 j() throws RemoteException {
        throw null;
    }

    @Override
    public final void j7(Intent intent) throws RemoteException {
        throw null;
    }

    @Override
    public final c_2 k() throws RemoteException {
        throw null;
    }

    @Override
    public final String l() throws RemoteException {
        throw null;
    }

    @Override
    public final d_2 m() throws RemoteException {
        throw null;
    }

    @Override
    public final d_2 n() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean q() throws RemoteException {
        throw null;
    }

    @Override
    public final void s7(Intent intent, int i) throws RemoteException {
        throw null;
    }

    @Override
    public final void w9(boolean z) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean z() throws RemoteException {
        throw null;
    }
}
