// Stand-in for AndroidPicker WheelPicker 4.x's LinkageWheelLayout (com.github.gzuliyujiang.wheelpicker, served
// by no registry here): up to three wheels where each level's items follow the choice above it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

public class LinkageWheelLayout extends BaseWheelLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private LinkageProvider provider;

    public LinkageWheelLayout(Context context) {
        super(context);
        firstWheelView = addWheel();
        secondWheelView = addWheel();
        thirdWheelView = addWheel();
        firstWheelView.setOnItemSelectedListener((wheelView, position) -> {
            secondWheelView.setDefaultPosition(0);
            fillSecond();
        });
        secondWheelView.setOnItemSelectedListener((wheelView, position) -> {
            thirdWheelView.setDefaultPosition(0);
            fillThird();
        });
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.asList(firstWheelView, secondWheelView, thirdWheelView);
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setVisibility(provider.firstLevelVisible() ? View.VISIBLE : View.GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? View.VISIBLE : View.GONE);
        firstWheelView.setData(provider.provideFirstData());
        firstWheelView.setDefaultPosition(0);
        fillSecond();
    }

    private void fillSecond() {
        if (provider == null || firstWheelView.getCurrentItem() == null) {
            secondWheelView.setData(null);
        } else {
            secondWheelView.setData(provider.linkageSecondData(firstWheelView.getCurrentPosition()));
        }
        fillThird();
    }

    private void fillThird() {
        if (provider == null || !provider.thirdLevelVisible() || secondWheelView.getCurrentItem() == null) {
            thirdWheelView.setData(null);
        } else {
            thirdWheelView.setData(provider.linkageThirdData(
                    firstWheelView.getCurrentPosition(), secondWheelView.getCurrentPosition()));
        }
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }
}
