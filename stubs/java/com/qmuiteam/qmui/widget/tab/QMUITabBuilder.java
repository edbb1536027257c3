/* Stand-in for QMUI's tab builder: reused for each tab. */
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class QMUITabBuilder {
    private final QMUITab cur = new QMUITab();

    public QMUITabBuilder setTypeface(Typeface normal, Typeface selected) {
        cur.normalTypeface = normal;
        cur.selectedTypeface = selected;
        return this;
    }

    // The selected tab is not scaled: its text size alone changes.
    public QMUITabBuilder setSelectedIconScale(float selectedScale) {
        return this;
    }

    public QMUITabBuilder setTextSize(int normalTextSize, int selectedTextSize) {
        cur.normalTextSize = normalTextSize;
        cur.selectedTextSize = selectedTextSize;
        return this;
    }

    // Icon colouring flags: the drawables are shown as given.
    public QMUITabBuilder setDynamicChangeIconColor(boolean v) {
        return this;
    }

    public QMUITabBuilder skinChangeWithTintColor(boolean v) {
        return this;
    }

    public QMUITabBuilder setSelectedDrawable(Drawable selected) {
        cur.selectedIcon = selected;
        return this;
    }

    public QMUITabBuilder setNormalDrawable(Drawable normal) {
        cur.normalIcon = normal;
        return this;
    }

    public QMUITabBuilder setText(CharSequence text) {
        cur.text = text;
        return this;
    }

    public QMUITab build(Context context) {
        try {
            return (QMUITab) cur.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
