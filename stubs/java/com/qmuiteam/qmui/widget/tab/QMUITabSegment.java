/* Stand-in for QMUI's tab bar: icon+text tabs joined to a pager. */
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    private final List<QMUITab> tabs = new ArrayList<>();
    private ViewPager pager;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public QMUITabBuilder tabBuilder() {
        return new QMUITabBuilder();
    }

    public QMUITabSegment addTab(QMUITab tab) {
        tabs.add(tab);
        return this;
    }

    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.addView(new ImageView(getContext()));
            TextView text = new TextView(getContext());
            text.setText(tabs.get(i).text);
            item.addView(text);
            final int index = i;
            item.setOnClickListener(v -> select(index));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(pager != null ? pager.getCurrentItem() : 0);
    }

    /**
     * useAdapterTitles is ignored in this stub and the tabs come only from addTab, unlike QMUI,
     * which builds the tabs from the adapter's page titles when it is true.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitles) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            QMUITab tab = tabs.get(i);
            boolean on = i == index;
            LinearLayout item = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) item.getChildAt(0);
            icon.setImageDrawable(on ? tab.selectedIcon : tab.normalIcon);
            TextView text = (TextView) item.getChildAt(1);
            Typeface face = on ? tab.selectedTypeface : tab.normalTypeface;
            text.setTypeface(face != null ? face : Typeface.DEFAULT);
            // Text colors are fixed here, unlike QMUI, which takes them from each tab's own normal
            // and selected colors.
            text.setTextColor(on ? 0xFF333333 : 0xFF999999);
            int size = on ? tab.selectedTextSize : tab.normalTextSize;
            if (size > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        if (pager != null && pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, false);
        }
    }
}
