/*
 * Glide cache Key that combines a string id with another Key, so two keys match only when both
 * parts are equal.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

class CompositeCacheKey implements Key {
    private final String cacheId;
    private final Key key;

    public CompositeCacheKey(String cacheId, Key key) {
        this.cacheId = cacheId;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        // Identical references skip the field checks and fall through to true.
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            CompositeCacheKey that = (CompositeCacheKey) o;
            if (!cacheId.equals(that.cacheId)) {
                return false;
            }
            if (!key.equals(that.key)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = cacheId.hashCode();
        // For example, a cacheId hash of 10 and a key hash of 3 give 10*31+3 = 313.
        result = result * 31 + key.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest)
            throws UnsupportedEncodingException {
        // The id's UTF-8 bytes go into the digest before the wrapped key's data, so the disk key
        // depends on both parts and on that order.
        messageDigest.update(cacheId.getBytes("UTF-8"));
        key.updateDiskCacheKey(messageDigest);
    }
}
