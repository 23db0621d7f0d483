/*
 * Fetches the user's security detail to report identity verification status, and marks a notice as
 * read, passing each result to the view on the main thread. The status request identifies the
 * device by its Android id and a fixed platform flag. The view receives the status as a string, or
 * null when the response has no data or the request fails. The read request reports a boolean
 * together with a code.
 */
package app.user.presenter;

import android.content.Context;

import app.contract.NoticeContract;
import app.net.error.ApiException;
import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import java.util.HashMap;

/**
 * Presenter for syncing identity verification state to the user.
 */
public class IdentityPresenter extends BasePresenter<NoticeContract.NoticeView>
        implements NoticeContract.NoticePresenter {

    public IdentityPresenter(Context context, NoticeContract.NoticeView view) {
        super(context, view);
    }

    @Override
    public void loadNotice() {

        HashMap<String, Object> hashMap = new HashMap<>(2);
        // The Android id is read through the application instance rather than the presenter's
        // context.
        hashMap.put("deviceId", SystemUtils.getAndroidId(CommonApplication.getInstance()));
        hashMap.put("platformFlag", "1");
        RetrofitClient.getInstance()
                .createService()
                .getSecurityDetail(hashMap)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean<SecurityDetailBean>>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean<SecurityDetailBean> bean) {
                        SecurityDetailBean identityDetail = bean.data;
                        if (view != null) {
                            // Starts as null so that a response without data still reaches the
                            // view, as null; otherwise the numeric status is turned into text with
                            // String.valueOf.
                            String identityStatus = null;
                            if (identityDetail != null) {
                                identityStatus = String.valueOf(identityDetail.getIdentityStatus());
                            }
                            view.showNotice(identityStatus);
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (view != null) {
                            view.showNotice(null);
                        }
                    }
                });
    }

    @Override
    public void readNotice() {
        RetrofitClient.getInstance()
                .createService()
                .readNotice()
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (view == null) {
                            return;
                        }
                        // Only a response code of exactly 200 counts as read. Any other code in a
                        // successful response is reported as false with that code, e.g. 500 gives
                        // (false, 500).
                        if (bean.code == 200) {
                            view.showNoticeState(true, bean.code);

                        } else {
                            view.showNoticeState(false, bean.code);
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        if (view != null) {
                            // On a transport or API error the exception's code is passed in place
                            // of a response code, again with false.
                            view.showNoticeState(false, error.code);
                        }
                    }
                });
    }

}
