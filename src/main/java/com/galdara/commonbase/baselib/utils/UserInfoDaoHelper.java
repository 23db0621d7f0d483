/*
 * Reads and updates the one stored user record through the greenDAO session kept by
 * CommonApplication. queryUserInfo loads every row and returns the first, or null when there is no
 * session, no DAO or no rows; updateUserInfo writes a changed record back.
 */
package com.galdara.commonbase.baselib.utils;

import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.greendao.UserInfoBeanDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class UserInfoDaoHelper {
    private static UserInfoBeanDao userInfoDao;

    public static UserInfoBean queryUserInfo() {
        if(CommonApplication.getDaoSession() != null){
            // The static field is reassigned on each query, so it always refers to the current
            // session's DAO.
            userInfoDao = CommonApplication.getDaoSession().getUserInfoBeanDao();
            if (userInfoDao != null) {
                // Loads every row just to take the first, so the table is expected to hold one
                // user.
                List<UserInfoBean> temp = userInfoDao.loadAll();
                if (temp.size() > 0) {
                    return temp.get(0);
                }
            }
        }
        return null;
    }

    public static void updateUserInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            AbstractDao abstractDao = CommonApplication.getDaoSession().getUserInfoBeanDao();
            if (abstractDao!=null){
                // update writes over the existing row with the same key rather than inserting one.
                abstractDao.update(userInfo);
            }
        }
    }
}
