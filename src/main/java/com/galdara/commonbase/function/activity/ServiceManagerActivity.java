/*
 * Screen for editing which services appear in the user's own group. initLocation reads the
 * caller's current services and two counts from the extras and builds the list adapter. loadData
 * asks GroupServicePresenter for all groups, and showGroupServices puts a "my apps" group, built
 * from the extras, ahead of them. Tapping complete sends the adapter's selected ids through
 * ServiceListPresenter. Its showEmptyState callback then shows an edit-success toast, posts an
 * event code and closes the screen.
 */
package com.galdara.commonbase.function.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.cityServiceBean.GroupServiceBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.function.adapter.ServiceManager1Adapter;

import com.galdara.commonbase.R;
import app.contract.GroupServiceContract;
import app.holder.ErrorCodes;
import app.home.GroupServicePresenter;
import app.service.contract.ServiceListContract;
import app.home.presenter.ServiceListPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ServiceManagerActivity extends BaseActivity implements ServiceListContract.View2, GroupServiceContract.GroupServiceView {


    @BindView(8876)
    TextView tvBack;
    @BindView(8900)
    TextView tvComplete;
    @BindView(8656)
    RecyclerView rvService;

    private ServiceManager1Adapter serviceAdapter;
    private GroupServicePresenter loadPresenter;
    private ServiceListPresenter editPresenter;
    /**
     * Services passed in by the caller, which become the first group's list in showGroupServices.
     * This is null if the extra is absent.
     */
    private List<ServiceInfoBean> myServices;
    /**
     * This count and fixedCount default to 0 when their extras are missing. The adapter receives
     * both at construction, so later changes to these fields never reach it.
     */
    private int canEditCount;
    private int fixedCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_manager;
    }

    private void initRecyclerView() {

        rvService.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        serviceAdapter = new ServiceManager1Adapter(this, canEditCount, fixedCount);
        rvService.setAdapter(serviceAdapter);
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initLocation() {

        // These must be read before initRecyclerView, because the adapter takes the counts when it
        // is constructed.
        myServices = getIntent().getParcelableArrayListExtra("myService");
        canEditCount = getIntent().getIntExtra("canEditNum", 0);
        fixedCount = getIntent().getIntExtra("fixedNum", 0);
        initRecyclerView();
    }

    @Override
    protected void loadData() {

        // The presenter is created once and registered with the base class. Later loadData calls
        // reuse it.
        if (loadPresenter == null) {
            loadPresenter = new GroupServicePresenter(this, this);
            addPresenter(loadPresenter);
        }
        // The arguments 0 and false are passed unchanged; what they mean lies in the presenter.
        loadPresenter.updateGroupService(0, false);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onHide() {

    }

    @Override
    public void showServices(List<ServiceInfoBean> services) {
    }

    /**
     * Serves as the completion callback of the edit request. After the toast it posts ErrorCodes
     * with 100059 on the default EventBus, then closes.
     */
    @Override
    public void showEmptyState() {

        ToastTextUtils.showShortText("编辑成功");
        EventBus.getDefault().post(new ErrorCodes(100059));

        finish();

    }


    @OnClick({8876, 8900})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_complete) {

            // Created on the first complete tap and reused on later taps.
            if (editPresenter == null) {
                editPresenter = new ServiceListPresenter(this, this);
                addPresenter(editPresenter);
            }

            // With no adapter nothing is sent, so the tap has no effect.
            if (serviceAdapter != null) {
                editPresenter.loadServices(serviceAdapter.getSelectedIds());
            }
        }
    }


    @Override
    public void showGroupServices(List<GroupServiceBean> groups) {

        // A new group is built on every delivery, named "我的应用" and holding the services from the
        // extras. The adapter receives it alongside the loaded groups, not merged into them.
        GroupServiceBean myGroup = new GroupServiceBean();
        myGroup.setName("我的应用");
        myGroup.setServiceList(myServices);
        if (serviceAdapter != null) {

            serviceAdapter.setData(myGroup, groups);
        }
    }

    @Override
    public void onResult(Object info) {

    }

    @Override
    public void onError(Object info) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }
}
