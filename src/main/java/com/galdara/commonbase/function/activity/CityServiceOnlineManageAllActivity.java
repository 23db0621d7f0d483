/*
 * Shows the complete online-handling list that CityServiceClassifyActivity passes in the "allData"
 * extra, in the same two-column grid. initLocation reads token, serviceId and the list from the
 * Intent. A missing or empty list shows the empty view; otherwise the grid, its column spacing and
 * the click listener are set up. A tap builds the same AuthInfoBean and EventBus event as the
 * category screen, using the serviceId received here.
 */
package com.galdara.commonbase.function.activity;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.cityServiceBean.AuthInfoBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityServiceSubPageBean;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.function.adapter.CityServiceOnlineManageAdapter;

import com.galdara.commonbase.R;
import app.holder.ErrorCodes;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityServiceOnlineManageAllActivity extends BaseActivity implements CityServiceOnlineManageAdapter.OnlineManageClickListener {
    private CityServiceOnlineManageAdapter onlineManageAdapter;
    @BindView(8334)
    LinearLayout llRootAll;
    @BindView(8632)
    RecyclerView rvAll;
    private String token;
    private int serviceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_service_online_manage_all;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLocation() {
        setTitleBar("在线办理", true);
        setupStatusLayoutManager(llRootAll);
        token = getIntent().getStringExtra("token");
        // A missing serviceId extra gives 0 here, whereas the category screen defaults to -1.
        serviceId = getIntent().getIntExtra("serviceId", 0);
        // Unchecked cast of the serialized extra; the list is used as received, with no
        // menuShowStatus filter applied.
        List<CityServiceSubPageBean.Model2Bean.ListBeanX> list = (List<CityServiceSubPageBean.Model2Bean.ListBeanX>) getIntent().getSerializableExtra("allData");
        if (list != null && list.size() > 0) {
            stateLayoutManager.showContent();
            rvAll.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
            // itemDecoration is a field initialized when the activity is constructed, so it
            // already exists here even though it is declared below.
            rvAll.addItemDecoration(itemDecoration);
            onlineManageAdapter = new CityServiceOnlineManageAdapter(this);
            rvAll.setAdapter(onlineManageAdapter);
            onlineManageAdapter.setItems(list);
            onlineManageAdapter.setClickListener(this);
        } else {
            stateLayoutManager.showEmptyView();
        }

    }

    /**
     * Same rule as the category screen: odd positions get a 48dp left inset and even, left-column
     * positions get 0, so positions 0 and 1 get 0 and 48dp.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = DensityUtils.dp2px(CityServiceOnlineManageAllActivity.this, 48.0F);
            int pos = parent.getChildLayoutPosition(view);
            if (pos % 2 == 0) {////Item数为偶数或奇数：右边的pos为奇数,左边偶数
                outRect.left = 0;
            }
        }
    };

    @Override
    public void onManageItemClick(CityServiceSubPageBean.Model2Bean.ListBeanX addr, int position) {
        // The link comes from the item's addressLink, and serviceId is the one received in the
        // Intent. The bean is posted inside an ErrorCodes event with code 100052; this screen
        // starts no navigation itself.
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
}
