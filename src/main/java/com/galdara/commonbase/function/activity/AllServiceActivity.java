/*
 * Backs the "all services" screen. The user's own services run in a horizontal row at the top,
 * with a tab column and a grouped service list below. initLocation builds all three lists from the
 * launch intent and registers for EventBus events. loadData asks a GroupServicePresenter for the
 * groups, which come back through showGroupServices. Matching EventBus events make a lazily
 * created ServiceListPresenter refresh the top row through showServices. Scrolling the service
 * list moves the selected tab, and picking a tab scrolls the list, so both adapters must hold the
 * same group list.
 */
package com.galdara.commonbase.function.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.cityServiceBean.GroupServiceBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.GridSpacingItemDecoration;
import com.galdara.commonbase.baselib.utils.ValidateUtils;
import com.galdara.commonbase.function.adapter.AllServiceAdapter;
import com.galdara.commonbase.function.adapter.MyServiceAdapter;
import com.galdara.commonbase.function.adapter.ServiceTabAdapter;

import com.galdara.commonbase.R;
import app.contract.GroupServiceContract;
import app.holder.ErrorCodes;
import app.cityservice.ui.RealNameVerifier;
import app.home.GroupServicePresenter;
import app.service.contract.ServiceListContract;
import app.manager.UnifyJumpManager;
import app.home.presenter.ServiceListPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers the screen under this path, so other modules can open it by path rather than
 * by class.
 */
@Route(path = "/home/allService")
public class AllServiceActivity extends BaseActivity implements GroupServiceContract.GroupServiceView, ServiceListContract.View2 {
    @BindView(8128)
    ImageView ivBack;
    @BindView(8201)
    ImageView ivSearchIcon;
    @BindView(9071)
    TextView tvSearchHint;
    @BindView(8337)
    LinearLayout llSearch;
    @BindView(8646)
    RecyclerView rvMyService;
    @BindView(8929)
    TextView tvEdit;
    @BindView(8571)
    RecyclerView rcTab;
    @BindView(8570)
    RecyclerView rcService;
    /**
     * Created in initServiceList and shared with TabScrollListener and the tab-select callback,
     * which both read it only after setup has run.
     */
    private LinearLayoutManager layoutManager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_all_service;
    }

    @Override
    protected void initData() {

    }
    /**
     * Last first-visible position pushed to the tab adapter; used to skip redundant tab updates
     * while scrolling.
     */
    private int currentPosition = 0;


    private MyServiceAdapter myServiceAdapter;


    /**
     * Backs the top row; showServices rebuilds it in place and then notifies the adapter.
     */
    private List<ServiceInfoBean> myServices = new ArrayList<>();
    /**
     * Entries from the launch list whose isOwn() is 0; every refresh puts them back at the front
     * of the top row.
     */
    private List<ServiceInfoBean> fixedServices = new ArrayList<>();

    private ServiceTabAdapter serviceTabAdapter;
    private AllServiceAdapter allServiceAdapter;

    /**
     * Read from the intent and only passed on to the edit screen.
     */
    private int canEditNum;
    private int fixedServiceNum;

    @Override
    public void showServices(List<ServiceInfoBean> list) {
        // For example, with fixed [A, C], a refresh returning [D] gives [A, C, D], and a null
        // result leaves just [A, C].
        myServices.clear();
        myServices.addAll(fixedServices);
        if (list != null) {
            myServices.addAll(list);
        }
        myServiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onError(Object o) {

    }

    @Override
    protected void initLocation() {
        // initMyServices reads the intent extras first; the tab callback needs layoutManager only
        // when a tab is tapped, after initServiceList has set it.
        initMyServices();
        initTabs();
        initServiceList();
        // EventBus throws if the same subscriber registers twice, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(Object o) {
    }

    @Override
    public void showGroupServices(List<GroupServiceBean> list) {
        // Groups with no services are removed from the caller's list in place; Iterator.remove
        // avoids a ConcurrentModificationException.
        Iterator<GroupServiceBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            GroupServiceBean bean = iterator.next();
            if (ValidateUtils.isEmptyList(bean.getServiceList())) {
                iterator.remove();
            }
        }
        // Both adapters get the same filtered list, so tab index i and list position i name the
        // same group; with [G0(3 services), G1(empty), G2(2)] the list becomes [G0, G2] and tab 1
        // means G2.
        if (serviceTabAdapter != null) {
            serviceTabAdapter.setGroups(list);
        }
        if (allServiceAdapter != null) {
            allServiceAdapter.setGroups(list);
        }
    }

    @Override
    public void showEmptyState() {

    }

    // Keeps the selected tab in step with the first visible group of the service list.
    private class TabScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The first visible adapter position is used directly as the tab index.
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            // Only a change of the top group updates the tab, not every scrolled pixel.
            if (currentPosition != firstPosition) {
                currentPosition = firstPosition;
                if (serviceTabAdapter != null) {
                    serviceTabAdapter.setSelectedPosition(firstPosition);
                }
            }
        }
    }

    private void initMyServices() {
        canEditNum = getIntent().getIntExtra("canEditNum", 0);
        fixedServiceNum = getIntent().getIntExtra("fixedServiceNum", 0);
        // The launch intent must carry the "myService" list, because the loop below iterates it
        // without a null check.
        List<ServiceInfoBean> myServices = getIntent().getParcelableArrayListExtra("myService");
        // For example, [A(isOwn 0), B(1), C(0)] gives fixedServices [A, C] and an initial row of
        // [A, B, C].
        for (ServiceInfoBean bean : myServices) {
            if (bean.isOwn() == 0) {
                this.fixedServices.add(bean);
            }
        }
        this.myServices.addAll(myServices);
        rvMyService.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        rvMyService.addItemDecoration(new GridSpacingItemDecoration(6, DensityUtils.dp2px(getApplicationContext(), 3.0F), false));
        myServiceAdapter = new MyServiceAdapter(this, this.myServices);
        rvMyService.setAdapter(myServiceAdapter);
        myServiceAdapter.setOnServiceClickListener(bean -> openService(bean));
    }

    private void initTabs() {
        rcTab.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        serviceTabAdapter = new ServiceTabAdapter(getApplicationContext());
        rcTab.setAdapter(serviceTabAdapter);
        // Offset 0 puts the chosen group at the top, and the scroll that follows makes
        // TabScrollListener record the same position.
        serviceTabAdapter.setOnTabSelectListener(position -> layoutManager.scrollToPositionWithOffset(position, 0));
    }

    private void initServiceList() {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        rcService.setLayoutManager(layoutManager);
        allServiceAdapter = new AllServiceAdapter(this);
        rcService.setAdapter(allServiceAdapter);
        allServiceAdapter.setItemClickListener(bean -> openService(bean));
        rcService.addOnScrollListener(scrollListener = new TabScrollListener());
    }

    private ServiceListPresenter myServicePresenter;

    // Reloads the user's services when one of these event codes arrives.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoSticky(ErrorCodes errorCodes) {
        // These codes trigger a reload of the top row; all other codes are ignored.
        switch (errorCodes.code) {
            case 100059:
            case 20002:
                requestMyServices();
                break;
        }
    }

    private void requestMyServices() {
        // The presenter is built on first use and handed to the base class once; later events only
        // call refreshServices.
        if (myServicePresenter == null) {
            myServicePresenter = new ServiceListPresenter(this, this);
            addPresenter(myServicePresenter);
        }
        myServicePresenter.refreshServices();
    }

    private void openService(ServiceInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Items without a bean are ignored; otherwise navigation is delegated using the service id
        // and redirect type.
        UnifyJumpManager.Companion.getInstance().jumpTo(this, bean.getId(), bean.getRedirectType());
    }

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the scroll listener and unregisters from EventBus, because EventBus keeps a
        // reference to the activity until then.
        if (scrollListener != null) {
            rcService.removeOnScrollListener(scrollListener);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({8128, 8929, 8337})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_edit) {
            // Editing opens only when a user is logged in; otherwise the tap does nothing.
            if (RealNameVerifier.getInstance(AllServiceActivity.this).hasLoginUser()) {
                Intent intent = new Intent(AllServiceActivity.this, ServiceManagerActivity.class);
                // The cast holds because the field is always the ArrayList created at declaration.
                intent.putParcelableArrayListExtra("myService", (ArrayList) myServices);
                intent.putExtra("canEditNum", canEditNum);
                intent.putExtra("fixedNum", fixedServiceNum);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.ll_search) {
            startActivity(new Intent(this, HomeSearchActivity.class));
        }
    }
    private GroupServicePresenter allServicePresenter;

    @Override
    protected void loadData() {
        // The presenter is created once, and each loadData call reuses it to request the groups.
        if (allServicePresenter == null) {
            allServicePresenter = new GroupServicePresenter(this, this);
            addPresenter(allServicePresenter);
        }
        allServicePresenter.updateGroupService(-1, false);
    }
}
