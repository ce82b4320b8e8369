/*
 * Builds the home screen: a pull-to-refresh product list whose header holds a banner carousel, a
 * five-column category grid and shortcuts for colour choice and ordering, with a toolbar that
 * fades in as the list scrolls. Each refresh calls loadGoodsList, which requests goods for the
 * saved user id and province. On a refresh response it creates the goods adapter and header, then
 * asks the PreHomeImpl presenter for banners and, when logged in, the unread message count; those
 * results come back through the ViewHomeI callbacks. A continuous AMap location request started in
 * initViews saves the detected province, shows the city and forces another refresh, so the list is
 * reloaded for that province; the client is destroyed in onDestroy.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.fragment.viewhome;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempConfig.ScreenUtil;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.throwable.ExceptionEngine;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import red.materials.building.chengdu.com.buildingmaterialsred.ActHome;
import red.materials.building.chengdu.com.buildingmaterialsred.R;
import red.materials.building.chengdu.com.buildingmaterialsred.activity.ActLogin;
import red.materials.building.chengdu.com.buildingmaterialsred.activity.ActTakeOrder;
import red.materials.building.chengdu.com.buildingmaterialsred.activity.ActWeb;
import red.materials.building.chengdu.com.buildingmaterialsred.activity.comChooseColor.ActChooseColor;
import red.materials.building.chengdu.com.buildingmaterialsred.activity.comSearch.ActSearch;
import red.materials.building.chengdu.com.buildingmaterialsred.activity.comSettings.comMesssagesCenter.ActMessageCenter;
import red.materials.building.chengdu.com.buildingmaterialsred.adapter.HomeElectricGoodsAdapter;
import red.materials.building.chengdu.com.buildingmaterialsred.adapter.HomeWaterGoodsAdapter;
import red.materials.building.chengdu.com.buildingmaterialsred.api.TempAction;
import red.materials.building.chengdu.com.buildingmaterialsred.base.TempRecyclerView;
import red.materials.building.chengdu.com.buildingmaterialsred.comShoopingdetail.ActShoppingDetail;
import red.materials.building.chengdu.com.buildingmaterialsred.config.BaseUriConfig;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespFindBanner;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespGoodsList;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespMessageCount;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespOrderCount;
import red.materials.building.chengdu.com.buildingmaterialsred.statusUtil.StatusBarCompat;

/**
 * Implements ViewHomeI so the presenter can deliver results here, and CategoryCallBack so taps in
 * the header's category grid reach chooseCategory.
 */
public class FragHome extends TempFragment implements ViewHomeI, HomeElectricGoodsAdapter.CategoryCallBack {

    /**
     * Refreshable list wrapper; its inner mRecyclerView and mLRecyclerViewAdapter are used
     * directly for scroll tracking and for adding the header and removing the footer.
     */
    TempRecyclerView frag_order_pending_rcv;
    HomeWaterGoodsAdapter goodsAdapter;
    HomeElectricGoodsAdapter categoryAdapter;

    private LinearLayout search_lly, message_lly, choose_color, choose_taoken;
    private View mStateBarFixer;
    private Toolbar toolbar_top;
    private TextView sys_meg_tv, city_name;
    private BannerViewPager mBannerCountViewPager;
    private ZoomIndicator zoomIndicator;
    /**
     * Banner items from the last banner response; the reference is replaced by the response's list
     * whenever the response is not null.
     */
    private List<RespFindBanner.ResultBean> loopBeens = new ArrayList<>();
    private PreHomeI mPreHomeI;
    private String Province, country, mgooArea;

    /**
     * Host activity, cast in initViews; chooseCategory depends on the fragment being hosted by
     * ActHome.
     */
    ActHome mActHome;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters below: initLocation must run before the location option and client are
        // touched, and the presenter must exist before the first refresh can reach findBanner.
        View fragHome = inflater.inflate(R.layout.frag_home_one_layout, container, false);
        // On KitKat and later a spacer view is given the status-bar height so the toolbar sits
        // below the bar, and the status bar is switched to its light style through
        // StatusBarCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mStateBarFixer = fragHome.findViewById(R.id.status_bar_fix);
            StatusBarCompat.setLightStatusBar(getActivity().getWindow(), true);
            mStateBarFixer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getStateBarHeight(getActivity())));
        }
        toolbar_top = fragHome.findViewById(R.id.toolbar_top);

        // Creates the client with getDefaultOption; the mode is then set to high accuracy again
        // and the option re-applied before location starts, and fixes arrive in locationListener.
        initLocation();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        frag_order_pending_rcv = fragHome.findViewById(R.id.frag_order_pending_rcv);
        message_lly = fragHome.findViewById(R.id.message_lly);
        search_lly = fragHome.findViewById(R.id.search_lly);
        sys_meg_tv = fragHome.findViewById(R.id.sys_meg_tv);
        city_name = fragHome.findViewById(R.id.city_name);

        mActHome = ((ActHome) getActivity());
        mPreHomeI = new PreHomeImpl(this);

        frag_order_pending_rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // 下拉刷新
        frag_order_pending_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                loadGoodsList();
            }
        });
        //UI更新方法
        frag_order_pending_rcv.forceToRefresh();
        //开始刷新
        frag_order_pending_rcv.refreshing();
        frag_order_pending_rcv.setAllHint(true);

        //跳转商品搜索
        search_lly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ActSearch.class));
            }
        });
        //跳转消息中心；
        message_lly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message centre needs a login; without one the login screen opens instead.
                if (TempLoginConfig.sf_getLoginState()) {
                    startActivity(new Intent(getContext(), ActMessageCenter.class));
                } else {
                    startActivity(new Intent(getContext(), ActLogin.class));
                }
            }
        });
        // Fades the toolbar and status-bar spacer in as the list scrolls. mDistance sums every dy,
        // so it tracks the total offset from the top; with a toolbar bottom of 200 px and
        // mDistance 100, scale is 0.5 and alpha is (int) 127.5 = 127.
        frag_order_pending_rcv.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistance += dy;
                //Toolbar高度
                int heightPixels = toolbar_top.getBottom();

                // 按滚动距离计算背景透明度
                if (mDistance <= 0) {
                    // At the top, or above it, both views are fully transparent white.
                    toolbar_top.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    mStateBarFixer.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (mDistance > 0 && mDistance <= heightPixels) {
                    float scale = (float) mDistance / heightPixels;
                    float alpha = (255 * scale);
                    toolbar_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    mStateBarFixer.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // Beyond the toolbar height the white colour is immediately replaced by the
                    // colorPrimary resource, so the bar shows the primary colour from then on.
                    float scale = (float) mDistance / heightPixels;
                    float alpha = (255 * scale);
                    //显示出Toolbar
                    toolbar_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    mStateBarFixer.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    toolbar_top.setBackgroundResource(R.color.colorPrimary);
                    mStateBarFixer.setBackgroundResource(R.color.colorPrimary);
                }
            }
        });

        return fragHome;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bundleValues() {

    }

    @Override
    protected void OnViewClicked(View view) {

    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    /**
     * Converts the API exception to a user-facing message through ExceptionEngine and shows it as
     * a toast.
     */
    @Override
    public void showConnectError(ExceptionEngine.ApiException throwable) {
        showToast(ExceptionEngine.handleException(throwable).message);
    }

    @Override
    public void showPro() {
        super.showProgressDialog(false);
    }

    @Override
    public void disPro() {
        super.dismissProgressDialog();
    }

    /**
     * Called with the banner response after findBanner; it rebinds the pager with the new list on
     * every call.
     */
    @Override
    public void findBannerSuccess(RespFindBanner data) {
        loopBeens.clear();
        if (data != null) {
            loopBeens = data.getResult();
        }

        // This relies on mBannerCountViewPager and zoomIndicator having been assigned in loadGoodsList
        // before findBanner was issued. When data is null the banner is built from an empty list.
        PageBean bean = new PageBean.Builder<RespFindBanner.ResultBean>()
                .setDataObjects(loopBeens)
                .setIndicator(zoomIndicator)
                .builder();
        // MzTransformer sets the page transition; each page is inflated from loop_layout and
        // filled in getItemView below.
        mBannerCountViewPager.setPageTransformer(false, new MzTransformer());
        mBannerCountViewPager.setPageListener(bean, R.layout.loop_layout, new PageHelperListener() {
            @Override
            public void getItemView(View view, Object data) {
                // The image loads through Fresco, resized to 500 x 250 with auto-rotation and
                // reusing the view's previous controller; a blank image path falls back to the
                // default drawable.
                SimpleDraweeView imageView = view.findViewById(R.id.loop_icon);
                final RespFindBanner.ResultBean bean = (RespFindBanner.ResultBean) data;
                if (!TextUtils.isEmpty(bean.getAdveTitleimg())) {
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(BaseUriConfig.makeImageUrl(BaseUriConfig.makeImageUrl(bean.getAdveTitleimg()))))
                            .setResizeOptions(new ResizeOptions(500, 250))
                            .setAutoRotateEnabled(true);
                    PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setOldController(imageView.getController())
                            .setImageRequest(requestBuilder.build())
                            .build();
                    imageView.setController(controller);
                } else {
                    imageView.setImageResource(R.drawable.temp_image_default);
                }

                // adveType picks the click action: 1 opens the goods detail with the ad's object
                // id as mgooid, 2 opens a web page with the ad detail for adveId, 3 opens the ad's
                // own link; any other value sets no listener here.
                if (bean.getAdveType().equals("1")) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), ActShoppingDetail.class);
                            intent.putExtra("mgooid", bean.getAdveObjectId());
                            startActivity(intent);
                        }
                    });
                }
                if (bean.getAdveType().equals("2")) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActWeb.startActivityIntent(getActivity(), "广告详情", "http://shop.example/app/public/banner/findBannerDetail.htm?adveId=" + bean.getAdveId());
                        }
                    });
                }
                if (bean.getAdveType().equals("3")) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActWeb.startActivityIntent(getActivity(), "", bean.getAdveLinkaddress());
                        }
                    });
                }
            }
        });
    }

    /**
     * Called after findMessageCount, which is issued from onResume and from the first list load.
     */
    @Override
    public void findMessageCountSuccess(RespMessageCount data) {
        // A total equal to the string 0 hides the unread badge; any other value is shown as the
        // badge text.
        if (data.getResult().getTotal().equals("0")) {
            sys_meg_tv.setVisibility(View.GONE);
        } else {
            sys_meg_tv.setVisibility(View.VISIBLE);
            sys_meg_tv.setText(data.getResult().getTotal());
        }

    }

    @Override
    public void findOrderCountSuccess(RespOrderCount data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner pager exists only after a refresh response has built the header, hence the
        // null check; it is resumed and paused along with the fragment.
        if (mBannerCountViewPager != null) {
            mBannerCountViewPager.onReusme();
        }

        // Refreshes the unread count each time the screen returns, for logged-in users only.
        if (TempLoginConfig.sf_getLoginState() && mPreHomeI != null) {
            mPreHomeI.findMessageCount();

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mBannerCountViewPager != null) {
            mBannerCountViewPager.onPause();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //推荐商品
    private void loadGoodsList() {

        // A new category adapter is created on every call, before the request is sent; it is
        // attached to the grid only when the header is built below.
        categoryAdapter = new HomeElectricGoodsAdapter(getActivity());

        // Requests the home goods list for the saved user id and province; the province is the one
        // locationListener saved, so results follow the last detected location.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .getList(
                        TempLoginConfig.sf_getSueid(),
                        TempLoginConfig.sf_getProvince()
                ),
                new TempRemoteApiFactory.OnCallBack<RespGoodsList>() {
                    @Override
                    public void onSucceed(RespGoodsList data) {

                        // A flag of 1 marks success; any other flag is reported to the list as a
                        // load error.
                        if (data.getFlag() == 1) {
                            // The adapters and header are built only when isMore() is false, that
                            // is, for a refresh rather than a load-more.
                            if (!frag_order_pending_rcv.isMore()) {

                                //商品列表适配器
                                goodsAdapter = new HomeWaterGoodsAdapter(getActivity());
                                frag_order_pending_rcv.setAdapter(goodsAdapter);

                                //View头部适配器
                                View mRefreshHeaderView = View.inflate(getActivity(), R.layout.framhome_item, null);

                                // The header holds the banner pager, its indicator, the category
                                // grid and both shortcut buttons; the banner fields must be
                                // assigned here before findBanner, because its callback uses them.
                                if (mRefreshHeaderView != null) {
                                    //头部添加View
                                    frag_order_pending_rcv.mLRecyclerViewAdapter.addHeaderView(mRefreshHeaderView);
                                    //头部中添加RecyclerView 电商商城
                                    RecyclerView electric_shoping_rv = mRefreshHeaderView.findViewById(R.id.electric_shoping_rv);
                                    //头部adver
                                    mBannerCountViewPager = mRefreshHeaderView.findViewById(R.id.loop_viewpager);
                                    //指示器
                                    zoomIndicator = mRefreshHeaderView.findViewById(R.id.bottom_scale_layout);
                                    choose_color = mRefreshHeaderView.findViewById(R.id.choose_color);
                                    choose_taoken = mRefreshHeaderView.findViewById(R.id.choose_taoken);
                                    //电商
                                    electric_shoping_rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                                    electric_shoping_rv.setNestedScrollingEnabled(true);
                                    electric_shoping_rv.setAdapter(categoryAdapter);
                                    //商品分类
                                    categoryAdapter.setDataList(data.getResult().getCategories());
                                    //广告
                                    mPreHomeI.findBanner();
                                    //消息数量
                                    if (TempLoginConfig.sf_getLoginState()) {
                                        mPreHomeI.findMessageCount();
                                    }
                                    //跳转选色
                                    choose_color.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            if (TempLoginConfig.sf_getLoginState()) {
                                                startActivity(new Intent(getContext(), ActChooseColor.class));
                                            } else {
                                                startActivity(new Intent(getContext(), ActLogin.class));
                                            }
                                        }
                                    });
                                    //跳转下单
                                    choose_taoken.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            if (TempLoginConfig.sf_getLoginState()) {
                                                startActivity(new Intent(getContext(), ActTakeOrder.class));
                                            } else {
                                                startActivity(new Intent(getContext(), ActLogin.class));
                                            }
                                        }
                                    });
                                }

                                // The footer is removed before the goods are set.
                                frag_order_pending_rcv.mLRecyclerViewAdapter.removeFooterView();
                                //商品
                                goodsAdapter.setDataList(data.getResult().getCategoryGoodsList());

                                // Reporting success lets the list end its refresh state;
                                // onCompleted then calls executeOnLoadFinish.
                                if (frag_order_pending_rcv != null) {
                                    frag_order_pending_rcv.executeOnLoadDataSuccess();
                                }
                            }
                        } else {
                            if (frag_order_pending_rcv != null) {
                                frag_order_pending_rcv.executeOnLoadDataError();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (frag_order_pending_rcv != null) {
                            frag_order_pending_rcv.executeOnLoadFinish();
                        }
                    }

                    // A failed request marks the load as failed, the same as a flag other than 1.
                    @Override
                    public void onError(Throwable e) {
                        if (frag_order_pending_rcv != null) {
                            frag_order_pending_rcv.executeOnLoadDataError();
                        }
                    }
                });
        // Category item callbacks are routed to chooseCategory on this fragment.
        categoryAdapter.setCallBack(this);
    }

    /**
     * Called by the category adapter registered in loadGoodsList when a category is tapped.
     */
    @Override
    public void chooseCategory(String gooCategory) {
        // The category is forwarded to the host ActHome through selectTab(0, gooCategory).
        mActHome.selectTab(0, gooCategory);
    }

    /**
     * Total vertical scroll of the list in pixels, summed from onScrolled dy values; it drives the
     * toolbar alpha.
     */
    int mDistance = 0;
    int maxDistance = 255;
    /*************获取当前地理位置*********/
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明定位参数类对象
    private AMapLocationClientOption locationOption = null;

    /**
     * 初始化高德定位任务
     */
    private void initLocation() {
        // Uses getDefaultOption, with continuous high-accuracy updates every 2 s and address data,
        // and routes fixes to locationListener; startLocation is called separately in initViews.
        locationClient = new AMapLocationClient(getActivity());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    //声明定位回调监听类对象
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Handles each fix. Error code 0 means success: updates are stopped, the province is saved
        // for the goods request and a list refresh is forced. A failure only fills the text buffer
        // and leaves location running.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {

            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (amapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + amapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + amapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                    sb.append("省            : " + amapLocation.getProvince() + "\n");
                    sb.append("市            : " + amapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    sb.append("区            : " + amapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");

                    //获取到定位信息后，停止定位服务
                    stopLocation();
                    // Concatenating with an empty string turns a null province into the text null
                    // rather than throwing.
                    TempLoginConfig.sf_saveProvince("" + amapLocation.getProvince());
                    frag_order_pending_rcv.forceToRefresh();
                    frag_order_pending_rcv.refreshing();
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                }
            }
            // The city is shown only for a successful fix, whose province was saved above.
            if (amapLocation == null || amapLocation.getErrorCode() != 0) {
                return;
            }
            // The city label is set from the same fix, after the refresh has been requested.
            city_name.setText("" + amapLocation.getCity());
            Log.i("homeCityxx", "onLocationChanged: " + amapLocation.getProvince());

            if (!TextUtils.isEmpty(amapLocation.getDistrict())) {
                stopLocation();
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous mode (once-location false) with a 2000 ms interval and a 30000 ms network
        // timeout; address lookup is on because the listener reads the province and city.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 可选，设置是否使用gps，默认false
        mOption.setGpsFirst(false);
        // 可选，设置网络请求超时时间，默认为20秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        // 可选，设置定位间隔。默认为2秒。 单次定位无效
        mOption.setInterval(2000);
        // 可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        // 可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(false);
        // 可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        // 可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        // 可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);
        // 可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client when the fragment is destroyed.
        destroyLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();

    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check lets this run more than once; afterwards both fields are null, so
        // initLocation must run again before the client is used.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

}
