// Stand-in for the viewpagerlib banner library (not served).
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ZoomIndicator extends LinearLayout {

    /**
     * Unlike the library's ZoomIndicator, this stub reads none of its own XML attributes from
     * attrs.
     */
    public ZoomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(Color.GRAY);
            LayoutParams params = new LayoutParams(12, 12);
            params.setMargins(8, 0, 8, 0);
            addView(dot, params);
        }
        select(0);
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(i == position ? 1.5f : 1f);
            getChildAt(i).setScaleY(i == position ? 1.5f : 1f);
        }
    }
}
