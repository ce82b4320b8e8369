// Stand-in for the viewpagerlib banner library (not served).
package com.zhengsr.viewpagerlib.bean;

import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

import java.util.List;

public class PageBean {
    public List<?> datas;
    public ZoomIndicator indicator;

    public static class Builder<T> extends PageBean {

        public Builder<T> setDataObjects(List<T> datas) {
            this.datas = datas;
            return this;
        }

        public Builder<T> setIndicator(ZoomIndicator indicator) {
            this.indicator = indicator;
            return this;
        }

        public PageBean builder() {
            return this;
        }
    }
}
