/*
 * Sends feedback to the server and reports the result back to the UI. onShareRequested merges
 * optional extra fields parsed from a JSON string with the text and image list, then posts them
 * with the given id through submitFeedback. On success it dismisses the dialog and calls
 * view.onShareFinished. On failure it dismisses the dialog and shows a short toast, and the view
 * gets no callback.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;

import app.element.contract.ShareContract;
import app.net.error.ApiException;
import net.jalvovia.CachedObserver;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import com.galdara.commonbase.baselib.base.BasePresenter;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter<ShareContract.ShareView> implements ShareContract.ShareRequestListener {
    public FeedbackPresenter(Context context, ShareContract.ShareView view) {
        super(context, view);
    }

    @Override
    public void onShareRequested(String id, String sharedMoreJson, String content, List<String> images, LoadingDialog dialog) {
        Map<String, Object> param = new HashMap<>();
        // Extra fields go in first, so the content and images put afterward overwrite any JSON
        // keys with those names. For example, JSON {"content":"a","tag":"x"} with content "b"
        // sends content "b" and tag "x". A null or empty string skips parsing.
        if(!TextUtils.isEmpty(sharedMoreJson)){
            Map<String, Object> jsonMap = JsonUtils.jsonToMap(sharedMoreJson);
            for (Map.Entry<String, Object> entry : jsonMap.entrySet()) {
                System.out.println(entry.getKey() + "     " + entry.getValue());
            }
            param.putAll(jsonMap);
        }

        param.put("content", content);
        param.put("images", images);
        RetrofitClient.getInstance().createService().submitFeedback(id, param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new CachedObserver<ResponseBean>(context, this) {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        // This method never shows the dialog, it only dismisses it, so the caller
                        // shows it before calling; a null dialog is skipped.
                        if (dialog != null) dialog.dismiss();
                        if (view != null) view.onShareFinished();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (dialog != null) dialog.dismiss();
                        // The toast carries a fixed failure message and is the only signal of
                        // failure here.
                        ToastTextUtils.showShortText("提交失败");
                    }
                });
    }
}
