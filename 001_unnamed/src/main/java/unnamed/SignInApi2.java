/*
 * Google sign-in API client builder. The overridden zza factory casts its untyped options to
 * GoogleSignInConfig and delegates to createClient. createClient constructs a zzb client from the
 * context, looper, client settings, config and both connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInConfig;
import com.google.android.gms.auth.api.signin.internal.zzb;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;

public final class SignInApi2 extends Api.zza {
    public zzb createClient(Context context, Looper looper, zzf clientSettings, GoogleSignInConfig googleSignInConfig, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzb(context, looper, clientSettings, googleSignInConfig, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public Api.zzb zza(Context context, Looper looper, zzf clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Options of any other type make this cast throw ClassCastException; a null value passes
        // through the cast.
        return this.createClient(context, looper, clientSettings, (GoogleSignInConfig) options, connectionCallbacks, onConnectionFailedListener);
    }
}
