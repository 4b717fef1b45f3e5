/*
 * Variant for API 28 and later that keeps the platform MediaSessionManager obtained from the
 * context, while its a(...) check behaves exactly as the API 21 class. The nested
 * RemoteUserInfoImplApi28 passes a package name, pid and uid to its superclass and also keeps a
 * platform MediaSessionManager.RemoteUserInfo holding the same values.
 */
package v5;

import android.content.Context;
import android.media.session.MediaSessionManager;

import androidx.annotation.RequiresApi;

@RequiresApi(28)
class MediaSessionManagerImplApi28 extends MediaSessionManagerImplApi21 {
    MediaSessionManager mediaSessionManager;

    MediaSessionManagerImplApi28(Context context) {
        super(context);
        this.mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
    }

    @Override
    public boolean a(d_2.c_2 userInfo) {
        // Only delegates, so the result is the permission-then-superclass check inherited from the
        // API 21 class.
        return super.a(userInfo);

    }

    @RequiresApi(28)
    static final class RemoteUserInfoImplApi28 extends g_2.a_2 {
        final MediaSessionManager.RemoteUserInfo remoteUserInfo;

        RemoteUserInfoImplApi28(String packageName, int pid, int uid) {
            super(packageName, pid, uid);
            // Builds the platform object from the same three values, so both views of the caller
            // agree.
            this.remoteUserInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
        }

        RemoteUserInfoImplApi28(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
            // Keeps the given platform object itself and copies its fields into the superclass.
            super(remoteUserInfo.getPackageName(), remoteUserInfo.getPid(), remoteUserInfo.getUid());
            this.remoteUserInfo = remoteUserInfo;
        }

        /**
         * Reads from the argument, not from any wrapped instance.
         */
        static String getPackageName(final MediaSessionManager.RemoteUserInfo info) {
            return info.getPackageName();
        }
    }
}
