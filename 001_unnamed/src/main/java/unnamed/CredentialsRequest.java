/*
 * Credentials operation that, when executed against the bound service, sends it a zzc.a callback
 * wrapping this request.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.internal.zzc;
import com.google.android.gms.auth.api.credentials.internal.zzh;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class CredentialsRequest extends CredentialsOperation {
    final zzc api;

    public CredentialsRequest(zzc api, GoogleApiClient client) {
        super(client);
        this.api = api;
    }

    /**
     * A failed result is just the given Status. zzb delegates here, so a subclass can override
     * this method to build a different failed Result.
     */
    protected Status createFailedResult(Status status) {
        return status;
    }

    @Override
    protected void doExecute(Context context, zzh service) throws RemoteException {
        service.zza(new zzc.a(this));
    }

    @Override
    protected Result zzb(Status status) {
        return createFailedResult(status);
    }
}
