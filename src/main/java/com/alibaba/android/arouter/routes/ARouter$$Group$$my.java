/*
 * Registers all nine routes of the my group in the caller's map, each as an activity route. The
 * destinations are the phone-change screens, AccountSecurityActivity, DownloadFileListActivity and
 * four screens from the realauthentication package. Every entry uses group my, no parameter-type
 * map, priority -1 and extra Integer.MIN_VALUE, and the RouteMeta path is always the key
 * lowercased. loadInto adds entries without clearing the map, and a key that is already there is
 * replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.AccountSecurityActivity;
import com.galdara.commonbase.my.activity.changephone.BindingNewPhoneActivity;
import com.galdara.commonbase.my.activity.changephone.BindingSucceedActivity;
import com.galdara.commonbase.my.activity.changephone.PhoneNumberActivity;
import com.galdara.commonbase.my.activity.downloadfilelist.DownloadFileListActivity;
import com.galdara.commonbase.my.activity.realauthentication.FingerprintIdentityDetailsActivity;
import com.galdara.commonbase.my.activity.realauthentication.ManuallyRealActivity;
import com.galdara.commonbase.my.activity.realauthentication.RealAuthenticationActivity;
import com.galdara.commonbase.my.activity.realauthentication.SecuritySettingActivity;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys such as /my/BindingNewPhone start the segment with a capital letter, while the stored
    // path is /my/bindingnewphone.
    atlas.put("/my/BindingNewPhone", RouteMeta.build(RouteType.ACTIVITY, BindingNewPhoneActivity.class, "/my/bindingnewphone", "my", null, -1, -2147483648));
    atlas.put("/my/BindingSucceed", RouteMeta.build(RouteType.ACTIVITY, BindingSucceedActivity.class, "/my/bindingsucceed", "my", null, -1, -2147483648));
    atlas.put("/my/accountSecurity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/my/accountsecurity", "my", null, -1, -2147483648));
    atlas.put("/my/downloadFileList", RouteMeta.build(RouteType.ACTIVITY, DownloadFileListActivity.class, "/my/downloadfilelist", "my", null, -1, -2147483648));
    // The entries are put in character order of their keys, with capitalised keys first. Because
    // every key is distinct, the order has no effect on a later map lookup.
    atlas.put("/my/fingerprintIdentityDetails", RouteMeta.build(RouteType.ACTIVITY, FingerprintIdentityDetailsActivity.class, "/my/fingerprintidentitydetails", "my", null, -1, -2147483648));
    atlas.put("/my/manuallyReal", RouteMeta.build(RouteType.ACTIVITY, ManuallyRealActivity.class, "/my/manuallyreal", "my", null, -1, -2147483648));
    atlas.put("/my/phoneNumber", RouteMeta.build(RouteType.ACTIVITY, PhoneNumberActivity.class, "/my/phonenumber", "my", null, -1, -2147483648));
    atlas.put("/my/realAuthentication", RouteMeta.build(RouteType.ACTIVITY, RealAuthenticationActivity.class, "/my/realauthentication", "my", null, -1, -2147483648));
    atlas.put("/my/securitySetting", RouteMeta.build(RouteType.ACTIVITY, SecuritySettingActivity.class, "/my/securitysetting", "my", null, -1, -2147483648));
  }
}
