// Stand-in for the viewpagerlib banner library (not served).
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends ViewPager {

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // The 3000 ms period is fixed in this stub rather than taken from a loop-time
            // attribute.
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            postDelayed(this, 3000);
        }
    };

    /**
     * This stub reads none of its own XML attributes, unlike the library, where looping and loop
     * time are set from them.
     */
    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageListener(PageBean bean, final int layoutId, final PageHelperListener listener) {
        final List<?> datas = new ArrayList<>(bean.datas);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                listener.getItemView(view, datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        final ZoomIndicator indicator = bean.indicator;
        if (indicator != null) {
            indicator.setCount(datas.size());
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.select(position);
                }
            });
        }
        onReusme();
    }

    public void onPause() {
        removeCallbacks(mNext);
    }

    public void onReusme() {
        removeCallbacks(mNext);
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            postDelayed(mNext, 3000);
        }
    }
}
