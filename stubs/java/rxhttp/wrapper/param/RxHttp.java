/* Stand-in for RxHttp's request entry (RxHttp): the shared OkHttp client, logging, and form POSTs to the API address. */
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client;
    static boolean debug;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    // Requests and answers are logged while debug is on; log lines are not split here.
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }
}
