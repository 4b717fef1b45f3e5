/*
 * Answers the a(...) check for a caller by first testing whether it holds MEDIA_CONTENT_CONTROL,
 * and only when that fails falling back to the superclass's a(...) result.
 */
package v5;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
class MediaSessionManagerImplApi21 extends g_2 {
    MediaSessionManagerImplApi21(Context context) {
        super(context);
        this.a = context;
    }

    @Override
    public boolean a(@NonNull d_2.c_2 userInfo) {
        return hasMediaControlPermission(userInfo) || super.a(userInfo);
    }

    private boolean hasMediaControlPermission(@NonNull d_2.c_2 userInfo) {
        // Anything other than PERMISSION_GRANTED, such as a denial, counts as lacking the
        // permission.
        return G().checkPermission("android.permission.MEDIA_CONTENT_CONTROL",
                userInfo.a(), userInfo.getUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
