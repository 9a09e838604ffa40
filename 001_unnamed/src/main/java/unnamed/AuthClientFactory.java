/*
 * Builds the credentials client for an Auth API registration. The framework calls the zza override
 * with the options typed as a plain Object; it casts them to Auth.AuthCredentialsOptions and
 * passes every argument, in the same order, to createClient, which constructs the zze.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.internal.zze;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;

public final class AuthClientFactory extends Api.zza {
    public zze createClient(Context context, Looper looper, zzf zzf, Auth.AuthCredentialsOptions authCredentialsOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zze(context, looper, zzf, authCredentialsOptions, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public Api.zzb zza(Context context, Looper looper, zzf zzf, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException if this factory is registered with options of any
        // other type; a null options value passes the cast unchanged.
        return createClient(context, looper, zzf, (Auth.AuthCredentialsOptions) obj, connectionCallbacks, onConnectionFailedListener);
    }
}
