/* Stand-in for RxHttp's form request (RxHttpFormParam): sends the POST with OkHttp and parses the JSON answer with Gson. */
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import world.alksdl.shijie.entity.ApiConfig;

public class RxHttpFormParam extends RxHttp {
    private static final Gson GSON = new Gson();

    private final String path;
    private final Map<String, String> fields = new LinkedHashMap<>();

    RxHttpFormParam(String path) {
        this.path = path;
    }

    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }

    /** The request with its answer type; it is sent when the Observable is subscribed. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.create(emitter -> send(type, emitter));
    }

    private <T> void send(Class<T> type, ObservableEmitter<T> o) {
        HttpUrl url = HttpUrl.get(System.getProperty("api.baseUrl", ApiConfig.baseUrl)).resolve(path);
        FormBody.Builder form = new FormBody.Builder();
        fields.forEach(form::add);
        String key = RxHttpPlugins.key(url + "", fields);
        if (debug) Log.d("RxHttp", "POST " + url + " " + fields);
        if (client == null) client = new OkHttpClient();
        // The OkHttp call is not cancelled when the subscriber disposes, unlike RxHttp, which
        // cancels its call on dispose.
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String cached = RxHttpPlugins.get(key);
                if (cached == null) o.onError(e);
                else answer(type, cached, o, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    if (debug) Log.d("RxHttp", url + " " + response.code() + " " + text);
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    answer(type, text, o, key);
                } catch (IOException e) {
                    o.onError(e);
                }
            }
        });
    }

    private static <T> void answer(Class<T> type, String text, ObservableEmitter<T> o, String cacheKey) {
        T value;
        try {
            value = GSON.fromJson(text, type);
            if (value == null) throw new JsonParseException("empty answer");
        } catch (RuntimeException e) {
            o.onError(e);
            return;
        }
        if (cacheKey != null) RxHttpPlugins.put(cacheKey, text);
        o.onNext(value);
        o.onComplete();
    }
}
