/*
 * Builds a service category screen from a single sub-page response. The response holds five
 * sections: feature items, an online-handling grid, activity images, work sites and paged news.
 * Each section is titled and shown, or hidden, by its isShow flag. initLocation reads serviceId
 * and the title from the Intent, reads the stored user token and creates the adapters; loadData
 * asks ServicePresenter for the sub-page, and showSubPage, the View2 callback, hands it to
 * bindServiceData. When news is enabled, bindServiceData starts a news request, and showNews
 * appends each returned page to newsList and advances pageNum; pull-to-refresh resets pageNum to 1
 * and calls loadData again, while load-more asks only for the next news page. Taps on features and
 * online items become an AuthInfoBean posted on EventBus, taps on links open web views, and the
 * 'all' label opens CityServiceOnlineManageAllActivity with the unfiltered online list.
 */
package com.galdara.commonbase.function.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.cityServiceBean.AuthInfoBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityServiceSubPageBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsItemBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MapNavigator;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.element.adapter.HomeNewsRecyclerViewAdapter;
import com.galdara.commonbase.function.adapter.CityServiceActionImageAdapter;
import com.galdara.commonbase.function.adapter.CityServiceFeatureAdapter;
import com.galdara.commonbase.function.adapter.CityServiceNewsAdapter;
import com.galdara.commonbase.function.adapter.CityServiceOnlineManageAdapter;
import com.galdara.commonbase.function.adapter.CityServiceWorkWebsiteAdapter;

import com.galdara.commonbase.R;
import app.holder.ErrorCodes;
import app.service.contract.CityServiceContract;
import app.home.presenter.ServicePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分类页
 */
@Route(path = "/cityService/template")
public class CityServiceClassifyActivity extends BaseActivity
        implements CityServiceOnlineManageAdapter.OnlineManageClickListener,
        CityServiceActionImageAdapter.ActionClickListener,
        CityServiceWorkWebsiteAdapter.WorkWebsiteClickListener,
        CityServiceNewsAdapter.NewsClickListener,
        CityServiceFeatureAdapter.FeatureUsedListener,
        HomeNewsRecyclerViewAdapter.NewsItemListener,
        CityServiceContract.View2 {
    @BindView(8944)
    TextView tvFeatureCount;
    @BindView(8635)
    RecyclerView rvFeature;
    @BindView(8298)
    LinearLayout llFeature;
    @BindView(9029)
    TextView tvOnlineManageCount;
    @BindView(8648)
    RecyclerView rvOnlineManage;
    @BindView(8325)
    LinearLayout llOnlineManage;
    @BindView(9125)
    TextView tvWorkWebsiteCount;
    @BindView(8662)
    RecyclerView rvWorkWebsite;
    @BindView(8359)
    LinearLayout llWorkWebsite;
    @BindView(9015)
    TextView tvNewsCount;
    @BindView(8647)
    RecyclerView rvNews;
    @BindView(8323)
    LinearLayout llNews;
    @BindView(8945)
    TextView tvFeatureTitle;
    @BindView(9030)
    TextView tvOnlineManageTitle;
    @BindView(9028)
    TextView tvOnlineManageAll;
    @BindView(8866)
    TextView tvActivityImageTitle;
    @BindView(8865)
    TextView tvActivityImageCount;
    @BindView(8630)
    RecyclerView rvActivityImage;
    @BindView(8282)
    LinearLayout llActivityImage;
    @BindView(9126)
    TextView tvWorkWebsiteTitle;
    @BindView(9020)
    TextView tvNewsTitle;
    @BindView(8336)
    LinearLayout llRootlayout;
    @BindView(8757)
    SmartRefreshLayout srlCityClassify;

    private CityServiceActionImageAdapter actionImageAdapter;
    private CityServiceOnlineManageAdapter onlineManageAdapter;
    private HomeNewsRecyclerViewAdapter newsAdapter;
    private CityServiceFeatureAdapter featureAdapter;
    private CityServiceWorkWebsiteAdapter workWebsiteAdapter;
    /**
     * Full online-handling list from the last response, replaced by reference in bindServiceData;
     * this unfiltered list is what the 'all' screen receives.
     */
    private List<CityServiceSubPageBean.Model2Bean.ListBeanX> serviceMenuList = new ArrayList<>();
    /**
     * Subset of serviceMenuList whose menuShowStatus is "1"; it is cleared at the start of every
     * bind so a refresh does not duplicate entries, and it is the list the grid shows.
     */
    private List<CityServiceSubPageBean.Model2Bean.ListBeanX> visibleMenuList = new ArrayList<>();

    private ServicePresenter presenter;
    private int serviceId; // 服务id
    /**
     * Next news page to request; starts at 1, is reset to 1 on refresh and goes up by one after
     * every showNews call.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Every news item shown so far, built up page by page in showNews; the adapter is handed this
     * list.
     */
    private List<HomeNewsItemBean.DataBean> newsList = new ArrayList<>();
    /**
     * Holds only the page from the most recent showNews call, used to detect an empty page.
     */
    private List<HomeNewsItemBean.DataBean> latestNews;
    /**
     * Set from the stored user info in initLocation and stays null when none is stored; it is only
     * passed on to the 'all' screen.
     */
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.cityservice_activity_city_service_classify;
    }

    /**
     * Spaces the two-column online grid: every item gets a 48dp left inset except those at even
     * positions, which sit in the left column. For example positions 0, 1, 2, 3 get left insets of
     * 0, 48dp, 0, 48dp, so the gap appears only between the columns. This relies on the span count
     * of 2 set in initRecyclerViews.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = DensityUtils.dp2px(CityServiceClassifyActivity.this, 48.0F);
            int pos = parent.getChildLayoutPosition(view);
            if (pos % 2 == 0) {////Item数为偶数或奇数：右边的pos为奇数,左边偶数
                outRect.left = 0;
            }
        }
    };

    // 初始化recyclerview
    private void initRecyclerViews() {
        // 特色功能
        rvFeature.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // All five adapters are created in this method, so it must have run (it does in
        // initLocation) before any response reaches bindServiceData, which calls setItems on them.
        featureAdapter = new CityServiceFeatureAdapter(this);
        rvFeature.setAdapter(featureAdapter);
        featureAdapter.setUsedListener(this);

        // 在线办理
        rvOnlineManage.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // Only the online grid gets the column decoration; the other lists are single-column.
        rvOnlineManage.addItemDecoration(itemDecoration);
        onlineManageAdapter = new CityServiceOnlineManageAdapter(this);
        rvOnlineManage.setAdapter(onlineManageAdapter);
        onlineManageAdapter.setClickListener(this);

        // 活动镇
        rvActivityImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        actionImageAdapter = new CityServiceActionImageAdapter(this);
        rvActivityImage.setAdapter(actionImageAdapter);
        actionImageAdapter.setClickListener(this);

        // 工作网点
        rvWorkWebsite.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        workWebsiteAdapter = new CityServiceWorkWebsiteAdapter(this);
        rvWorkWebsite.setAdapter(workWebsiteAdapter);
        workWebsiteAdapter.setClickListener(this);

        // 新闻列表
        rvNews.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        newsAdapter = new HomeNewsRecyclerViewAdapter(this);
        rvNews.setAdapter(newsAdapter);
        newsAdapter.setSwipeEnable(false);
        newsAdapter.setItemListener(this);
    }

    /**
     * 加载新闻
     */
    private void loadNews() {
        // The presenter is created lazily so news can be requested even if loadData has not made
        // one yet.
        if (presenter == null) {
            presenter = new ServicePresenter(this, this);
        }
        // Asks for page pageNum of pageSize (10) items for this serviceId; pageNum is advanced
        // only in showNews, after a page has arrived.
        presenter.loadNews(serviceId, pageNum, pageSize, this.stateLayoutManager);
    }

    /**
     * Applies one sub-page response to the screen. A null response leaves every section as it was,
     * apart from visibleMenuList being emptied. The model getters and their lists are read without
     * null checks, so all five models must be present whenever the response itself is non-null.
     */
    private void bindServiceData(CityServiceSubPageBean subPageBean) {
        visibleMenuList.clear();
        if (subPageBean != null) {
            CityServiceSubPageBean.Model1Bean model1Bean = subPageBean.getModel1(); // 特色功能
            CityServiceSubPageBean.Model2Bean model2Bean = subPageBean.getModel2(); // 在线办理
            CityServiceSubPageBean.Model5Bean activityImage = subPageBean.getModel5(); // 活动图片
            CityServiceSubPageBean.Model3Bean model3Bean = subPageBean.getModel3(); // 工作网点
            CityServiceSubPageBean.Model4Bean model4Bean = subPageBean.getModel4(); // 新闻列表
            //特色功能
            List<CityServiceSubPageBean.Model1Bean.ListBean> lists1 = model1Bean.getList();
            serviceMenuList = model2Bean.getList();
            List<CityServiceSubPageBean.Model3Bean.ListBeanXX> lists3 = model3Bean.getList();
            List<CityServiceSubPageBean.Model5Bean.ListBeanXXXX> lists5 = activityImage.getList();
            // 在线办理全部数据
            if (serviceMenuList != null) {
                // Keeps only entries whose menuShowStatus equals "1"; for statuses "1", "0", "1"
                // the grid gets the first and third entries.
                for (int i = 0; i < serviceMenuList.size(); i++) {
                    if (serviceMenuList.get(i).getMenuShowStatus().equals("1")) {
                        visibleMenuList.add(serviceMenuList.get(i));
                    }
                }
            }
            featureAdapter.setItems(lists1);
            // The grid shows the filtered list, while serviceMenuList keeps every entry for the
            // 'all' screen.
            onlineManageAdapter.setItems(visibleMenuList);
            actionImageAdapter.setItems(lists5);
            workWebsiteAdapter.setItems(lists3);

            // An isShowAll of 0 hides the 'all' label, so the full list cannot be opened from
            // here; any other value shows it.
            if (model2Bean.getIsShowAll() == 0) {
                tvOnlineManageAll.setVisibility(View.GONE);
            } else {
                tvOnlineManageAll.setVisibility(View.VISIBLE);
            }

            // 特色功能
            if (model1Bean.getIsShow() == 0) {
                llFeature.setVisibility(View.GONE);
            } else {
                tvFeatureTitle.setText(model1Bean.getName());
                llFeature.setVisibility(View.VISIBLE);
            }
            // 在线办理
            if (model2Bean.getIsShow() == 0) {
                llOnlineManage.setVisibility(View.GONE);
            } else {
                tvOnlineManageTitle.setText(model2Bean.getName());
                llOnlineManage.setVisibility(View.VISIBLE);
            }
            // 活动镇
            if (activityImage.getIsShow() == 0) {
                llActivityImage.setVisibility(View.GONE);
            } else {
                tvActivityImageTitle.setText(activityImage.getName());
                llActivityImage.setVisibility(View.VISIBLE);
            }
            // 工作网点
            if (model3Bean.getIsShow() == 0) {
                llWorkWebsite.setVisibility(View.GONE);
            } else {
                tvWorkWebsiteTitle.setText(model3Bean.getName());
                llWorkWebsite.setVisibility(View.VISIBLE);

            }
            // 新闻列表
            if (model4Bean.getIsShow() == 0) {
                stateLayoutManager.showContent();
                llNews.setVisibility(View.GONE);
            } else {
                loadNews();
                tvNewsTitle.setText(model4Bean.getName());
                llNews.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        srlCityClassify.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging at 1 and clears the no-more-data flag so
                // load-more works again, then loadData requests the sub-page anew; news reloads
                // when that response is bound.
                pageNum = 1;
                srlCityClassify.setNoMoreData(false);
                loadData();
                // The refresh indicator is closed right away, not when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        srlCityClassify.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only asks for the next news page; the sub-page is not requested again.
                loadNews();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void loadData() {
        // The presenter is registered with addPresenter only when it is created here.
        if (presenter == null) {
            presenter = new ServicePresenter(this, this);
            addPresenter(presenter);
        }
        presenter.loadCityServices(serviceId, this.stateLayoutManager);
    }

    @Override
    protected void initLocation() {
        // Puts srlCityClassify under the status layout manager and starts in the loading state;
        // bindServiceData clears it directly only when the news section is hidden.
        setupStatusLayoutManager(srlCityClassify);
        stateLayoutManager.showLoading();
        // A missing serviceId extra gives -1, which is still sent to the presenter and put into
        // every AuthInfoBean and web view call.
        serviceId = getIntent().getIntExtra("serviceId", -1);
        String serviceName = getIntent().getStringExtra("serviceName");
        // A null or empty serviceName gives an empty title.
        setTitleBar(TextUtils.isEmpty(serviceName) ? "" : serviceName, true);
        UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
        if (userInfoBean != null) {
            token = userInfoBean.getToken();
        }
        // Adapters are created last, before any response can be bound.
        initRecyclerViews();
    }

    @Override
    public void onDeleteClick(View view, int position, int index, int totalLabelNums, String labelName) {

    }

    /**
     * 特色功能点击事件
     *
     * @param href
     * @param position
     * @param data
     */
    @Override
    public void onUsed(String href, int position, CityServiceSubPageBean.Model1Bean.ListBean data) {
        // Opens nothing itself: the feature link, this screen's serviceId and the item's auth,
        // login, pri and verify flags go into an AuthInfoBean with type 1 and displayType -1. That
        // bean is posted on the default EventBus inside an ErrorCodes with code 100052.
        // onManageItemClick builds and posts the same event, except that its link comes from the
        // item's addressLink.
        AuthInfoBean authInfoBean = new AuthInfoBean();
        authInfoBean.setJumpLink(href);
        authInfoBean.setServiceId(serviceId);
        authInfoBean.setIsAuth(data.getIsAuth());
        authInfoBean.setIsLogin(data.getIsLogin());
        authInfoBean.setPri(data.getIsPri());
        authInfoBean.setIsVerify(data.getIsVerify());
        authInfoBean.setType(1);
        authInfoBean.setDisplayType(-1);
        EventBus.getDefault().post(new ErrorCodes(100052, authInfoBean));
    }

    @Override
    public void onItemClick(View view, int position, String title, HomeNewsItemBean.DataBean data) {
        // A null news item is ignored; otherwise its link opens in a plain web view without the
        // service id.
        if (data == null) return;
        String href = data.getLink();
        AppRouter.getInstance().openWebView(href);
    }

    @Override
    public void onItemClick(View view, String href) {
        // Logs the link at error level, then opens it in a web view together with serviceId and 1,
        // the same call onActionClick makes.
        LogUtils.error("办事指南 ： " + href);
        AppRouter.getInstance().openWebViewWithService(href, serviceId, 1);
    }

    /**
     * 网点点击
     *
     * @param position
     * @param addr
     */
    @Override
    public void onWebsiteIconClick(int position, CityServiceSubPageBean.Model3Bean.ListBeanXX addr) {
        // Only the site's latitude, longitude and address come from the item; end name, resolve
        // name and end id are empty, and the last argument is "0".
        String lat = addr.getLatitude();
        String lng = addr.getLongitude();
        String address = addr.getAddress();
        String endName = "";
        String resolveName = "";
        String endId = "";
        MapNavigator.getInstance(CityServiceClassifyActivity.this).showRouteChooser(endName, resolveName, endId, lat, lng, address, "0");
    }

    /**
     * 网点列表item点击
     *
     * @param position
     * @param addr
     */
    @Override
    public void onWebsiteItemClick(int position, CityServiceSubPageBean.Model3Bean.ListBeanXX addr) {

    }

    /**
     * 加载图集类
     *
     * @param activityImage
     */
    @Override
    public void onActionClick(View view, String activityImage) {
        // The activityImage string is used as the link, opened with serviceId and 1.
        AppRouter.getInstance().openWebViewWithService(activityImage, serviceId, 1);
    }

    /**
     * 在线办理服务点击事件
     *
     * @param addr
     * @param position
     */
    @Override
    public void onManageItemClick(CityServiceSubPageBean.Model2Bean.ListBeanX addr, int position) {
        // Same AuthInfoBean and event as onUsed, with the link taken from addressLink.
        AuthInfoBean authInfoBean = new AuthInfoBean();
        authInfoBean.setJumpLink(addr.getAddressLink());
        authInfoBean.setServiceId(serviceId);
        authInfoBean.setIsAuth(addr.getIsAuth());
        authInfoBean.setIsLogin(addr.getIsLogin());
        authInfoBean.setPri(addr.getIsPri());
        authInfoBean.setIsVerify(addr.getIsVerify());
        authInfoBean.setType(1);
        authInfoBean.setDisplayType(-1);
        EventBus.getDefault().post(new ErrorCodes(100052, authInfoBean));
    }

    @Override
    public void showSubPage(CityServiceSubPageBean entity) {
        // All binding happens in bindServiceData; this callback only forwards the response.
        this.bindServiceData(entity);
    }

    @Override
    public void showNews(List<HomeNewsItemBean.DataBean> data, boolean isRefresh) {
        // A refresh page replaces the list, and any other page is appended. A non-null empty page
        // marks the refresh layout as having no more data, so load-more stops until the next
        // pull-to-refresh clears that flag.
        if (isRefresh) {
            newsList.clear();
        }
        latestNews = data;
        if (newsList != null && data != null) {
            newsList.addAll(data);
            if (latestNews.size() == 0) {
                if (srlCityClassify != null) {
                    srlCityClassify.finishLoadMoreWithNoMoreData();
                }
            }
        }
        // Hides the news block when no items are held at all; only bindServiceData makes it
        // visible again.
        if (newsList != null && newsList.size() == 0) {
            llNews.setVisibility(View.GONE);
        }
        newsAdapter.setItems(newsList);
        newsAdapter.notifyDataSetChanged();
        // pageNum grows after every call, including refresh and empty pages: a refresh reply for
        // page 1 leaves pageNum at 2, ready for load-more.
        pageNum++;
    }

    /**
     * Bound to the same view id as tvOnlineManageAll, so tapping the 'all' label opens the full
     * list screen.
     */
    @OnClick(9028)
    public void onViewClicked() {
        Intent intent = new Intent(this, CityServiceOnlineManageAllActivity.class);
        // Sends the unfiltered serviceMenuList, so entries whose menuShowStatus is not "1" appear
        // on that screen too; the cast requires the list held at that moment to be Serializable.
        intent.putExtra("allData", (Serializable) serviceMenuList);
        // Token and serviceId travel under the keys that CityServiceOnlineManageAllActivity reads
        // back.
        intent.putExtra("token", token);
        intent.putExtra("serviceId", serviceId);
        startActivity(intent);
    }
}
