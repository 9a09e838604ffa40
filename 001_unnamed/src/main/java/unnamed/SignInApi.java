/*
 * Client builder for a Google Play services sign-in Api. The framework's generic build hook casts
 * the options object to the sign-in options type and forwards all arguments to a method that
 * constructs the sign-in client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.internal.zzg;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;

public final class SignInApi
  extends Api.zza
{
  public zzg buildClient(Context context, Looper looper, zzf settings, com.google.android.gms.auth.api.signin.zzg options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    return new zzg(context, looper, settings, options, callbacks, listener);
  }
  
  @Override
  public Api.zzb zza(Context context, Looper looper, zzf settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    // An options object of any other type fails here with a ClassCastException.
    return buildClient(context, looper, settings, (com.google.android.gms.auth.api.signin.zzg) options, callbacks, listener);
  }
}
