/* Stand-in for RxLife's bound observable (com.rxjava.rxlife.f_2): a(observer) starts the request and hands each
   callback to the main thread, dropped once the owner is destroyed. */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class f_2<T> {
    private final h_2 scope;
    private final Consumer<g.a.a.g.a<T>> source;

    public f_2(h_2 scope, Consumer<g.a.a.g.a<T>> source) {
        this.scope = scope;
        this.source = source;
    }

    public void a(g.a.a.g.a<T> observer) {
        source.accept(new g.a.a.g.a<T>() {
            @Override
            public void d(T value) {
                post(() -> observer.d(value));
            }

            @Override
            public void onComplete() {
                post(observer::onComplete);
            }

            @Override
            public void onError(Throwable e) {
                post(() -> observer.onError(e));
            }
        });
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scope.alive()) callback.run();
        });
    }
}
