/*
 * Shows four notification switches whose state comes from the locally stored user record, plus a
 * banner that says whether the system lets this app post notifications. A tap works out the
 * opposite of the stored value. If system notifications are on, the change is queued in
 * pendingSwitches and sent through OpenPresenter. onResult applies the oldest queued change to its
 * switch and to the stored user, while onError drops that change and redraws the switches from the
 * stored user. When system notifications are off, the tap is undone and a dialog offers to open
 * the system settings; onResume re-checks this so the banner is right after returning.
 */
package com.galdara.commonbase.my.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayDeque;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.NotificationUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.config.ThemeColors;
import e.j.a.m.contract.OpenContract;
import app.account.presenter.OpenPresenter;

/**
 * description：消息通知
 */
@Route(path = "/message/mysetting")
public class MessageNotification1Activity extends BaseActivity implements OpenContract.View2 {
    /**
     * 私信
     */
    @BindView(R2.id.switch_private_msg)
    Switch switchPrivateMsg;

    /**
     * 系统通知
     */
    @BindView(R2.id.switch_notification_msg)
    Switch switchNotificationMsg;

    /**
     * 评论通知
     */
    @BindView(R2.id.switch_comment_inform)
    Switch switchCommentInform;

    /**
     * 关注通知
     */
    @BindView(R2.id.switch_attention_inform)
    Switch switchAttentionInform;

    /**
     * 开启通知
     */
    @BindView(R2.id.tv_msg_notification_goon)
    TextView tvMsgNotificationGoon;

    /**
     * 已开启
     */
    @BindView(R2.id.tv_msg_notification_on)
    TextView tvMsgNotificationOn;

    @BindView(R2.id.tv_hint)
    TextView tvHint;
    @BindView(R2.id.sl_msg_notification_goon)
    ShadowLayout slMsgNotificationGoon;

    /**
     * Created on the first toggle request rather than at startup, and registered with the base
     * activity through addPresenter.
     */
    private OpenPresenter presenter;
    /**
     * Stored user read once in initLocation; every switch is drawn from it and onResult writes
     * accepted changes back into it. While it is null, taps and replies are ignored.
     */
    private UserInfoBean userInfo;
    /**
     * The last toggle request. Each sent request is also queued, and onResult takes the oldest
     * queued request when a reply arrives.
     */
    private String switchValue;
    /**
     * Key of the last tapped switch: "1" switchPrivateMsg, "2" switchCommentInform, "3"
     * switchAttentionInform, "4" switchNotificationMsg, the same order onResult decodes.
     */
    private String switchKey;
    /**
     * First-in first-out {key, value} pairs for sent requests. onResult and onError each poll one
     * entry, so replies are matched by arrival order alone; for example, taps on "1" then "2" pair
     * the first reply with "1".
     */
    private final ArrayDeque<String[]> pendingSwitches = new ArrayDeque<>();

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_message_notification1;
    }

    @Override
    public void onHide() {

    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.msg_notification), true);
        userInfo = UserInfoDaoHelper.queryUserInfo();
        // Offers the settings dialog as soon as the screen opens if the system blocks this app's
        // notifications; the switches are still filled in below.
        if (!NotificationUtils.isNotificationEnabled(this)) {
            showNotificationDialog();

        }
        refreshSwitches();
        // The banner background takes the theme's primary colour, parsed from its string form.
        slMsgNotificationGoon.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.Colors.getPrimary()));
    }

    /**
     * Sets every switch from the stored user; with no stored user the switches keep their current
     * state. Also used to undo a tap that is not sent.
     */
    private void refreshSwitches() {
        UserInfoBean userInfo = this.userInfo;
        if (userInfo == null) {
            return;
        }
        switchPrivateMsg.setChecked(isSwitchOn(userInfo.getImInform()));
        switchCommentInform.setChecked(isSwitchOn(this.userInfo.getCommentInform()));
        switchAttentionInform.setChecked(isSwitchOn(this.userInfo.getAttentionInform()));
        switchNotificationMsg.setChecked(isSwitchOn(this.userInfo.getSystemInform()));
    }

    /**
     * A missing value counts as on, so a record with no setting shows the switch checked. Among
     * non-null values only "1" is on; for example, "0" or "" is off.
     */
    private boolean isSwitchOn(String value) {
        return value == null || value.equals("1");
    }

    /**
     * Confirm closes the dialog and opens the system notification settings; cancel only closes it.
     */
    private void showNotificationDialog() {
        CustomMessageDialog dialog = new CustomMessageDialog(this, getString(R.string.setting_notification), getString(R.string.setting_notification_confirm), getString(R.string.setting_notification_cancel));
        dialog.show();
        dialog.setConfirmListener(new CustomMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                NotificationUtils.openNotificationSettings(MessageNotification1Activity.this);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

    }


    @Override
    protected void initData() {
        // The banner text opens the system notification settings directly, without the dialog.
        tvMsgNotificationGoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtils.openNotificationSettings(MessageNotification1Activity.this);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * By the time this runs the Switch has already flipped itself, so the requested value comes
     * from the stored user, not from the switch: a stored "1" or null asks for "0", and anything
     * else asks for "1".
     */
    @OnClick({R2.id.switch_private_msg, R2.id.switch_comment_inform, R2.id.switch_attention_inform, R2.id.switch_notification_msg})
    public void onViewClicked(View view) {
        int i = view.getId();
        UserInfoBean userInfo = this.userInfo;
        if (userInfo == null) {
            return;
        }
        if (i == R.id.switch_private_msg) {
            switchKey = "1";
            String imInform = userInfo.getImInform();
            // The request asks for the opposite of what the switch shows.
            switchValue = isSwitchOn(imInform) ? "0" : "1";
        } else if (i == R.id.switch_comment_inform) {
            switchKey = "2";
            String commentInform = userInfo.getCommentInform();
            switchValue = isSwitchOn(commentInform) ? "0" : "1";
        } else if (i == R.id.switch_attention_inform) {
            switchKey = "3";
            String attentionInform = userInfo.getAttentionInform();
            switchValue = isSwitchOn(attentionInform) ? "0" : "1";
        } else if (i == R.id.switch_notification_msg) {
            switchKey = "4";
            String systemInform = userInfo.getSystemInform();
            switchValue = isSwitchOn(systemInform) ? "0" : "1";
        }
        // The change is sent only while the system allows notifications. Otherwise refreshSwitches
        // puts the flipped switch back to its stored state, and the dialog asks the user to enable
        // notifications.
        if (NotificationUtils.isNotificationEnabled(this)) {
            updateSwitchSetting(switchKey, switchValue);
        } else {
            refreshSwitches();
            showNotificationDialog();
        }
    }

    /**
     * One presenter serves every toggle. The pair is queued before open is called, so a reply
     * delivered during the call still finds its entry.
     */
    private void updateSwitchSetting(String switchKey, String switchValue) {
        if (presenter == null) {
            presenter = new OpenPresenter(this, this);
            addPresenter(presenter);
        }
        pendingSwitches.add(new String[]{switchKey, switchValue});
        presenter.open(switchKey, switchValue);
    }

    /**
     * Applies the oldest queued request, whatever data holds: the switch is checked for "1" and
     * unchecked otherwise, and the value is set on the stored user and saved.
     */
    @Override
    public void onResult(Object data) {
        String[] pending = pendingSwitches.poll();
        UserInfoBean userInfo = this.userInfo;
        if (userInfo == null || pending == null) {
            return;
        }
        String switchKey = pending[0];
        String switchValue = pending[1];
        // The key is mapped to an index 0–3 first. An unknown key leaves -1, which matches no
        // case, so no switch changes but the user record is still saved.
        byte i = -1;
        switch (switchKey) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
            case "4":
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                this.switchPrivateMsg.setChecked(switchValue.equals("1"));
                userInfo.setImInform(switchValue);
                break;
            case 1:
                this.switchCommentInform.setChecked(switchValue.equals("1"));
                userInfo.setCommentInform(switchValue);
                break;
            case 2:
                this.switchAttentionInform.setChecked(switchValue.equals("1"));
                userInfo.setAttentionInform(switchValue);
                break;
            case 3:
                this.switchNotificationMsg.setChecked(switchValue.equals("1"));
                userInfo.setSystemInform(switchValue);
                break;
        }
        UserInfoDaoHelper.updateUserInfo(userInfo);

    }

    /**
     * Drops the oldest queued request so later replies stay paired with their own requests, then
     * redraws every switch from the stored user, which undoes the failed flip.
     */
    @Override
    public void onError(Object error) {
        pendingSwitches.poll();
        refreshSwitches();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onLoad() {

    }


    @Override
    public void onFinish() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the banner updates after the user comes back from the system
        // settings.
        refreshNotificationBanner();
    }

    /**
     * Disabled: shows the enable banner, colours the hint blue and hides the enabled label.
     * Enabled: the reverse, with a dark hint.
     */
    private void refreshNotificationBanner() {
        if (!NotificationUtils.isNotificationEnabled(this)) {
            slMsgNotificationGoon.setVisibility(View.VISIBLE);
            tvHint.setTextColor(ResourceUtils.getColor(R.color.color_text_blue));
            tvMsgNotificationOn.setVisibility(View.GONE);
        } else {
            slMsgNotificationGoon.setVisibility(View.GONE);
            tvHint.setTextColor(ResourceUtils.getColor(R.color.color_text_black3));
            tvMsgNotificationOn.setVisibility(View.VISIBLE);
        }
    }
}
