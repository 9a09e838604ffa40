// Stand-in for Google Play services' Api (not served on Maven in the app's 8.x form): names an API, nothing more.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
        interface NoOptions extends ApiOptions {}
    }

    public Api() {}
}
