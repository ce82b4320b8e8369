// Stand-in for the viewpagerlib banner library, which no registry here serves.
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

import java.util.List;

/** A banner: one page a data object, played in turn every few seconds. */
public class BannerViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageListener(PageBean bean, final int layoutId, final PageHelperListener listener) {
        final List<?> datas = bean.datas;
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
        if (getAdapter() != null) {
            postDelayed(mNext, INTERVAL);
        }
    }
}
