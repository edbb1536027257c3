/* Stand-in for RxLife (com.rxjava.rxlife.RxLife): toMain(owner) ties an Observable to a LifecycleOwner, answers on the main thread. */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public class RxLife {

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
