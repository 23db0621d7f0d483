package com.galdara.commonbase.baselib.utils;

import android.text.TextUtils;

import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.userBean.LoginBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.greendao.UserInfoBeanDao;

/**
 * Stores the user of a successful login in the greenDAO user table, which holds one row: the
 * previous user is replaced. UserInfoDaoHelper.queryUserInfo reads it back.
 */
public class UserInfoSaver {

    public static void saveLoginUser(LoginBean loginBean) {
        if (loginBean == null || CommonApplication.getDaoSession() == null) {
            return;
        }
        UserInfoBeanDao dao = CommonApplication.getDaoSession().getUserInfoBeanDao();
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.userId = loginBean.getUserId();
        userInfo.userName = loginBean.getUsername();
        userInfo.nickName = loginBean.getNickname();
        userInfo.account = loginBean.getPhone();
        userInfo.phone = loginBean.getPhone();
        userInfo.userIcon = loginBean.getAvatar();
        userInfo.token = loginBean.getToken();
        userInfo.realName = loginBean.getRealName();
        userInfo.realID = loginBean.getRealID();
        userInfo.isIdentify = loginBean.getIsIdentify();
        userInfo.verifyStatus = loginBean.getVerifyStatus();
        userInfo.aliId = loginBean.getAlipayUid();
        if (!TextUtils.isEmpty(loginBean.getUseCircle()) && TextUtils.isDigitsOnly(loginBean.getUseCircle())) {
            userInfo.useCircle = Integer.valueOf(loginBean.getUseCircle());
        }
        // Only the password login copies the detail; every login bean carries the user id.
        userInfo.appUserId = loginBean.getDetail() != null ? loginBean.getDetail().getApp_user_id() : loginBean.getUserId();
        dao.deleteAll();
        dao.insert(userInfo);
    }
}
