/*
 * Shows a full-width dialog with one advertisement image and a close button, built from the
 * AdBigBean given to the constructor. onCreate widens the window before initView inflates the
 * layout, and the image is loaded only when the bean has a non-empty URL. Both buttons close the
 * dialog through dismiss. dismiss calls the optional listener's onClose and then posts a sticky
 * ErrorCodes event on the default EventBus, so subscribers that register later still receive it.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galdara.commonbase.baselib.bean.homeBean.AdBigBean;

import com.galdara.commonbase.R;
import app.holder.ErrorCodes;
import app.image.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;

public class AdvertisingDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private AdBigBean adBean;
    private AdvertisingListener listener;

    public AdvertisingDialog(Context context,AdBigBean bigBean){
        super(context, R.style.base_dialog);
        this.context = context;
        this.adBean = bigBean;
    }

    private void initView(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.adversing_dialog_layout,null);
        setContentView(contentView);
        ImageView adView = contentView.findViewById(R.id.iv_adversing);
        ImageView closeView = contentView.findViewById(R.id.iv_close);
        adView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // With a null or empty URL the loader is skipped, and the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(adBean.getImgUrl())){
            GlideImageLoader.loadPlain(context.getApplicationContext(),adBean.getImgUrl(),adView, 0, 0, 0);
        }
    }

    public void setListener(AdvertisingListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is optional, and onClose fires after the window is dismissed whichever
        // button was tapped.
        if (listener != null){
            listener.onClose();
        }
        // A sticky post stays on the bus after delivery, so it also reaches subscribers that
        // register after this dismiss.
        EventBus.getDefault().postSticky(new ErrorCodes(100064));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_adversing){
            // dismiss runs first, so the listener gets onClose before onAdClick. The click is
            // forwarded only when an image URL was present.
            dismiss();
            if (listener != null && !TextUtils.isEmpty(adBean.getImgUrl())){
                listener.onAdClick(adBean.getRedirectConfigId());
            }
        } else if (view.getId() == R.id.iv_close){
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        // Clearing the decor padding and setting a MATCH_PARENT width makes the window span the
        // screen before the content is inflated.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        initView();
    }

    public interface AdvertisingListener{
        /**
         * 广告点击
         * @param adId 广告ID
         */
        void onAdClick(int adId);

        /**
         * 关闭
         */
        void onClose();
    }
}
