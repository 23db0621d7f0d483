/*
 * Shows the outcome of an identity-card real-name check in one dialog whose content switches
 * between five screens. onCreate sets the layout, sizes the window and binds the views. After
 * that, each show method rewrites the title, info line, detail rows and button labels, and records
 * the screen in state. The class is abstract and implements View.OnClickListener without onClick,
 * so a subclass handles both buttons and reads getState to tell what a click means.
 */
package app.ui.idcard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.galdara.commonbase.R;

import java.util.Locale;

/**
 * 身份证实名认证结果对话框
 */
public abstract class IdCardResultDialog extends Dialog implements View.OnClickListener {
    /** 对话框状态: 等待用户确认身份信息是否与证件一致 */
    public static final int STATE_CONFIRM = 1;
    /** 对话框状态: 身份证信息与实名认证信息不一致 */
    public static final int STATE_MISMATCH = 2;
    /** 身份证状态: 提交的实名信息未通过 */
    public static final int STATE_REJECTED = 3;
    /** 身份证状态: 身份证被占用 */
    public static final int STATE_OCCUPIED = 4;
    /** 身份证状态: 实名信息正在申诉处理中 */
    public static final int STATE_PROCESSING = 5;

    /**
     * Kept for resolving colors in the show methods.
     */
    private Context context;

    private TextView titleView;
    private TextView infoView;
    
    private LinearLayout nameLayout;
    private TextView nameView;

    private LinearLayout idCardLayout;
    private TextView idCardView;

    private LinearLayout validityLayout;
    private TextView validityView;

    private TextView rightButton;
    private TextView leftButton;

    /**
     * Set by each show method to one of the STATE_ constants; it stays 0 until one of them is
     * called.
     */
    private int state;

    public IdCardResultDialog(@NonNull Context context) {
        this(context, R.style.BaseDialog);
    }

    public IdCardResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Both buttons report to this dialog's onClick, which a subclass supplies.
     */
    private void bindViews() {
        titleView = findViewById(R.id.tv_title);
        infoView = findViewById(R.id.tv_info);

        nameLayout = findViewById(R.id.ll_name);
        nameView = findViewById(R.id.tv_name);

        idCardLayout = findViewById(R.id.ll_idcard_number);
        idCardView = findViewById(R.id.tv_idcard_number);

        validityLayout = findViewById(R.id.ll_certificate_validity);
        validityView = findViewById(R.id.tv_certificate_validity);

        rightButton = findViewById(R.id.tv_right);
        leftButton = findViewById(R.id.tv_left);

        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before bindViews, which looks the views up in it.
        setContentView(R.layout.dialog_idcard_identity_result);

        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Width is 90% of the screen, capped at 900 pixels: a 1080-pixel screen gives 972,
            // trimmed to 900; a 720-pixel screen gives 648.
            attrs.width = (int)(width * .9);
            attrs.width = attrs.width > 900 ? 900 : attrs.width;
        }

        // Views exist only from here on, so a show method called before the dialog is created
        // finds null fields.
        bindViews();
    }

    /**
     * 获取对话框当前状态
     * @return 对话框状态
     */
    public int getState() {
        return state;
    }

    /**
     * Each show method sets the visibility of the info line and all three detail rows itself, so
     * the previous screen leaves nothing behind, whatever order the methods are called in. None of
     * them changes the right button's visibility.
     */
    public void showProcessing() {
        state = STATE_PROCESSING;
        titleView.setText("该实名信息正在申诉处理中");
        infoView.setVisibility(View.VISIBLE);
        infoView.setTextColor(ContextCompat.getColor(context, R.color.color_text_black6));
        nameLayout.setVisibility(View.GONE);
        idCardLayout.setVisibility(View.GONE);
        validityLayout.setVisibility(View.GONE);
        infoView.setText("请联系客服处理");
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText("取消");
        rightButton.setText("联系客服");
        leftButton.setTextColor(ContextCompat.getColor(context, R.color.color_text_black9));
    }

    /**
     * The only screen that shows the detail rows; the info line is hidden, and the left button,
     * labelled as a mismatch, is colored red.
     */
    public void showConfirm(String name, String number, String certificateValidity) {
        state = STATE_CONFIRM;
        titleView.setText("请确认身份信息是否与证件一致？");
        infoView.setVisibility(View.GONE);
        nameLayout.setVisibility(View.VISIBLE);
        nameView.setText(name);
        idCardLayout.setVisibility(View.VISIBLE);
        idCardView.setText(number);
        validityLayout.setVisibility(View.VISIBLE);
        validityView.setText(certificateValidity);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText("不一致");
        rightButton.setText("一致");
        leftButton.setTextColor(ContextCompat.getColor(context, R.color.color_text_red));
    }

    /**
     * 显示提交的身份验证信息未通过对话框
     */
    public void showRejected(String time, String reason) {
        state = STATE_REJECTED;
        titleView.setText("您提交的实名信息未通过");
        infoView.setVisibility(View.VISIBLE);
        // Unlike the other screens, the info line here is blue, so the rejection time and reason
        // stand out.
        infoView.setTextColor(ContextCompat.getColor(context, R.color.blue));
        nameLayout.setVisibility(View.GONE);
        idCardLayout.setVisibility(View.GONE);
        validityLayout.setVisibility(View.GONE);
        // Time and reason are joined by two spaces, so "A" and "B" give "A  B"; a null argument
        // prints as "null".
        infoView.setText(String.format(Locale.getDefault(), "%s  %s", time, reason));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText("取消");
        rightButton.setText("申诉认证");
        leftButton.setTextColor(ContextCompat.getColor(context, R.color.color_text_black9));
    }

    /**
     * 显示身份证已被占用提示
     */
    public void showOccupied() {
        // showOccupied and showMismatch show the same info text and buttons and differ only in
        // title and state, so a subclass must use getState to tell them apart.
        state = STATE_OCCUPIED;
        titleView.setText("当前身份证照片信息已被占用");
        infoView.setVisibility(View.VISIBLE);
        infoView.setTextColor(ContextCompat.getColor(context, R.color.color_text_black6));
        nameLayout.setVisibility(View.GONE);
        idCardLayout.setVisibility(View.GONE);
        validityLayout.setVisibility(View.GONE);
        infoView.setText("请确认该身份证是您本人后发起解绑操作");
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText("取消");
        rightButton.setText("申请解绑");
        leftButton.setTextColor(ContextCompat.getColor(context, R.color.color_text_black9));
    }

    /**
     * 显示身份证信息和实名信息不一致
     */
    public void showMismatch() {
        // Shares its buttons with showOccupied, so a click here also leads to the unbind request
        // unless the subclass checks state.
        state = STATE_MISMATCH;
        titleView.setText("身份证信息与实名认证信息不一致");
        infoView.setVisibility(View.VISIBLE);
        infoView.setTextColor(ContextCompat.getColor(context, R.color.color_text_black6));
        nameLayout.setVisibility(View.GONE);
        idCardLayout.setVisibility(View.GONE);
        validityLayout.setVisibility(View.GONE);
        infoView.setText("请确认该身份证是您本人后发起解绑操作");
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setText("取消");
        rightButton.setText("申请解绑");
        leftButton.setTextColor(ContextCompat.getColor(context, R.color.color_text_black9));
    }
}
