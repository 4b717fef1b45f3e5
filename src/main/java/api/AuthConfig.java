package api;

import com.draratro.immersive_audio.sal.CpInfo;

/**
 * Listener that SiaServerAccess notifies about an optimization run.
 */
public interface AuthConfig {
    void onStarted(CpInfo info);

    void onProgress(int progress);

    void onInfoChanged(CpInfo info);

    void onComplete(ResultCode code);
}
