/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, sex, birthday,
 * address, industry and job. Start-up registers for EventBus, reads a MyInfoBean from the
 * launching intent, hides rows according to the deployed config, fills the rows and requests the
 * industry list. Text fields are edited in SettingUserNameActivity, while sex, birthday and
 * industry are picked in a bottom popup and sent through AccountPasswordPresenter. Server success
 * callbacks and EventBus events both end in applyChange, which writes into the shared myInfo and
 * re-renders every row through refreshUserInfo.
 */
package com.galdara.commonbase.my.activity.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.homeBean.UerInfoConfig;
import com.galdara.commonbase.baselib.bean.homeBean.UserInfoConfigVO;
import com.galdara.commonbase.baselib.bean.myBean.ENUMBean;
import com.galdara.commonbase.baselib.bean.myBean.MyInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.ChangeUserInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.DictCascadeProvider;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import app.config.ConfigKeys;
import app.config.DeployConfigCache;
import app.config.ThemeColors;
import app.contract.ChangeUserInfoContract;
import app.holder.CodedValue;
import app.image.GlideImageLoader;
import app.user.presenter.AccountPasswordPresenter;
import e.j.a.m.contract.IndustryContract;
import app.account.presenter.IndustryPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, ChangeUserInfoContract.ChangeUserInfoView, IndustryContract.View2 {

    private final static int REQUEST_CODE = 100;

    // ll_user_info_photo
    @BindView(8352)
    LinearLayout llUserInfoPhoto;
    // iv_userinfo_icon
    @BindView(8221)
    ImageView ivUserIcon;

    private AccountPasswordPresenter userInfoPresenter;
    private IndustryPresenter industryPresenter;

    private MyInfoBean myInfo;
    private List<String> options = new ArrayList<>();
    private List<ENUMBean> industryList;
    public static final int TYPE_BIRTHDAY = 0, TYPE_SEX = 1, TYPE_INDUSTRY = 2;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_my_user_info;
    }

    /**
     * Builds one ChangeUserInfoBean and submits it with the loading dialog. The presenter is
     * created on first use and registered with addPresenter only once. Sex is encoded as 1 when
     * the text equals "男" and 2 for any other text. The same string is also written into both the
     * birthday and the industry slots, so fields is what names the item being changed.
     */
    private void updateUserInfo(String fields, String string) {
        if (userInfoPresenter == null) {
            userInfoPresenter = new AccountPasswordPresenter(this, this);
            addPresenter(userInfoPresenter);
        }
        ChangeUserInfoBean changeUserInfoBean = new ChangeUserInfoBean();

        if (TextUtils.equals(fields, ChangeUserInfoBean.SEX)) {
            changeUserInfoBean.setSex(string.equals("男") ? 1 : 2);
        }

        changeUserInfoBean.setBirthday(string);
        changeUserInfoBean.setIndustry(string);
        changeUserInfoBean.setFields(fields);

        userInfoPresenter.submitUserInfo(changeUserInfoBean, loadingDialog);
    }

    private void loadIndustries() {
        if (industryPresenter == null) {
            industryPresenter = new IndustryPresenter(this, this);
            addPresenter(industryPresenter);
        }
        // The result arrives asynchronously in showIndustries, so industryList stays null until
        // that callback has run.
        industryPresenter.loadIndustries("industry");
    }

    private void updateBirthday(int year, int month, int day) {

        // Parts are joined with the year, month and day characters and no zero padding, so month 3
        // is written as "3" and not "03".
        String string = year + "年" + month + "月" + day + "日";
        updateUserInfo(ChangeUserInfoBean.BIRTHDAY, string);

    }

    private void updateIndustry(String one, String two) {

        String string;
        // When the second level is empty only the first is sent; otherwise both levels are joined
        // by a single space.
        if (!TextUtils.isEmpty(two)) {
            string = one + " " + two;
        } else {
            string = one;
        }
        updateUserInfo(ChangeUserInfoBean.INDUSTRY, string);

    }

    private void updateSex(String sex) {

        updateUserInfo(ChangeUserInfoBean.SEX, sex);

    }

    @Override
    public void onUploadStart() {

    }

    @Override
    public void onUploadFinish() {

    }

    private void setupInfoItem(int inlude, String key) {
        // Each include row holds a name TextView and a value TextView. The row's click goes to
        // this activity, and onClick tells the rows apart by the include id.
        View includeView = findViewById(inlude);
        includeView.setOnClickListener(this);

        TextView tv_my_item_list_name = (TextView) includeView.findViewById(R.id.tv_my_item_list_name);
        TextView tv_my_item_list_set = (TextView) includeView.findViewById(R.id.tv_my_item_list_set);

        tv_my_item_list_name.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
        tv_my_item_list_name.setText(key);

        // The value text is left empty here and is filled later by refreshUserInfo.
        tv_my_item_list_set.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextTertiary()));

    }

    /**
     * 刷新用户数据
     */
    private void refreshUserInfo() {

        // The avatar comes from the locally stored login record, not from myInfo. If that record
        // is null, nothing is updated, the text rows included.
        UserInfoBean userLoginInfo = UserInfoDaoHelper.queryUserInfo();
        if (userLoginInfo != null) {
            if (!TextUtils.isEmpty(userLoginInfo.getUserIcon())) {
                // A blank icon URL skips the network load and shows the default avatar directly.
                GlideImageLoader.loadCropped(this, userLoginInfo.getUserIcon(), ivUserIcon,
                        R.drawable.ic_avatar_default, R.drawable.ic_avatar_default, 0);
            } else {
                ivUserIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_avatar_default));

            }
            // 用户信息
            if (myInfo != null) {
                View userInfoNickname = findViewById(R.id.include_userinfo_nickname);
                ((TextView) userInfoNickname.findViewById(R.id.tv_my_item_list_set)).setText(myInfo.getNickname());

                View userInfoSignature = findViewById(R.id.include_userinfo_signature);
                ((TextView) userInfoSignature.findViewById(R.id.tv_my_item_list_set)).setText(myInfo.getSign());

                View userInfoSex = findViewById(R.id.include_userinfo_sex);
                ((TextView) userInfoSex.findViewById(R.id.tv_my_item_list_set)).setText(myInfo.getSex() == null ? "" : ((myInfo.getSex() == 1) ? "男" : "女"));

                View userInfoBirthday = findViewById(R.id.include_userinfo_birthday);
                ((TextView) userInfoBirthday.findViewById(R.id.tv_my_item_list_set)).setText(myInfo.getBirthday());

                View userInfoAddress = findViewById(R.id.include_userinfo_address);
                ((TextView) userInfoAddress.findViewById(R.id.tv_my_item_list_set)).setText(myInfo.getAddress());

                View userInfoProfession = findViewById(R.id.include_userinfo_profession);
                ((TextView) userInfoProfession.findViewById(R.id.tv_my_item_list_set)).setText(myInfo.getIndustry());

                View userInfoJob = findViewById(R.id.include_userinfo_job);
                ((TextView) userInfoJob.findViewById(R.id.tv_my_item_list_set)).setText(myInfo.getWork());
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_user_info_photo) {
            startActivity(new Intent(this, UserPhotoActivity.class));
        } else if (v.getId() == R.id.include_userinfo_nickname) {
            // Free-text items open SettingUserNameActivity with a "type" key naming the field and
            // the current value as "content". A missing myInfo sends an empty string.
            Intent intent = new Intent(this, SettingUserNameActivity.class);
            intent.putExtra("type", ChangeUserInfoBean.NICKNAME);
            intent.putExtra("content", myInfo != null ? myInfo.getNickname() : "");
            startActivity(intent);
        } else if (v.getId() == R.id.include_userinfo_signature) {
            Intent intent = new Intent(this, SettingUserNameActivity.class);
            intent.putExtra("type", ChangeUserInfoBean.SIGN);
            intent.putExtra("content", myInfo != null ? myInfo.getSign() : "");
            startActivity(intent);
        } else if (v.getId() == R.id.include_userinfo_sex) {
            showPicker(TYPE_SEX);
        } else if (v.getId() == R.id.include_userinfo_birthday) {
            showPicker(TYPE_BIRTHDAY);
        } else if (v.getId() == R.id.include_userinfo_address) {
            Intent intent = new Intent(this, SettingUserNameActivity.class);
            intent.putExtra("type", ChangeUserInfoBean.ADDRESS);
            intent.putExtra("content", myInfo != null ? myInfo.getAddress() : "");
            startActivity(intent);
        } else if (v.getId() == R.id.include_userinfo_profession) {
            showPicker(TYPE_INDUSTRY);
        } else if (v.getId() == R.id.include_userinfo_job) {
            Intent intent = new Intent(this, SettingUserNameActivity.class);
            intent.putExtra("type", ChangeUserInfoBean.WORK);
            intent.putExtra("content", myInfo != null ? myInfo.getWork() : "");
            startActivity(intent);
        }
    }

    /**
     * Copies one changed value into myInfo by type and then redraws every row. Types outside the
     * seven handled ones change nothing but still trigger the redraw. Sex content must be a
     * decimal integer string, because Integer.parseInt throws on anything else.
     */
    private void applyChange(String changeContent, String type) {

        if (myInfo == null) {
            return;
        }

        if (TextUtils.equals(type, ChangeUserInfoBean.NICKNAME)) {
            myInfo.setNickname(changeContent);
        } else if (TextUtils.equals(type, ChangeUserInfoBean.SIGN)) {
            myInfo.setSign(changeContent);
        } else if (TextUtils.equals(type, ChangeUserInfoBean.ADDRESS)) {
            myInfo.setAddress(changeContent);
        } else if (TextUtils.equals(type, ChangeUserInfoBean.WORK)) {
            myInfo.setWork(changeContent);
        } else if (TextUtils.equals(type, ChangeUserInfoBean.SEX)) {
            myInfo.setSex(Integer.parseInt(changeContent));
        } else if (TextUtils.equals(type, ChangeUserInfoBean.BIRTHDAY)) {
            myInfo.setBirthday(changeContent);
        } else if (TextUtils.equals(type, ChangeUserInfoBean.INDUSTRY)) {
            myInfo.setIndustry(changeContent);
        }
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {

        switch (event.code) {
            // Code 13 carries a String tag; only the avatar-photo tag from ConfigKeys triggers a
            // refresh.
            case 13://头像刷新
                String messageStr = (String) event.data;
                if (ConfigKeys.myUserInfoHeadPhotoEvent.equals(messageStr)) {
                    refreshUserInfo();
                }
                break;
            case 9://资料修改后更新显示
                // Code 9 carries a map with "changeContent" and "type" entries, which are passed
                // straight to applyChange. A null map is ignored.
                HashMap<String, String> hashMap = (HashMap<String, String>) event.data;
                if (hashMap != null) {
                    String changeContent = hashMap.get("changeContent");
                    String type = hashMap.get("type");
                    applyChange(changeContent, type);
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        // These two strings feed the sex wheel, and showPicker chooses one of them as the default
        // value.
        options.add("男");
        options.add("女");
    }

    @Override
    protected void initLocation() {
        // The isRegistered check keeps a second call from registering twice, which EventBus would
        // otherwise reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitleBar(getString(R.string.setting_user_info_title), true);
        // myInfo must be read before refreshUserInfo, because it supplies every text row.
        myInfo = (MyInfoBean) getIntent().getSerializableExtra("myInfo");

        applyConfigVisibility();
        refreshUserInfo();
        loadIndustries();
    }

    /**
     * 根据后台配置控制各资料项的显示与隐藏
     */
    private void applyConfigVisibility() {
        // Each config entry maps a value key to one row. Unknown keys and entries whose isSelected
        // is null leave the row as it is. isSelected == 1 shows the row and any other number
        // removes it with GONE.
        final UserInfoConfigVO userInfoConfigVO = DeployConfigCache.instance.getUserInfoConfig();
        if (userInfoConfigVO == null || userInfoConfigVO.getUerInfoConfigList() == null) {
            return;
        }
        for (UerInfoConfig uerInfoConfig : userInfoConfigVO.getUerInfoConfigList()) {

            View view = null;

            switch (uerInfoConfig.getValue()) {
                case "nickname":
                    view = findViewById(R.id.include_userinfo_nickname);
                    break;
                case "avatar":
                    view = findViewById(R.id.ll_user_info_photo);
                    break;
                case "sex":
                    view = findViewById(R.id.include_userinfo_sex);
                    break;
                case "birthday":
                    view = findViewById(R.id.include_userinfo_birthday);
                    break;
                case "work":
                    view = findViewById(R.id.include_userinfo_job);
                    break;
                case "industry":
                    view = findViewById(R.id.include_userinfo_profession);
                    break;
                case "address":
                    view = findViewById(R.id.include_userinfo_address);
                    break;
                case "sign":
                    view = findViewById(R.id.include_userinfo_signature);
                    break;
            }

            if (view != null && uerInfoConfig.isSelected() != null) {
                view.setVisibility(uerInfoConfig.isSelected() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onChangeUserInfoSuccess(ChangeUserInfoBean changeUserInfoBean, int updateIntegral, String describe) {
        // Only the first entry of fields is used. Only sex, birthday and industry produce content
        // here, and an empty result skips applyChange, so other field types are not applied by
        // this callback.
        if (changeUserInfoBean != null && changeUserInfoBean.getFields() != null && changeUserInfoBean.getFields().size() > 0) {
            String type = changeUserInfoBean.getFields().get(0);

            String content = "";
            if (TextUtils.equals(type, ChangeUserInfoBean.SEX)) {
                // Sex is turned back into its number text, which applyChange parses with
                // Integer.parseInt.
                content = String.valueOf(changeUserInfoBean.getSex());
            } else if (TextUtils.equals(type, ChangeUserInfoBean.BIRTHDAY)) {
                content = changeUserInfoBean.getBirthday();
            } else if (TextUtils.equals(type, ChangeUserInfoBean.INDUSTRY)) {
                content = changeUserInfoBean.getIndustry();
            }

            if (!TextUtils.isEmpty(content)) {
                applyChange(content, type);
            }
        }

    }

    /**
     * 选择数据
     */
    private void showPicker(int type) {

        // Inflates a popup with a title, cancel and confirm buttons, and an empty container. The
        // container gets exactly one wheel layout, chosen by type, and the confirm handler reads
        // from that layout.
        View popupView = View.inflate(this, R.layout.my_ppw_selection, null);

        TextView tv_cancel = popupView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = popupView.findViewById(R.id.tv_confirm);
        TextView tv_title = popupView.findViewById(R.id.tv_title);
        FrameLayout fl_container = popupView.findViewById(R.id.fl_container);

        tv_cancel.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextTertiary()));
        tv_confirm.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getLink()));
        tv_title.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));

        DateWheelLayout dateWheelLayout = null;
        OptionWheelLayout optionWheelLayout = null;
        LinkageWheelLayout linkageWheelLayout = null;

        if (type == TYPE_BIRTHDAY) {

            tv_title.setText("选择出生年月日");

            dateWheelLayout = new DateWheelLayout(this);

            dateWheelLayout.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextSecondary()));
            dateWheelLayout.setSelectedTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
            dateWheelLayout.setSelectedTextBold(true);

            dateWheelLayout.setTextSize(DensityUtils.spToPx(this, 15));
            dateWheelLayout.setSelectedTextSize(DensityUtils.spToPx(this, 18));

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to get the month number the wheel
            // expects.
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            // 可选范围为近100年，默认选中今天
            com.github.gzuliyujiang.wheelpicker.entity.DateEntity startDate = com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(currentYear - 100, 1, 1);
            com.github.gzuliyujiang.wheelpicker.entity.DateEntity endDate = com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(currentYear, currentMonth, currentDay);
            // The range runs from 1 January one hundred years before the current year up to today,
            // and today is also the initially selected value.
            dateWheelLayout.setRange(startDate, endDate, endDate);
            dateWheelLayout.setDateMode(0);
            dateWheelLayout.setDateFormatter(new com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter());

            fl_container.addView(dateWheelLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        } else if (type == TYPE_SEX) {
            tv_title.setText("选择性别");

            optionWheelLayout = new OptionWheelLayout(this);

            optionWheelLayout.setTextSize(DensityUtils.spToPx(this, 15));
            optionWheelLayout.setSelectedTextSize(DensityUtils.spToPx(this, 18));

            optionWheelLayout.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextSecondary()));
            optionWheelLayout.setSelectedTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
            optionWheelLayout.setSelectedTextBold(true);
            optionWheelLayout.setData(options);

            String defaultValue = "男";
            // The wheel defaults to "男" unless a non-null sex other than 1 is stored.
            if (myInfo != null && myInfo.getSex() != null && myInfo.getSex() != 1) {
                defaultValue = "女";
            }
            optionWheelLayout.setDefaultValue(defaultValue);

            fl_container.addView(optionWheelLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else if (type == TYPE_INDUSTRY) {
            tv_title.setText("选择行业");

            linkageWheelLayout = new LinkageWheelLayout(this);

            // The two-level industry wheel is built from whatever industryList holds when the
            // popup opens, including the case where the load has not returned yet.
            DictCascadeProvider dictCascadeProvider = new DictCascadeProvider(industryList);
            linkageWheelLayout.setData(dictCascadeProvider);

            linkageWheelLayout.setTextSize(DensityUtils.spToPx(this, 15));
            linkageWheelLayout.setSelectedTextSize(DensityUtils.spToPx(this, 18));

            linkageWheelLayout.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextSecondary()));
            linkageWheelLayout.setSelectedTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));
            linkageWheelLayout.setSelectedTextBold(true);

            fl_container.addView(linkageWheelLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        PopupHelper.showPopup(this, popupView, null);

        // Copies the wheel variables into effectively-final locals, because the anonymous listener
        // can only capture those. Only the copy matching type is non-null.
        DateWheelLayout finalDateWheelLayout = dateWheelLayout;
        OptionWheelLayout finalOptionWheelLayout = optionWheelLayout;
        LinkageWheelLayout finalLinkageWheelLayout = linkageWheelLayout;

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_confirm) {
                    if (type == TYPE_BIRTHDAY) {

                        // Month and day arrive as numbers and are formatted by updateBirthday
                        // before submission.
                        updateBirthday(finalDateWheelLayout.getSelectedYear(), finalDateWheelLayout.getSelectedMonth(), finalDateWheelLayout.getSelectedDay());

                    } else if (type == TYPE_SEX) {
                        // The current item is one of the two option strings, so the cast to String
                        // holds.
                        updateSex((String) finalOptionWheelLayout.getWheelView().getCurrentItem());

                    } else if (type == TYPE_INDUSTRY) {
                        updateIndustry((String) finalLinkageWheelLayout.getFirstWheelView().getCurrentItem(), (String) finalLinkageWheelLayout.getSecondWheelView().getCurrentItem());
                    }
                }

                // Both cancel and confirm close the popup; only confirm submits anything.
                PopupHelper.dismissPopup();
            }
        };

        tv_cancel.setOnClickListener(onClickListener);
        tv_confirm.setOnClickListener(onClickListener);
    }

    @Override
    protected void initData() {
        TextView tv_photo_name = findViewById(R.id.tv_photo_name);
        tv_photo_name.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getTextPrimary()));

        // The avatar row opens UserPhotoActivity, and its refresh comes back through the code 13
        // event.
        llUserInfoPhoto.setOnClickListener(this);

        setupInfoItem(R.id.include_userinfo_nickname, "昵称");
        setupInfoItem(R.id.include_userinfo_signature, "个性签名");
        setupInfoItem(R.id.include_userinfo_sex, "性别");
        setupInfoItem(R.id.include_userinfo_birthday, "生日");
        setupInfoItem(R.id.include_userinfo_address, "居住地");
        setupInfoItem(R.id.include_userinfo_profession, "所在行业");
        setupInfoItem(R.id.include_userinfo_job, "工作");

    }

    @Override
    public void showIndustries(List<ENUMBean> enumBeans) {
        // A null result is ignored, so any list loaded earlier is kept.
        if (enumBeans != null) {
            industryList = enumBeans;
        }
    }
}
