// Stand-in for the viewpagerlib banner library, which no registry here serves.
package com.zhengsr.viewpagerlib.bean;

import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

import java.util.List;

public class PageBean {
    public List<?> datas;
    public ZoomIndicator indicator;

    public static class Builder<T> {
        private final PageBean mBean = new PageBean();

        public Builder<T> setDataObjects(List<T> datas) {
            mBean.datas = datas;
            return this;
        }

        public Builder<T> setIndicator(ZoomIndicator indicator) {
            mBean.indicator = indicator;
            return this;
        }

        public PageBean builder() {
            return mBean;
        }
    }
}
