package com.galdara.commonbase.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.MassageInformBean;
import com.galdara.commonbase.baselib.bean.MessageUnReadBean;
import com.galdara.commonbase.baselib.utils.MessageUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.my.adapter.MessageInformAdapter;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import e.j.a.m.contract.MessageUnReadContract;
import app.account.presenter.MessageUnReadPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/circleim/privateletter")
public class MessageCenter extends BaseActivity implements MessageUnReadContract.View2 {
    @BindView(R2.id.iv_im_back)
    ImageView ivImBack;
    @BindView(R2.id.iv_im_setting)
    ImageView ivImSetting;
    @BindView(R2.id.recycler_inform)
    RecyclerView recyclerInform;
    @BindView(R2.id.ll_inform)
    LinearLayout llInform;

    private MessageUnReadPresenter presenter;
    private List<MassageInformBean> informList = new ArrayList<>();   //消息通知数据

    private MessageInformAdapter adapter;
    private MessageUnReadBean.DataBean unreadData;

    @Override
    protected void initData() {
    }

    @Override
    protected void initLocation() {
        setupStatusLayoutManager(llInform);
        stateLayoutManager.showLoading();
        initInformList();
    }

    //初始化通知列表
    private void initInformList() {
        for (int i = 0; i < 3; i++) {
            MassageInformBean bean = new MassageInformBean();
            bean.setMassNumber("");
            switch (i) {
                case 0:
                    bean.setImaDrawable(ResourceUtils.getDrawable(R.drawable.ic_massage_system));
                    bean.setTitle(ResourceUtils.getString(R.string.mass_inform_title1));
                    break;
                case 1:
                    bean.setImaDrawable(ResourceUtils.getDrawable(R.drawable.ic_massage_comment));
                    bean.setTitle(ResourceUtils.getString(R.string.mass_inform_title2));
                    break;
                case 2:
                    bean.setImaDrawable(ResourceUtils.getDrawable(R.drawable.ic_massage_like));
                    bean.setTitle(ResourceUtils.getString(R.string.mass_inform_title3));
                    break;
            }
            informList.add(bean);
        }
    }

    private void setupItemClick() {
        //跳转通知详情
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (position == 0) {
                    //系统消息
                    MessageUtils.reportClick(getApplicationContext(), getResources().getString(R.string.click_xiaoxi01));
                    ARouter.getInstance().build("/systemMessage/activity").navigation();
                } else if (position == 1) {
                    //评论
                    MessageUtils.reportClick(getApplicationContext(), getResources().getString(R.string.click_xiaoxi02));
                    ARouter.getInstance().build("/commentMessage/activity").navigation();
                } else if (position == 2) {
                    //点赞
                    MessageUtils.reportClick(getApplicationContext(), getResources().getString(R.string.click_xiaoxi03));
                    ARouter.getInstance().build("/likeMessage/activity").navigation();
                }
            }
        });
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
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onResult(Object result) {
        MessageUnReadBean.DataBean data = (MessageUnReadBean.DataBean) result;
        //更新各项未读数
        for (int i = 0; i < informList.size(); i++) {
            switch (i) {
                case 0:
                    if (data != null) {
                        if (data.getSysMessageCount() != null)
                            informList.get(0).setMassNumber(data.getSysMessageCount());
                    }
                    break;
                case 1:
                    if (data != null) {
                        if (data.getConMessageCount() != null)
                            informList.get(1).setMassNumber(data.getConMessageCount());
                    }
                    break;
                case 2:
                    if (data != null) {
                        if (data.getCliMessageCount() != null)
                            informList.get(2).setMassNumber(data.getCliMessageCount());
                    }
                    break;
            }
        }

        recyclerInform.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        adapter = new MessageInformAdapter(R.layout.adapter_massage_inform);
        recyclerInform.setAdapter(adapter);
        adapter.setList(informList);
        setupItemClick();
        stateLayoutManager.showContent();
    }

    @Override
    protected void loadData() throws UnsupportedEncodingException {
        if (null == presenter) {
            presenter = new MessageUnReadPresenter(this, this);
            addPresenter(presenter);
        }
        presenter.loadUnread();
    }

    @Override
    public void onError(Object error) {
        stateLayoutManager.showContent();
        if (unreadData == null) {
            unreadData = new MessageUnReadBean.DataBean();
        }
        updateUnreadCounts(unreadData);
    }

    private void updateUnreadCounts(MessageUnReadBean.DataBean data) {
        //更新各项未读数
        for (int i = 0; i < informList.size(); i++) {
            switch (i) {
                case 0:
                    if (data != null) {
                        if (data.getSysMessageCount() != null) {
                            informList.get(0).setMassNumber(data.getSysMessageCount());
                        }
                    }
                    break;
                case 1:
                    if (data != null) {
                        if (data.getConMessageCount() != null) {
                            informList.get(1).setMassNumber(data.getConMessageCount());
                        }
                    }
                    break;
                case 2:
                    if (data != null) {
                        if (data.getCliMessageCount() != null) {
                            informList.get(2).setMassNumber(data.getCliMessageCount());
                        }
                    }
                    break;
            }
        }
        recyclerInform.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        adapter = new MessageInformAdapter(R.layout.adapter_massage_inform);
        recyclerInform.setAdapter(adapter);
        adapter.setList(informList);
        setupItemClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            loadData();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.iv_im_back, R2.id.iv_im_setting})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_im_back) {
            finish();
        } else if (view.getId() == R.id.iv_im_setting) {
            /*开启私信设置*/
            ARouter.getInstance().build("/message/mysetting").navigation();
        }
    }
}
