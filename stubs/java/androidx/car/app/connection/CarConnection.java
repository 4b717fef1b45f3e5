// Stand-in for androidx.car.app's CarConnection (androidx.car.app is not served). The real class asks
// the Android Auto / Automotive host through a content provider whether a car is connected. No car
// host runs here, so the connection type is always CONNECTION_TYPE_NOT_CONNECTED.
package androidx.car.app.connection;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CarConnection {
    public static final int CONNECTION_TYPE_NOT_CONNECTED = 0;
    public static final int CONNECTION_TYPE_NATIVE = 1;
    public static final int CONNECTION_TYPE_PROJECTION = 2;

    private final MutableLiveData<Integer> type = new MutableLiveData<>(CONNECTION_TYPE_NOT_CONNECTED);

    public CarConnection(Context context) {
    }

    /** The current connection type, one of the CONNECTION_TYPE_ constants. */
    public LiveData<Integer> getType() {
        return type;
    }
}
