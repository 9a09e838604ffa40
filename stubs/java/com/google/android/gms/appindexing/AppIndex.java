// Stand-in for Google Play services' AppIndex (not served on Maven in the app's 8.x form): only its API token.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();
}
