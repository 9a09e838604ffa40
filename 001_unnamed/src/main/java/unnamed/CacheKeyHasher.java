/*
 * Maps a Glide cache key to the hex string of a SHA-256 digest, memoised in an LRU cache of up to
 * 1000 keys. The cache lock is held only for lookup and insert, not while hashing, so two threads
 * missing on the same key may both hash it and both store the same string.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheKeyHasher {
  private final LruCache<Key, String> cache = new LruCache<>(1000);

  public String getHashedKey(Key key) {
    String stringKey = null;
    // Reads happen under the cache lock because LruCache updates its recency order on get.
    synchronized (cache) {
      stringKey = cache.get(key);
    }
    if (stringKey == null) {
      try {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // The key writes its own disk-cache bytes into the digest, so equal keys give equal hex
        // strings.
        key.updateDiskCacheKey(messageDigest);
        stringKey = Util.sha256BytesToHex(messageDigest.digest());
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
      synchronized (cache) {
        cache.put(key, stringKey);
      }
    }
    return stringKey;

  }
}
