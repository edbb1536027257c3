/* Stand-in for QMUI's dialog builder base (QMUIDialogBuilder). */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder<T>> {
    protected final Context context;
    protected String title;

    public QMUIDialogBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        this.title = title;
        return (T) this;
    }
}
