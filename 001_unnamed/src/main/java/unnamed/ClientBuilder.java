/*
 * Builder that creates a zzjs client from the given context, looper, settings and connection
 * callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzjs;

public final class ClientBuilder extends Api.zza {
  /**
   * The options argument takes no part in building the client.
   */
  public zzjs buildClient(Context context, Looper looper, zzf settings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
    return new zzjs(context, looper, settings, callbacks, listener);
  }

  @Override
  public Api.zzb zza(Context context, Looper looper, zzf settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
    // The generic options are cast to NoOptions before delegating, so any other options type
    // throws ClassCastException here.
    return buildClient(context, looper, settings, (Api.ApiOptions.NoOptions) options, callbacks, listener);
  }
}
