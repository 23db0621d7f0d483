/*
 * Drives an editable service-picker list in which row 0 holds the user's chosen services and each
 * later row is a group of services still available to add. setData seeds row 0, selectedIdSet and
 * selectedCount, prunes allGroups, then calls refresh. addService and removeService, reached from
 * each row's EditServiceAdapter callbacks, change row 0, selectedIdSet and selectedCount and call
 * refresh again. refresh queues work that runs rebuildDisplayGroups and notifyDataSetChanged on
 * the UI thread, so each rebuild derives the available rows from allGroups minus selectedIdSet.
 * getSelectedIds reads row 0 for the result.
 */
package com.galdara.commonbase.function.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.cityServiceBean.GroupServiceBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.utils.RecyclerDividerDecoration;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceManager1Adapter extends BaseSheetAdapter<ServiceManager1Adapter.ServiceManagerViewHolder> {
    //可添加的数量
    private int maxCount;
    //全部分组
    private List<GroupServiceBean> allGroups;
    private int columns;
    //已选的id列表
    private List<Integer> selectedIds = new ArrayList<>();
    //已选id的查找集合
    private HashSet<Integer> selectedIdSet = new HashSet<>();
    /**
     * Number of services counted as chosen. addService refuses once it reaches maxCount, and each
     * add or remove moves it by one.
     */
    private int selectedCount;

    //业务数据
    //结构：tab + 列表
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Rows the list shows. Index 0 is the chosen-services group and is kept across rebuilds. The
     * rest are fresh copies of allGroups with chosen services filtered out. getItemCount,
     * onBindViewHolder and getSelectedIds all read this list.
     */
    private List<GroupServiceBean> displayGroups = new ArrayList<>();
    // 单线程池，用于按顺序调度重建展示数据
    private ExecutorService executor;

    /**
     * maxCount caps how many services addService accepts. The single-thread executor created here
     * is what keeps refresh requests in the order they were made.
     */
    public ServiceManager1Adapter(Activity activity, int maxCount, int num) {
        executor = Executors.newSingleThreadExecutor();
        this.activity = activity;
        this.maxCount = maxCount;
        this.columns = num;
        this.inflater = LayoutInflater.from(activity);
    }
    /**
     * myService becomes row 0 as given. Its entries with isOwn 0 go into ownIds, and every other
     * entry is counted and added to selectedIdSet. The allGroups list and its groups' service
     * lists are then edited in place, so the caller's objects change too.
     */
    public void setData(GroupServiceBean myService, List<GroupServiceBean> allGroups) {
        this.allGroups = allGroups;
        displayGroups.clear();
        displayGroups.add(myService);

        selectedCount = 0;
        selectedIdSet.clear();
        // Ids of row-0 entries with isOwn 0. These entries are removed from allGroups below
        // instead of being counted as selected.
        List<Integer> ownIds = new ArrayList<>();
        List<ServiceInfoBean> myServiceList = myService.getServiceList();
        for (int i = 0; i < myServiceList.size(); i++) {
            ServiceInfoBean serviceInfoBean = myServiceList.get(i);
            if (serviceInfoBean.isOwn() == 0) {
                ownIds.add(serviceInfoBean.getId());
            } else {
                selectedCount++;
                selectedIdSet.add(serviceInfoBean.getId());

            }
        }


        // Strips every ownIds service from each group and drops groups left empty. The index steps
        // back after each removal so the element that slid into the freed slot is still checked.
        // For example, with services [5,7,9] and ownIds [5,7], j=0 removes 5 and returns to 0,
        // then removes 7 and returns to 0, and 9 stays.
        for (int i = 0; i < allGroups.size(); i++) {
            GroupServiceBean groupServiceBean = allGroups.get(i);
            List<ServiceInfoBean> serviceList = groupServiceBean.getServiceList();
            for (int j = 0; j < serviceList.size(); j++) {
                if (ownIds.contains(serviceList.get(j).getId())) {
                    serviceList.remove(serviceList.get(j));
                    j--;

                }
            }
            if (serviceList.isEmpty()) {
                allGroups.remove(groupServiceBean);
                // The same step-back for groups: the group that moves into slot i is still
                // visited.
                i--;
            }

        }
        // The rebuild runs later on the UI thread, so until it does, displayGroups holds only row
        // 0.
        refresh();
    }

    /***
     * 添加服务至tab1
     */
    private  void addService(ServiceInfoBean serviceBean){
        // Full once selectedCount reaches maxCount. For example, with maxCount 4 and 4 chosen, the
        // toast shows and nothing is added.
        if (selectedCount >= maxCount){
            ToastTextUtils.showShortText("超出可支持数目");
            return;
        }

        // A null or non-positive id is ignored, with no state changed.
        if (serviceBean.getId() == null || serviceBean.getId() <= 0 ){
            return;
        }
        // The same bean object is marked own and appended to row 0 at once. It leaves its group
        // row only when the queued rebuild filters it out through selectedIdSet.
        serviceBean.setOwn(1);
        displayGroups.get(0).getServiceList().add(serviceBean);
        selectedIdSet.add(serviceBean.getId());
        selectedCount++;
        refresh();

    }

    /***
     * 从tab1上移除
     */
    private void removeService(ServiceInfoBean serviceBean){
        // A null or non-positive id is ignored. Otherwise the first row-0 entry with an equal id
        // is removed, and the loop breaks straight after, so it never keeps iterating over the
        // list it just changed.
        if (serviceBean.getId() == null || serviceBean.getId() <= 0 ){
            return ;
        }
        for (ServiceInfoBean serviceInfoBean: displayGroups.get(0).getServiceList()) {
            if (Objects.equals(serviceInfoBean.getId(),serviceBean.getId())){
                displayGroups.get(0).getServiceList().remove(serviceInfoBean);
                break;
            }
        }

        // Dropping the id from selectedIdSet is what brings the service back into its group row.
        // The next rebuild reads the service from allGroups again and no longer filters it out.
        selectedIdSet.remove(serviceBean.getId());
        selectedCount--;
        refresh();
    }
    /***
     * 刷新服务列表数据
     */
    private void rebuildDisplayGroups() {
        // 保留第0项（已选服务Tab）
        GroupServiceBean selectedGroup = displayGroups.get(0);
        // Rebuilds every row after 0 from allGroups. Each group becomes a new GroupServiceBean
        // carrying its id, name and img, plus only the services whose id is not in selectedIdSet.
        // A group with nothing left is not shown. This runs in the same UI-thread task as
        // notifyDataSetChanged, so binding never sees a half-built displayGroups.
        displayGroups.clear();
        displayGroups.add(selectedGroup);

        // 遍历所有分组
        for (int i = 0; i < allGroups.size(); i++) {
            GroupServiceBean tab = allGroups.get(i);
            // 构建新的分组对象：只拷贝id/name/img，不拷贝旧的serviceList
            GroupServiceBean newTab = new GroupServiceBean();
            newTab.setId(tab.getId());
            newTab.setName(tab.getName());
            newTab.setImg(tab.getImg());

            // 构建新的服务列表（过滤已选）
            List<ServiceInfoBean> newServiceList = new ArrayList<>();
            List<ServiceInfoBean> allServices = tab.getServiceList();
            for (int j = 0; j < allServices.size(); j++) {
                ServiceInfoBean serviceBean = allServices.get(j);
                // 过滤已选服务
                if (!selectedIdSet.contains(serviceBean.getId())) {
                    newServiceList.add(serviceBean);
                }
            }

            // 有可用服务才添加
            if (!newServiceList.isEmpty()) {
                newTab.setServiceList(newServiceList);
                displayGroups.add(newTab);
            }
        }
    }

    /**
     * 刷新列表（使用线程池）
     */
    private void refresh() {
        // One worker thread hands rebuilds to the UI thread one at a time, in the order they were
        // requested. The data is rebuilt and the adapter notified on the UI thread, and not at all
        // once the activity is finishing.
        executor.execute(() -> {
            // 主线程：重建展示数据并通知刷新UI
            if (activity != null && !activity.isFinishing()){
                activity.runOnUiThread(() -> {
                    rebuildDisplayGroups();
                    notifyDataSetChanged();
                });
            }

        });
    }
    @Override
    public int getItemCount() {
       return displayGroups == null ? 0 : displayGroups.size();
    }

    /**
     * Clears and refills the same selectedIds list on each call, so a list returned earlier
     * changes when this is called again. It includes only row-0 entries with isOwn 1, in row
     * order, so entries kept by setData with isOwn 0 are left out.
     */
    public List<Integer> getSelectedIds() {
        selectedIds.clear();
        for (ServiceInfoBean bean :displayGroups.get(0).getServiceList() ) {
            if (bean.isOwn() == 1){
                selectedIds.add(bean.getId());
            }
        }
        return selectedIds;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceManagerViewHolder holder, int position) {
        GroupServiceBean groupBean = displayGroups.get(position);
        // The hint formats maxCount into service_edit_hint and is visible only on row 0.
        holder.tvEditHint.setText(String.format(ResourceUtils.getString(R.string.service_edit_hint),maxCount));
        holder.tvEditHint.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.tvServiceClass.setText(groupBean.getName());
        holder.rvService.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 4));
        // Holders are reused, so the divider is added only when none exists yet; otherwise each
        // bind would stack another decoration.
        if (holder.rvService.getItemDecorationCount() == 0) {
            holder.rvService.addItemDecoration(new RecyclerDividerDecoration(1,ContextCompat.getColor(activity.getApplicationContext(), R.color.color_all_line), 0));
        }
        // Each bind builds a new inner adapter with position == 0 as its flag. Its add and remove
        // callbacks lead into addService and removeService, which end in refresh.
        EditServiceAdapter editServiceAdapter = new EditServiceAdapter(activity,  position == 0);
        holder. rvService.setAdapter(editServiceAdapter);
        if (groupBean.getServiceList() != null) {
            editServiceAdapter.setServices(groupBean.getServiceList());
        }
        editServiceAdapter.setActionListener(new EditServiceAdapter.ServiceActionListener() {
            @Override
            public void onServiceAdd(ServiceInfoBean serviceInfoBean) {
                addService(serviceInfoBean);
            }

            @Override
            public void onServiceRemove(ServiceInfoBean serviceInfoBean) {
                removeService(serviceInfoBean);
            }
        });


    }

    @NonNull
    @Override
    public ServiceManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceManagerViewHolder(inflater.inflate(R.layout.adapter_service_manager, parent, false));
    }

    public class ServiceManagerViewHolder extends RecyclerView.ViewHolder {

        @BindView((9075))
        TextView tvServiceClass;
        @BindView((8930))
        TextView tvEditHint;
        @BindView((8656))
        RecyclerView rvService;

        public ServiceManagerViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three @BindView fields from the inflated
            // adapter_service_manager layout before any bind uses them.
            ButterKnife.bind(this, itemView);
        }

    }
}
