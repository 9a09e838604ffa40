package unnamed;

import com.google.android.gms.appdatasearch.GetRecentContextCall;
import com.google.android.gms.internal.zzjr;
import com.google.android.gms.internal.zzlb;

/**
 * RecentContextResultCallback
 */
public class RecentContextResultCallback extends zzjr<GetRecentContextCall.Response> {

    /** callback */
    final GetRecentContextCall.zza callback;


    /**
     * Instantiates a new Recent context result callback.
     *
     * @param callback the callback
     * @param result   the result
     */
    public RecentContextResultCallback(GetRecentContextCall.zza callback, zzlb.zzb result) {
        // The result holder goes to the superclass before the callback is stored.
        super(result);
        this.callback = callback;
    }


    @Override
    public void zza(GetRecentContextCall.Response response) {
        // Forwards the response to zzRb unchanged.
        zzRb.zzp(response);
    }


}
