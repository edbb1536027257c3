/* Stand-in for RxHttp's form request (k.f.i.r): sends the POST with OkHttp and parses the JSON answer with Gson. */
package k.f.i;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import java.io.IOException;

import k.e_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import world.alksdl.shijie.entity.ApiConfig;

public class r extends p {
    private static final Gson GSON = new Gson();

    r(String path) {
        super(path);
    }

    public <T> Parsed<T> b(Class<T> type) {
        return new Parsed<>(type);
    }

    /** The request with its answer type: g(scope) binds it, f_2.a(observer) sends it. */
    public class Parsed<T> {
        private final Class<T> type;

        Parsed(Class<T> type) {
            this.type = type;
        }

        public f_2<T> g(h_2 scope) {
            return new f_2<>(scope, o -> send(type, o));
        }
    }

    private <T> void send(Class<T> type, g.a.a.g.a<T> o) {
        HttpUrl url = HttpUrl.get(System.getProperty("api.baseUrl", ApiConfig.baseUrl)).resolve(path);
        FormBody.Builder form = new FormBody.Builder();
        fields.forEach(form::add);
        String key = e_2.key(url + "", fields);
        if (logRequests) Log.d("RxHttp", "POST " + url + " " + fields);
        if (client == null) client = new OkHttpClient();
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String cached = e_2.get(key);
                if (cached == null) o.onError(e);
                else answer(type, cached, o, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    if (logAnswers) Log.d("RxHttp", url + " " + response.code() + " " + text);
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    answer(type, text, o, key);
                } catch (IOException e) {
                    o.onError(e);
                }
            }
        });
    }

    private static <T> void answer(Class<T> type, String text, g.a.a.g.a<T> o, String cacheKey) {
        T value;
        try {
            value = GSON.fromJson(text, type);
            if (value == null) throw new JsonParseException("empty answer");
        } catch (RuntimeException e) {
            o.onError(e);
            return;
        }
        if (cacheKey != null) e_2.put(cacheKey, text);
        o.d(value);
        o.onComplete();
    }
}
