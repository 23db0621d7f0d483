/*
 * Hosts two saved-item lists, news and discover, as ViewPager pages under a sliding tab strip.
 * initLocation creates both fragments in a fixed order, connects the pager adapter to the tab
 * strip and styles the first tab. Selecting a page resizes the tab titles and records currentTab,
 * which onResume reads to refresh only the fragment on screen.
 */
package com.galdara.commonbase.my.activity;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.my.fragment.EnshrineDiscoverFragment;
import com.galdara.commonbase.my.fragment.EnshrineNewsFragment;

import java.util.ArrayList;

public class EnshrineActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R2.id.stl_my_enshrine)
    SlidingTabLayout stlMyEnshrine;
    @BindView(R2.id.vp_my_enshrine)
    ViewPager vpMyEnshrine;
    @BindView(R2.id.nslv_my_view)
    NestedScrollView nslvMyView;
    @BindView(R2.id.ll_my_enshrine)
    LinearLayout llMyEnshrine;


    private EnshrineNewsFragment newsFragment;
    private EnshrineDiscoverFragment discoverFragment;

    /**
     * Order must match fragments, since getPageTitle and updateTabTextSize index both by the same
     * position.
     */
    private final String[] titles = {"资讯收藏", "便游收藏"};

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Defaults to 0, so before any page change onResume refreshes the news fragment.
     */
    private int currentTab;

    /**
     * Sets the selected title to 16sp and every other one to 14sp; for position 1, tab 0 gets 14sp
     * and tab 1 gets 16sp. Titles the strip returns as null are skipped.
     */
    private void updateTabTextSize(int position) {
        currentTab = position;
        for (int i = 0; i < titles.length; i++) {
            TextView tv = stlMyEnshrine.getTitleView(i);
            boolean isSelected = (i == position);
            if (tv != null) {
                if (isSelected) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initLocation() {

        setTitleBar(getString(R.string.my_new_enshrine), true);
        // Shows content straight away because this screen loads nothing itself.
        setupStatusLayoutManager(llMyEnshrine);
        stateLayoutManager.showContent();

        newsFragment = new EnshrineNewsFragment();
        discoverFragment = new EnshrineDiscoverFragment();

        // Position 0 is news and 1 is discover, matching titles.
        fragments.add(newsFragment);
        fragments.add(discoverFragment);

        EnshrinePagerAdapter pagerAdapter = new EnshrinePagerAdapter(getSupportFragmentManager());
        vpMyEnshrine.setAdapter(pagerAdapter);
        stlMyEnshrine.setViewPager(vpMyEnshrine, titles);
        // The page listener is added only afterwards, so no selection event styles the first tab;
        // it is set to 16sp here and also made fake bold, which updateTabTextSize never changes.
        TextView tv0 = stlMyEnshrine.getTitleView(0);
        tv0.getPaint().setFakeBoldText(true);
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        vpMyEnshrine.addOnPageChangeListener(this);
    }

    /**
     * Serves pages straight from the fragments list, so getCount is 2 and each position always
     * returns the same fragment instance.
     */
    private class EnshrinePagerAdapter extends FragmentPagerAdapter {

        EnshrinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_my_enshrine;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabTextSize(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentTab == 1 && discoverFragment != null) {
            discoverFragment.refreshData();
        }else if (currentTab == 0 && newsFragment != null){
            newsFragment.refreshData();
        }
    }

}
