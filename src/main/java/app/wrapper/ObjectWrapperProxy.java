package app.wrapper;

import android.os.IBinder;

import app.wrapper.d_2;

import lg.a_2;

/**
 * Declares no methods of its own. Everything comes from a_2 or d_2.
 */
public final class ObjectWrapperProxy extends a_2 implements d_2 {
    static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /**
     * Package-private, so only app.wrapper can construct it.
     */
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, DESCRIPTOR);
    }
}
