/*
 * Feeds a two-level linkage wheel picker from a list of dictionary entries. The constructor
 * collects each entry's dictValue as the first column; linkageSecondData looks an entry up by that
 * name and lists its children's dictValues. The third level is hidden and empty, and every
 * find*Index method returns 0, so the picker always starts on the first row of each column.
 */
package com.galdara.commonbase.baselib.utils;

import androidx.annotation.NonNull;

import com.galdara.commonbase.baselib.bean.myBean.ENUMBean;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

public class DictCascadeProvider implements LinkageProvider {
    private List<ENUMBean> dataList;

    private List<String> firstLevelNames = new ArrayList<>();
    private List<String> secondLevelNames = new ArrayList<>();

    public DictCascadeProvider(List<ENUMBean> dataList) {
        this.dataList = dataList;
        // With a null list the first level stays empty, and linkageSecondData then throws for any index.
        if (dataList != null) {
            for (ENUMBean typeConfigBean : dataList) {
                firstLevelNames.add(typeConfigBean.getDictValue());
            }
        }
    }

    @Override
    public int findFirstIndex(Object group) {
        return 0;
    }

    @NonNull
    @Override
    public List<String> linkageSecondData(int groupIndex) {
        // groupIndex must be within the first-level list, or get throws IndexOutOfBoundsException.
        String firstLevelName = firstLevelNames.get(groupIndex);
        // The same list object is cleared and refilled on every call, so a list returned by an
        // earlier call changes contents too.
        secondLevelNames.clear();
        cycleList:
        for (ENUMBean typeConfigBean : dataList) {
            // Matching is by display name, so when two entries share a dictValue, only the first
            // one's children are ever shown.
            if (firstLevelName.equals(typeConfigBean.getDictValue())) {

                if (typeConfigBean.getChildren() != null) {
                    for (ENUMBean childrenBean : typeConfigBean.getChildren()) {
                        secondLevelNames.add(childrenBean.getDictValue());
                    }
                }
                break cycleList;
            }
        }

        return secondLevelNames;
    }

    @Override
    public int findSecondIndex(int groupIndex, Object childItem) {
        return 0;
    }

    @Override
    public int findThirdIndex(int groupIndex, int childIndex, Object thirdItem) {
        return 0;
    }

    @NonNull
    @Override
    public List<String> provideFirstData() {
        return firstLevelNames;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
    }

    @NonNull
    @Override
    public List<?> linkageThirdData(int groupIndex, int childIndex) {
        // Empty, matching thirdLevelVisible returning false.
        List<String> dataList = new ArrayList<>();
        return dataList;
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }
}
