/*
 * Shows a service-picker list whose row 0 is the chosen-services group, followed by group rows of
 * services still available. Edits change displayGroups in place and call notifyDataSetChanged at
 * once. setData copies the group list, drops groups with empty service lists, and counts the isOwn
 * 1 entries of the first group. addService marks or appends the bean in row 0 and takes it out of
 * the row whose id equals its classifyId. removeService moves it back, reinserting the group from
 * allGroups if that row had disappeared. The cap comes from the maxNum string and is 3 when that
 * string is empty.
 */
package com.galdara.commonbase.function.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.galdara.commonbase.baselib.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ServiceManagerAdapter extends BaseSheetAdapter<ServiceManagerAdapter.ServiceManagerViewHolder> {
    //可添加的数量
    private String maxNum;
    //全部分组
    private List<GroupServiceBean> allGroups;
    //已选的id列表
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Count of chosen services. addService checks it against the maxNum cap, and each add or
     * remove moves it by one.
     */
    private int selectedCount;

    //业务数据
    //结构：tab + 列表
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row 0 is treated as the chosen-services group by addService, removeService, getSelectedIds
     * and onBindViewHolder.
     */
    private List<GroupServiceBean> displayGroups = new ArrayList<>();

    public ServiceManagerAdapter(Context context, String maxNum) {
        this.context = context;
        this.maxNum = maxNum;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * displayGroups is a new list holding the same group objects as data. Removing a group from
     * displayGroups leaves it in allGroups, but editing a group's service list shows up in both.
     */
    public void setData(List<GroupServiceBean> data) {
        this.allGroups = data;
        displayGroups.clear();
        displayGroups.addAll(data);
        selectedCount = 0;
        // An iterator is used so that groups with null or empty service lists can be removed
        // during the walk.
        Iterator<GroupServiceBean> iterator = displayGroups.iterator();
        while (iterator.hasNext()) {
            GroupServiceBean groupServiceBean = iterator.next();
            if (ValidateUtils.isEmptyList(groupServiceBean.getServiceList())) {
                iterator.remove();
            }

        }
        // selectedCount is counted from data's first group, read from data rather than from
        // displayGroups.
        List<ServiceInfoBean> serviceList = data.get(0).getServiceList();
        for (ServiceInfoBean bean : serviceList) {
            if (bean.isOwn() == 1) {
                selectedCount++;

            }
        }
        notifyDataSetChanged();

    }

    /***
     * 添加服务至tab1
     */
    private  void addService(ServiceInfoBean serviceBean){
        // The cap is 3 when maxNum is null or empty, otherwise its integer value. A non-numeric
        // string throws NumberFormatException here.
        int maxCount = TextUtils.isEmpty(maxNum) ? 3 : Integer.valueOf(maxNum);
        if (selectedCount >= maxCount){
            ToastTextUtils.showShortText("超出可支持数目");
            return;
        }

        if (serviceBean.getId() == null || serviceBean.getId() <= 0 ){
            return;
        }

        // If row 0 already has an entry with this id, that entry is reused. The method returns if
        // the entry is already own, and otherwise flags it own. Only an id not yet in row 0
        // appends the bean itself.
        boolean isSelected = false ;
        for (ServiceInfoBean serviceInfoBean : displayGroups.get(0).getServiceList()) {
            if (Objects.equals(serviceInfoBean.getId(), serviceBean.getId())) {
                isSelected = true;
                if (serviceInfoBean.isOwn() == 1) {
                    return;
                }
                serviceInfoBean.setOwn(1);
                break;
            }
        }

        if (!isSelected) {
            serviceBean.setOwn(1);
            displayGroups.get(0).getServiceList().add(serviceBean);
        }


        //服务里面的 classifyId 来决定 这个服务 属于哪个 分类， id 用来确定唯一性
        for (GroupServiceBean tab:displayGroups ) {
            if (Objects.equals(serviceBean.getClassifyId(), tab.getId())){
                //从groupTab 中移除这个对象
                for (ServiceInfoBean service : tab.getServiceList()){
                    if (Objects.equals(service.getId(), serviceBean.getId())){
                        tab.getServiceList().remove(service);

                        if (tab.getServiceList().isEmpty()){
                            displayGroups.remove(tab);
                        }
                        break;
                    }
                }
                break;
            }
        }
        // The count rises here both when a row-0 entry was re-flagged and when a new one was
        // appended.
        selectedCount++;
        this.notifyDataSetChanged();

    }

    /***
     * 从tab1上移除
     */
    private void removeService(ServiceInfoBean serviceBean){
        // With a null or non-positive id, only the count drops and the list redraws; nothing moves
        // between rows.
        if (serviceBean.getId() == null || serviceBean.getId() <= 0 ){
            selectedCount--;
            this.notifyDataSetChanged();
            return ;
        }
        for (ServiceInfoBean service : displayGroups.get(0).getServiceList()){
            if (Objects.equals(service.getId(), serviceBean.getId())) {
                displayGroups.get(0).getServiceList().remove(service);
                break;
            }
        }

        //移除后对应tab加入该对象
        boolean isRemoved = false;
        for (GroupServiceBean tab:displayGroups ) {
            // Only a row with a positive id matching classifyId can take the service back, and it
            // is appended at that row's end.
            if (tab.getId() > 0 && tab.getId() == serviceBean.getClassifyId()){
                tab.getServiceList().add(serviceBean);
                isRemoved = true;
                break;
            }
        }
        // When no shown row matches, the group is taken from allGroups and inserted where it sits
        // among the shown rows. insertIndex counts the allGroups entries before it that are still
        // displayed. For example, with allGroups [A,B,C], A and C shown, and the service belonging
        // to B, insertIndex becomes 1 and B lands between A and C.
        if (!isRemoved) {
            int insertIndex = 0;
            for (int i = 0; i < allGroups.size(); i++) {
                GroupServiceBean groupServiceBean = allGroups.get(i);
                if (groupServiceBean.getId() == serviceBean.getClassifyId()) {
                    groupServiceBean.setServiceToGroup(serviceBean);
                    displayGroups.add(insertIndex, groupServiceBean);
                    break;
                }
                if (displayGroups.contains(groupServiceBean)) {
                    insertIndex++;
                }

            }

        }
        selectedCount--;

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
       return displayGroups==null?0:displayGroups.size();
    }

    /**
     * Clears and refills the same selectedIds list on each call, so an earlier result changes too.
     * Only row-0 entries with isOwn 1 are listed, in row order.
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
        // The hint shows the cap, falling back to 3 when maxNum is empty, and appears only on row
        // 0.
        holder.tvEditHint.setText(String.format(ResourceUtils.getString(R.string.service_edit_hint), TextUtils.isEmpty(maxNum)?3:maxNum));
        holder.tvEditHint.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.tvServiceClass.setText(groupBean.getName());
        holder.rvService.setLayoutManager(new GridLayoutManager(context.getApplicationContext(),4));
        // Holders are reused, so the divider is added only once per inner RecyclerView instead of
        // stacking on each bind.
        if (holder.rvService.getItemDecorationCount() == 0) {
            holder.rvService.addItemDecoration(new RecyclerDividerDecoration(1,ContextCompat.getColor(context.getApplicationContext(), R.color.color_all_line), 0));
        }
        // A new inner adapter is made on every bind with position == 0 as its flag. Its callbacks
        // lead into addService and removeService, which change displayGroups and redraw.
        EditServiceAdapter editServiceAdapter = new EditServiceAdapter(context,  position == 0);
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
            // ButterKnife.bind fills the three @BindView fields from the inflated row before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }

    }
}
