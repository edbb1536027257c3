/* Stand-in for RxLife's bound observable (com.rxjava.rxlife.ObservableLife): subscribe(observer) starts the request
   and hands each callback to the main thread, dropped once the owner is destroyed. */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                post(() -> observer.onNext(value));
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

    /**
     * This stub never disposes the upstream when the owner is destroyed and only drops late
     * callbacks, unlike RxLife, which disposes it.
     */
    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) callback.run();
        });
    }
}
