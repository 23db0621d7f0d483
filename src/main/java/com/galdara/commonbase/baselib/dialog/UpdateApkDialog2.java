/*
 * Shows an app-update prompt built from a CheckApkUpdateBean and reports download progress in the
 * same dialog. showUpdate stores the bean and then calls show, so onCreate reads the title,
 * message and cancel visibility when it builds the views. The dialog is also the DownloadListener.
 * onDownloadStart swaps the buttons for the progress area, and onProgress updates that area on the
 * UI thread. At 100, onProgress notifies the listener and dismisses, and onSuccess passes the file
 * path on. Update now only calls onUpdateNow and leaves the dialog open.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.bean.CheckApkUpdateBean;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import com.galdara.commonbase.R;
import app.config.ThemeColors;
import app.download.DownloadListener;

/**
 * 更新版本弹框
 *
 */

public class UpdateApkDialog2 extends Dialog implements View.OnClickListener, DownloadListener {

    /**
     * Used for inflation and also for runOnUiThread in onProgress.
     */
    private Activity activity;
    private UpdateApkListener listener;
    private TextView cancelView;
    private ShadowLayout updateNowView;
    private RelativeLayout progressLayout;
    private TextView progressText;
    private ProgressBar progressBar;
    /**
     * showUpdate sets this before show, and only initView reads it. Because onCreate runs once,
     * the bean given at the first show decides the content.
     */
    private CheckApkUpdateBean updateBean;

    public UpdateApkDialog2(@NonNull Activity activity, UpdateApkListener listener) {
        super(activity, R.style.base_dialog);
        this.activity = activity;
        this.listener = listener;
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.upadte_apk_dialog, null);
        setContentView(view);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView messageView = view.findViewById(R.id.tv_message);
        updateNowView = view.findViewById(R.id.tv_update_now);
        cancelView = view.findViewById(R.id.tv_cancel_update);
        progressLayout = view.findViewById(R.id.rl_down_progress);
        progressText = view.findViewById(R.id.tv_progress);
        TextView updateText = view.findViewById(R.id.tv_updating);
        progressBar = view.findViewById(R.id.pb_download);
        updateText.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));
        progressText.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));
        updateNowView.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));
        progressBar.setProgressTintList(ColorStateList.valueOf(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary())));
        updateNowView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        if (updateBean != null){
            // isForcedUpdate 0 shows the cancel button, and any other value hides it.
            cancelView.setVisibility(updateBean.getIsForcedUpdate() == 0 ? View.VISIBLE : View.GONE);
            // A null or empty title is shown as an empty string.
            titleView.setText(!TextUtils.isEmpty(updateBean.getTitle()) ? updateBean.getTitle() : "");
            messageView.setText(updateBean.getContent());
        }
    }

    @Override
    public void onDownloadStart() {
        // 开始下载
        updateNowView.setVisibility(View.GONE);
        // Hiding the cancel button too means that, once the download starts, the progress area is
        // the only remaining content besides the text.
        cancelView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onProgress(final int progress) {
        // 更新进度
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, progress 42 shows "42%".
                progressText.setText(progress + "%");
                // The animated setProgress overload exists from API 24 (N), and older versions use
                // the plain call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(progress, true);
                } else {
                    progressBar.setProgress(progress);
                }
                // Only a value of exactly 100 calls onDownloadFinished and then dismisses.
                if (progress == 100){
                    if (listener!= null){
                        listener.onDownloadFinished();
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onSuccess(String path) {
        // 下载成功
        if (listener != null){
            listener.onDownloadSuccess(path);
        }
    }

    @Override
    public void onError(String msg) {
        // 下载失败
        ToastTextUtils.showShortText("下载失败");
    }

    /**
     * 显示更新弹窗
     *
     * @param bean 版本更新信息bean
     */
    public void showUpdate(CheckApkUpdateBean bean) {
        // The bean must be stored before show, because the first show triggers onCreate, which
        // reads it.
        this.updateBean = bean;
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel_update){
            // Cancel notifies and then dismisses. Update now, in contrast, keeps the dialog open
            // so download progress can replace the buttons.
            if (listener != null){
                listener.onCancelUpdate();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_update_now){
            if (listener != null){
                listener.onUpdateNow();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Outside touches do not close the prompt.
        setCanceledOnTouchOutside(false);
        initView();
    }

    public interface UpdateApkListener{
        /**
         * 现在更新
         */
        void onUpdateNow();

        /**
         * 更新完成
         */
        void onDownloadFinished();

        /**
         * 更新下载完成
         * @param filePathUrl apk本地地址
         */
        void onDownloadSuccess(String filePathUrl);

        /**
         * 取消更新
         */
        void onCancelUpdate();
    }
}
