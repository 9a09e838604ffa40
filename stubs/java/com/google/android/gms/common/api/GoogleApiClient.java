// Stand-in for Google Play services' GoogleApiClient (not served on Maven in the app's 8.x form): never connects.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    private GoogleApiClient() {}

    public static final class Builder {
        public Builder(Context context) {}

        public Builder addApi(Api<? extends Api.ApiOptions.NoOptions> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
