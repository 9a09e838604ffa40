/*
 * Supplies Glide with a header set that adds no request headers.
 */
package unnamed;

import com.bumptech.glide.load.model.Headers;

import java.util.Collections;
import java.util.Map;

public final class EmptyGlideHeaders implements Headers {
    @Override
    public Map<String, String> getHeaders() {
        // An immutable empty map, so image requests go out with no extra headers.
        return Collections.emptyMap();
    }
}
