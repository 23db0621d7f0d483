/*
 * Two switches whose state is kept only on the device in MmkvStore, under
 * "SWITCH_PRIVATE_ISCHECKED" and "SWITCH_NOTIFICATION_ISCHECKED". initLocation restores both,
 * defaulting to on, and offers to open the system notification settings if notifications are
 * blocked. initData makes every change write the new state back, and the second switch also starts
 * or stops JPush delivery.
 */
package com.galdara.commonbase.my.activity;

import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.NotificationUtils;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;

/**
 * description：消息通知
 */

public class MessageNotificationActivity extends BaseActivity {
    @BindView(R2.id.switch_private_msg)
    Switch switchPrivateMsg;
    @BindView(R2.id.switch_notification_msg)
    Switch switchNotificationMsg;


    @Override
    public int getLayoutId() {
        return R.layout.my_activity_message_notification;
    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.msg_notification), true);
        if (!NotificationUtils.isNotificationEnabled(this)) {
            showNotificationDialog();
        }

        // Both flags default to true, so with nothing stored both switches start checked.
        boolean checked = MmkvStore.getInstance(this).getBoolean("SWITCH_PRIVATE_ISCHECKED", true);
        boolean notificationMsgChecked = MmkvStore.getInstance(this).getBoolean("SWITCH_NOTIFICATION_ISCHECKED", true);
        //初始化狀態開關
        switchPrivateMsg.setChecked(checked);
        switchNotificationMsg.setChecked(notificationMsgChecked);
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
                NotificationUtils.openNotificationSettings(MessageNotificationActivity.this);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

    }


    /**
     * These listeners fire on any change of checked state, including setChecked calls made after
     * they are attached.
     */
    @Override
    protected void initData() {
        //监听私信开关
        switchPrivateMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store isChecked, so the flag simply follows the switch; this
                // switch has no other effect here.
                if (isChecked) {
                    MmkvStore.getInstance(MessageNotificationActivity.this).putBoolean("SWITCH_PRIVATE_ISCHECKED", isChecked);

                } else {
                    MmkvStore.getInstance(MessageNotificationActivity.this).putBoolean("SWITCH_PRIVATE_ISCHECKED", isChecked);

                }
            }
        });
        //监听系统通知开关

        switchNotificationMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking resumes JPush for the application context and unchecking stops it. In
                // both cases the flag is stored so the switch reopens in the same state.
                if (isChecked) {
                    //开启推送
                    JPushInterface.resumePush(getApplicationContext());
                    MmkvStore.getInstance(MessageNotificationActivity.this).putBoolean("SWITCH_NOTIFICATION_ISCHECKED", isChecked);
                } else {
                    //关闭推送
                    JPushInterface.stopPush(getApplicationContext());
                    MmkvStore.getInstance(MessageNotificationActivity.this).putBoolean("SWITCH_NOTIFICATION_ISCHECKED", isChecked);

                }
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
