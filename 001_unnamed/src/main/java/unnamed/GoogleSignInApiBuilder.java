/*
 * Api.zza subclass whose zza override passes all six arguments unchanged to createClient, which
 * builds and returns a new zzki from them.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzki;

/**
 * Client builder for the Auth API
 */
public final class GoogleSignInApiBuilder extends Api.zza<zzki, Auth.zza> {
    @Override
    public zzki zza(Context context, Looper looper, zzf options,
                    Auth.zza signInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                    GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return createClient(context, looper, options, signInOptions, connectionCallbacks, connectionFailedListener);
    }

    /**
     * Builds a fresh zzki on each call from the same context, looper, options, sign-in options and
     * both connection callbacks; nothing is cached or checked here.
     */
    public zzki createClient(Context context, Looper looper, zzf options,
                             Auth.zza signInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                             GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new zzki(context, looper, options, signInOptions, connectionCallbacks, connectionFailedListener);
    }
}
