/* Stand-in for QMUI's dialog builder base (QMUIDialogBuilder, here d_2). */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

public abstract class d_2<T extends d_2<T>> {
    protected final Context context;
    protected CharSequence message;

    public d_2(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T t(CharSequence message) {
        this.message = message;
        return (T) this;
    }
}
