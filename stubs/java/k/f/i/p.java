/* Stand-in for RxHttp's request (k.f.i.p): the shared OkHttp client, logging, and form POSTs to the API address. */
package k.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class p {
    static OkHttpClient client;
    static boolean logRequests, logAnswers;

    final String path;
    final Map<String, String> fields = new LinkedHashMap<>();

    p(String path) {
        this.path = path;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean requests, boolean answers) {
        logRequests = requests;
        logAnswers = answers;
    }

    public static p n(String path) {
        return new r(path);
    }

    public p d(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }
}
