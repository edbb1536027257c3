/* Stand-in for RxHttp's global settings (RxHttpPlugins): the answer cache, a file per request key under the cache folder. */
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rxhttp.wrapper.cahce.CacheMode;
import okio.ByteString;

public class RxHttpPlugins {
    private static File dir;
    private static long maxSize;
    private static CacheMode mode = CacheMode.ONLY_NETWORK;
    private static final Set<String> ignoredKeys = new HashSet<>();

    public static void setCache(File cacheDir, long maxBytes, CacheMode cacheMode) {
        dir = cacheDir;
        maxSize = maxBytes;
        mode = cacheMode;
    }

    /** Form fields left out of the cache key. */
    public static void setExcludeCacheKeys(String... keys) {
        ignoredKeys.addAll(Arrays.asList(keys));
    }

    public static String key(String url, Map<String, String> fields) {
        Map<String, String> kept = new TreeMap<>(fields);
        kept.keySet().removeAll(ignoredKeys);
        return url + kept;
    }

    private static File file(String key) {
        return mode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && dir != null
                ? new File(dir, ByteString.encodeUtf8(key).md5().hex()) : null;
    }

    public static void put(String key, String answer) {
        File f = file(key);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        // maxSize only turns away a single answer bigger than it, unlike RxHttp's cache, which
        // caps the total size of all entries and evicts old ones.
        if (f == null || bytes.length > maxSize) return;
        try {
            dir.mkdirs();
            Files.write(f.toPath(), bytes);
        } catch (IOException ignored) {
        }
    }

    public static String get(String key) {
        File f = file(key);
        try {
            return f != null && f.isFile() ? Files.readString(f.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
