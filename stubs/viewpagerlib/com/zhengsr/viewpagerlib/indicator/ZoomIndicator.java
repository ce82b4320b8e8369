// Stand-in for the viewpagerlib banner library, which no registry here serves.
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A white dot a page; the current page's dot is zoomed. */
public class ZoomIndicator extends LinearLayout {

    public ZoomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
        select(0);
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            float scale = i == position ? 1.5f : 1f;
            getChildAt(i).setScaleX(scale);
            getChildAt(i).setScaleY(scale);
        }
    }
}
