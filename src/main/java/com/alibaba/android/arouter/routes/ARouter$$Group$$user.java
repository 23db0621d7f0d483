/*
 * Registers all nine routes of the user group in the caller's map. Each is an activity route with
 * group user, no parameter-type map, priority -1 and extra Integer.MIN_VALUE. All destination
 * classes but one come from the user activity package. RealNameActivity is imported from the
 * realauthentication package under my instead. loadInto only adds entries, and a key that is
 * already present has its RouteMeta replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galdara.commonbase.my.activity.realauthentication.RealNameActivity;
import com.galdara.commonbase.user.activity.AppealIdentityActivity;
import com.galdara.commonbase.user.activity.CertificationResultActivity;
import com.galdara.commonbase.user.activity.FaceCollectGuideActivity;
import com.galdara.commonbase.user.activity.IDCardCertificationActivity;
import com.galdara.commonbase.user.activity.IdentityAuthenticationActivity;
import com.galdara.commonbase.user.activity.SmsCodeActivity;
import com.galdara.commonbase.user.activity.UnbindApplyActivity;
import com.galdara.commonbase.user.activity.WXLoginActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta path is the key lowercased, so /user/IDCardIdentity is stored as
    // /user/idcardidentity while the map key keeps its capitals.
    atlas.put("/user/IDCardIdentity", RouteMeta.build(RouteType.ACTIVITY, IDCardCertificationActivity.class, "/user/idcardidentity", "user", null, -1, -2147483648));
    atlas.put("/user/WxLogin", RouteMeta.build(RouteType.ACTIVITY, WXLoginActivity.class, "/user/wxlogin", "user", null, -1, -2147483648));
    atlas.put("/user/appealIdentity", RouteMeta.build(RouteType.ACTIVITY, AppealIdentityActivity.class, "/user/appealidentity", "user", null, -1, -2147483648));
    atlas.put("/user/certificationResult", RouteMeta.build(RouteType.ACTIVITY, CertificationResultActivity.class, "/user/certificationresult", "user", null, -1, -2147483648));
    atlas.put("/user/faceCollectGuide", RouteMeta.build(RouteType.ACTIVITY, FaceCollectGuideActivity.class, "/user/facecollectguide", "user", null, -1, -2147483648));
    atlas.put("/user/identityAuthentication", RouteMeta.build(RouteType.ACTIVITY, IdentityAuthenticationActivity.class, "/user/identityauthentication", "user", null, -1, -2147483648));
    // A lookup must use /user/realNameActivity exactly as written, because the lowercase form is a
    // different map key and would find nothing.
    atlas.put("/user/realNameActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameActivity.class, "/user/realnameactivity", "user", null, -1, -2147483648));
    atlas.put("/user/smsCode", RouteMeta.build(RouteType.ACTIVITY, SmsCodeActivity.class, "/user/smscode", "user", null, -1, -2147483648));
    atlas.put("/user/unbindApply", RouteMeta.build(RouteType.ACTIVITY, UnbindApplyActivity.class, "/user/unbindapply", "user", null, -1, -2147483648));
  }
}
