package app.wrapper;

import android.os.IBinder;

import app.wrapper.d_2;

import com.google.android.gms.internal.common.zza;

/**
 * Declares no methods of its own. Everything comes from zza or d_2.
 */
public final class ObjectWrapperProxy extends zza implements d_2 {
    static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /**
     * Package-private, so only app.wrapper can construct it.
     */
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, DESCRIPTOR);
    }
}
