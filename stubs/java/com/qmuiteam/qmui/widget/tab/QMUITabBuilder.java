/* Stand-in for QMUI's tab builder: reused for each tab. */
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class QMUITabBuilder {
    private final QMUITab cur = new QMUITab();

    public QMUITabBuilder j(Typeface normal, Typeface selected) {
        cur.normalTypeface = normal;
        cur.selectedTypeface = selected;
        return this;
    }

    // The selected tab is not scaled: its text size alone changes.
    public QMUITabBuilder g(float selectedScale) {
        return this;
    }

    public QMUITabBuilder i(int normalTextSize, int selectedTextSize) {
        cur.normalTextSize = normalTextSize;
        cur.selectedTextSize = selectedTextSize;
        return this;
    }

    // Icon colouring flags: the drawables are shown as given.
    public QMUITabBuilder b(boolean v) {
        return this;
    }

    public QMUITabBuilder k(boolean v) {
        return this;
    }

    public QMUITabBuilder e(Drawable selected) {
        cur.selectedIcon = selected;
        return this;
    }

    public QMUITabBuilder f(Drawable normal) {
        cur.normalIcon = normal;
        return this;
    }

    public QMUITabBuilder h(CharSequence text) {
        cur.text = text;
        return this;
    }

    public QMUITab a(Context context) {
        try {
            return (QMUITab) cur.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
