/*
 * Shows a bottom-anchored consent dialog for the service described by ServiceInfoBean: its icon,
 * its name, an optional description and one row per line of the service content. Once the rows are
 * laid out, the window height is set to their measured height plus 184dp for the rest of the
 * layout. Cancel and Allow both notify the optional listener and then dismiss, and Allow also
 * passes the service id.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.utils.DensityUtils;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

public class AuthorizationDialog extends Dialog {
    /**
     * Created once in the constructor and reused for the main layout and for every content row.
     */
    private LayoutInflater inflater;
    private Context context;
    private ServiceInfoBean serviceInfo;
    private String description;
    /**
     * Fallback icon resource. The value 0, which the two-argument constructor leaves in place,
     * means none.
     */
    private int iconRes;
    private AuthorizationListener listener;

    /**
     * This form leaves description null and iconRes 0, so neither a description nor a fallback
     * icon is ever applied.
     */
    public AuthorizationDialog(Context context, ServiceInfoBean serviceInfo){
        super(context, R.style.base_dialog);
        this.context = context;
        this.serviceInfo = serviceInfo;
        inflater = LayoutInflater.from(context);
    }
    public AuthorizationDialog(Context context, ServiceInfoBean serviceInfo, int iconRes, String description){
        super(context, R.style.base_dialog);
        this.context = context;
        this.serviceInfo = serviceInfo;
        this.description = description;
        this.iconRes = iconRes;
        inflater = LayoutInflater.from(context);
    }

    private void initView(){
        View contentView = inflater.inflate(R.layout.user_authorization_dialog_layout,null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A full width together with bottom gravity places the dialog along the screen bottom edge
        // to edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        ImageView platformIconView = contentView.findViewById(R.id.iv_platform_icon);
        TextView platformNameView = contentView.findViewById(R.id.tv_platform_name);
        TextView descView = contentView.findViewById(R.id.tv_desc);
        TextView cancelView = contentView.findViewById(R.id.bt_cancel);
        TextView allowView = contentView.findViewById(R.id.bt_allow);
        LinearLayout authLayout = contentView.findViewById(R.id.ll_authorization_info);
        if (serviceInfo != null){
            // A non-null id selects the remote icon URL. The local iconRes is used only when the
            // id is null, and only if it is non-zero.
            if (serviceInfo.getId() != null){
                GlideImageLoader.loadPlain(context,serviceInfo.getIconUrl(),platformIconView, 0, 0, 0);
            } else if (iconRes != 0){
                platformIconView.setImageResource(iconRes);
            }
            if (!TextUtils.isEmpty(serviceInfo.getServiceName())){
                platformNameView.setText(serviceInfo.getServiceName());
            }
            if (!TextUtils.isEmpty(description)){
                descView.setText(description);
            }
            if (!TextUtils.isEmpty(serviceInfo.getServiceContent())){
                String contentStr = serviceInfo.getServiceContent();
                // The regex splits on newline characters, so content "Name", newline, "Phone"
                // yields two rows. A trailing newline adds no empty row because split drops
                // trailing empty strings.
                String[] contents = contentStr.split("\\n");
                for (String name: contents){
                    // Inflating with a null parent means the row root's layout_ attributes from
                    // XML are ignored when it is added.
                    View itemView = inflater.inflate(R.layout.adapter_item_auth_info,null);
                    TextView itemNameView = itemView.findViewById(R.id.tv_authorization_info);
                    itemNameView.setText(name);
                    authLayout.addView(itemView);
                }
            }
            // The measured height is known only after layout. The listener therefore removes
            // itself on its first call before resizing, or it would fire again on every later
            // layout pass, including the one the resize causes.
            authLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    authLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // For example, if the 184dp conversion yields 552px and the rows measure
                    // 300px, the window becomes 852px tall.
                    setWindowHeight(authLayout.getMeasuredHeight()+ DensityUtils.dpToPx(context.getApplicationContext(),184.0F));
                }
            });
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
        allowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allow is forwarded only when serviceInfo exists. The id passed on may still be
                // null, as the icon branch above allows.
                if (listener != null && serviceInfo != null){
                    listener.onAllow(serviceInfo.getId());
                }
                dismiss();
            }
        });
    }

    private void setWindowHeight(int height){
        // Reads the current attributes and writes them back, so the width and gravity set in
        // initView are kept.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = height;
        getWindow().setAttributes(lp);
    }

    public void setListener(AuthorizationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All view setup, window sizing included, happens here. serviceInfo, description and
        // iconRes can be supplied only through the constructors, because there are no setters for
        // them.
        initView();
    }

    public interface AuthorizationListener{
        void onCancel();
        void onAllow(Integer platformId);
    }
}
