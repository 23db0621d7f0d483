/*
 * Shows a bottom action dialog with one titled option and a cancel option. The private constructor
 * inflates and wires the layout at once, so the views exist before show. onCreate only moves the
 * window to the bottom and widens it to the display width. Either option dismisses the dialog
 * first and then calls the matching listener method.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.galdara.commonbase.R;

public class BottomDialog extends Dialog implements View.OnClickListener {
    private TextView mapText;
    private TextView cancelView;
    /**
     * Package-private and optional. When it is null, both options only dismiss.
     */
    BottomDialogListener listener;

    public BottomDialog(@NonNull Context context,String title) {
        // The public constructor fixes the bottom_dialog style and uses title as the text of the
        // option view.
        this(context, R.style.bottom_dialog,title);
    }

    public void setListener(BottomDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_map){
            dismiss();
            if (listener != null){
                listener.onMapClick();
            }
        } else if (v.getId() == R.id.tv_cancel){
            dismiss();
            if (listener != null){
                listener.onCancelClick();
            }
        }
    }

    public interface BottomDialogListener{
        /**
         * 地图点击
         */
        void onMapClick();

        /**
         * 取消点击
         */
        void onCancelClick();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置窗口显示在底部
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        WindowManager wm = getWindow().getWindowManager();
        // The width is the default display's width in pixels rather than MATCH_PARENT.
        layoutParams.width = wm.getDefaultDisplay().getWidth();
        getWindow().setAttributes(layoutParams);
    }

    private BottomDialog(@NonNull Context context, @StyleRes int themeResId,String title) {
        super(context, themeResId);
        // getLayoutInflater already works here because super has created the dialog's window. The
        // content is set here rather than in onCreate.
        View layout = getLayoutInflater().inflate(R.layout.dialog_bottom_layout, null);
        mapText = layout.findViewById(R.id.tv_map);
        mapText.setText(title);
        cancelView = layout.findViewById(R.id.tv_cancel);
        mapText.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        setContentView(layout);
    }
}
