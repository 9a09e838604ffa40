/*
 * Builder that Api.zza uses to create a zzkf client from the given context, looper, settings and
 * connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzkf;

public final class GmsZzkfClientBuilder extends Api.zza {

    /**
     * The options parameter is not passed on; this typed overload lets the override below cast
     * once and delegate.
     */
    public zzkf createClient(Context context, Looper looper, zzf settings, Api.ApiOptions.NoOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        return new zzkf(context, looper, settings, callbacks, listener);
    }

    /**
     * Options arrive as Object and are cast to NoOptions, so any other options type throws
     * ClassCastException.
     */
    @Override
    public Api.zzb zza(Context context, Looper looper, zzf settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        return createClient(context, looper, settings, (Api.ApiOptions.NoOptions) options, callbacks, listener);
    }
}
