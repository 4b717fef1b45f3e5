package location.internal;

public final class SettingsApiImpl implements sg.z_2 {

    /**
     * Wraps the request in a SettingsRequestOp and passes it to the client's l method.
     */
    @Override
    public final jf.i_2<sg.u_2> a(com.google.android.gms.common.api.c_2 client, sg.s_2 request) {
        return client.l(new SettingsRequestOp(this, client, request, null));
    }

}
