/* Stand-in for QMUI's tab: the settings of one tab. */
package com.qmuiteam.qmui.widget.tab;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class QMUITab implements Cloneable {
    Typeface normalTypeface;
    Typeface selectedTypeface;
    int normalTextSize;
    int selectedTextSize;
    Drawable normalIcon;
    Drawable selectedIcon;
    CharSequence text;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
