package app.city.core.home.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.bean.homeBean.ZoneBottomTab;

import java.util.List;

/**
 * Pages of the main screen: one tab container per server-defined bottom tab.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private List<ZoneBottomTab> zoneTabs;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * Null clears the pages; call notifyDataSetChanged afterwards.
     */
    public void setZoneTabs(List<ZoneBottomTab> zoneTabs) {
        this.zoneTabs = zoneTabs;
    }

    @Override
    public int getCount() {
        return zoneTabs == null ? 0 : zoneTabs.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ZoneBottomTab tab = zoneTabs.get(position);
        Bundle bundle = new Bundle();
        // A tab without a module id asks for module 0.
        bundle.putInt("moduleId", tab.getModuleId() == null ? 0 : tab.getModuleId());
        Fragment fragment = (Fragment) ARouter.getInstance().build("/launch/containerFragment")
                .with(bundle)
                .navigation();
        // ARouter hands the extras only to framework and support-library fragments
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return zoneTabs.get(position).getModuleName();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
