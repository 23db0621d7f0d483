/*
 * Shows the signed-in user's stored real-name verification record and keeps the local user record
 * in step with it. loadData reads the cached user from UserInfoDaoHelper and, only when one
 * exists, lazily creates a RealAuthPresenterImpl and registers it with the base activity. showAuth
 * writes the name, the uppercased ID number and a readable card-type label into the three text
 * views and back into that same UserInfoBean, then saves it. The other contract callbacks do
 * nothing here, and the one clickable link opens AccountChangeActivity.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.myBean.RealAuthenticationBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import e.j.a.m.contract.PrivacyPwdContract;
import app.account.presenter.RealAuthPresenterImpl;
import app.config.ThemeColors;

/**
 * @Description : 实名认证信息
 */
@Route(path = "/my/realAuthentication")
public class RealAuthenticationActivity extends BaseActivity implements PrivacyPwdContract.View2 {


    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_real_papers_type)
    TextView tvRealPapersType;
    @BindView(R.id.tv_real_papers_id)
    TextView tvRealPapersId;
    /**
     * Cached user loaded in loadData; showAuth writes into it, so it must be non-null by the time
     * a result arrives.
     */
    private UserInfoBean userInfo;
    private RealAuthPresenterImpl presenter;

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_real_authentication;
    }

    @Override
    public void onPrivacyPwdSet() {

    }

    @Override
    public void setAuthStatus(boolean isAuth) {

    }

    @Override
    public void onAuthResult(boolean success, int certifyCode, String info) {
    }

    @Override
    public void onAuthSubmitted(boolean success, int errCode, String msg) {

    }

    @Override
    public void showAuth(RealAuthenticationBean authResult) {
        tvRealName.setText(authResult.getName());
        // getIdNumber must be non-null or toUpperCase throws NullPointerException; the same
        // uppercased value is stored below, so display and storage agree.
        tvRealPapersId.setText(authResult.getIdNumber().toUpperCase());
        tvRealPapersType.setText(getCardTypeName(authResult.getIdType()));
        userInfo.setRealName(authResult.getName());
        userInfo.setRealID(authResult.getIdNumber().toUpperCase());
        userInfo.setRealType(getCardTypeName(authResult.getIdType()));
        // The raw id type code goes to cardType, while realType holds its label from
        // getCardTypeName.
        userInfo.setCardType(authResult.getIdType());
        UserInfoDaoHelper.updateUserInfo(userInfo);
    }

    /**
     * Maps the id type code to its Chinese name: "2" is passport, "3" the Hong Kong and Macau
     * permit, "4" the Taiwan permit; null, empty or any other code falls back to the resident ID
     * card label.
     */
    private String getCardTypeName(String identityKind) {
        if (TextUtils.isEmpty(identityKind)) {
            return "身份证";
        }
        String cardName = "身份证";
        if (identityKind.equals("3")) {
            cardName = "港澳居民来往内地通行证";
        } else if (identityKind.equals("4")) {
            cardName = "台湾居民来往大陆通行证";
        } else if (identityKind.equals("2")) {
            cardName = "护照";
        }
        return cardName;
    }

    // 只保留最后一个字符，其余用 * 代替
    private String maskText(String text) {
        String masked = "";
        // Example: "abc" gives "**c", and a one-character string is returned unchanged; an empty
        // string makes substring(-1) throw StringIndexOutOfBoundsException.
        for (int i = 0; i < text.length() - 1; i++) {
            masked = masked + "*";
        }
        return masked + text.substring(text.length() - 1);
    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.real_authentication_title), true);
        // The change link is found with findViewById rather than a bound field and is recoloured
        // with the theme primary colour.
        TextView changeReal = findViewById(R.id.tv_change_account_name);
        changeReal.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getPrimary()));
    }

    @OnClick({R.id.tv_change_account_name})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_change_account_name) {
            startActivity(new Intent(this, AccountChangeActivity.class));
        }
    }

    @Override
    protected void loadData() {
        userInfo = UserInfoDaoHelper.queryUserInfo();
        // Without a cached user nothing is requested and the views keep their layout defaults.
        if (userInfo != null) {
            loadAuthInfo();
        }
    }

    private void loadAuthInfo() {
        // The presenter is created and registered through addPresenter only once, so later
        // loadData calls reuse it.
        if (presenter == null) {
            presenter = new RealAuthPresenterImpl(this, this);
            addPresenter(presenter);
        }
        presenter.release();
    }
}
