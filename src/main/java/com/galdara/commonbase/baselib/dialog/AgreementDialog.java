/*
 * Shows a user-agreement dialog that the caller fills from an AgreementResultBean. It holds a
 * two-line title, an HTML body and a wrapping list of agreement entries, and tapping an entry
 * opens its URL through AppRouter. A single static instance is shared and is rebuilt only when a
 * different Context is passed. The views are created in onCreate, and the dialog blocks the back
 * key and outside touches. While started, it listens on EventBus for one ErrorCodes code that
 * dismisses it.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.bean.AgreementBean;
import com.galdara.commonbase.baselib.bean.AgreementResultBean;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.function.adapter.AgreementAdapter;

import com.galdara.commonbase.R;
import app.config.GlobalConfig;
import app.config.ThemeColors;
import app.holder.ErrorCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * One shared instance for all callers. It keeps the Context from the getInstance call that created it.
     */
    private static AgreementDialog instance;
    /**
     * Receives the agree or disagree choice. If it is null, both buttons only dismiss.
     */
    private AgreementListener listener;
    /**
     * Backs the adapter. It is cleared and refilled on each setAgreementData call, and the item
     * click handler reads it by position.
     */
    private List<AgreementBean> agreements = new ArrayList<>();
    private TextView titleView;
    private TextView contentView;
    private TextView noAgreeView;
    /**
     * getInstance compares this by reference to decide whether the shared instance can be reused.
     */
    private Context context;
    private AgreementAdapter adapter;

    private AgreementDialog(Context context){
        super(context, R.style.base_dialog);
        this.context = context;
    }

    /**
     * A new instance is created when none exists or the context differs from the stored one.
     */
    public static AgreementDialog getInstance(Context context){
        // This is a reference comparison. For example, getInstance(a) twice returns the same
        // dialog, then getInstance(b) builds a new one and drops the old one from the static
        // field.
        if (instance == null || instance.context != context){
            instance = new AgreementDialog(context);
        }
        return instance;
    }

    private void initView(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.user_agreement_dialog_layout,null);
        setContentView(contentView);
        // 改变按钮颜色
        ShadowLayout agreeBtn = contentView.findViewById(R.id.sl_agree);
        // The button background, title colour and agree-text colour come from runtime theme values
        // rather than fixed colour resources.
        agreeBtn.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getPrimary()));
        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getTextPrimary()));
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_agreement);
        // ROW direction with WRAP lets the entries flow like inline text, starting new lines from
        // the start edge when the width runs out.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);
        this.adapter = new AgreementAdapter(R.layout.adapter_agreement);
        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
            if (agreements != null){
                // position indexes the same list that was handed to the adapter, so the tapped
                // entry's own URL is opened.
                String url = agreements.get(position).getAgreementUrl();
                AppRouter.getInstance().openGoogleWeb(url);
            }
        });
        recyclerView.setAdapter(adapter);
        noAgreeView = contentView.findViewById(R.id.tv_no_agree);
        Button yesAgreeView = contentView.findViewById(R.id.btn_agree);
        yesAgreeView.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.Companion.getWhite()));
        this.contentView = contentView.findViewById(R.id.tv_agree_content);
        noAgreeView.setOnClickListener(this);
        yesAgreeView.setOnClickListener(this);
    }

    /**
     * Turns characters start (inclusive) to end (exclusive) of content into a link that opens a
     * fixed policy page through AppRouter, drawn in color_bg_blue. start and end must lie within
     * content, or setSpan throws.
     */
    private void setClickableLink(TextView textView, String content, int start, int end) {
        String link = "https://www.umeng.com/page/policy";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.getInstance().openGoogleWeb(link);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.color_bg_blue)); //点击颜色状态
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
        // The transparent highlight removes the tap background. LinkMovementMethod is what routes
        // touches to the ClickableSpan, and without it the span would not respond.
        textView.setHighlightColor(Color.TRANSPARENT); //设置点击后背景颜色为透明
        textView.setMovementMethod(LinkMovementMethod.getInstance()); //点击响应
    }

    public void setAgreementData(AgreementResultBean bean){
        // Each view is checked on its own because views exist only after onCreate. Called before
        // the first show, this method changes nothing, not even the agreements list.
        if (titleView != null){
            // Puts the app name on the first line and the bean title on the second.
            titleView.setText(String.format(Locale.getDefault(),"%s\n%s", GlobalConfig.Companion.getAppName(), bean.getTitle()));
        }
        if (contentView != null){
            // The body is parsed as HTML with no image getter and no custom tag handler.
            contentView.setText(Html.fromHtml(bean.getContent(),null,null));
        }
        if (adapter != null){
            agreements.clear();
            // A null list leaves agreements empty, so the adapter shows no entries.
            if (bean.getAgreementAndVersionList() != null){
                agreements.addAll(bean.getAgreementAndVersionList());
            }
            adapter.setList(agreements);
        }
    }

    public void setAgreementDataWithTitle(AgreementResultBean bean, String title){
        // Replaces the disagree button's text before filling the rest. Like the other views, this
        // one exists only after onCreate.
        if (noAgreeView != null){
            noAgreeView.setText(title);
        }
        setAgreementData(bean);
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Both buttons dismiss first and then notify the listener.
        if (view.getId() == R.id.tv_no_agree){
            dismiss();
            if (listener != null){
                listener.onDisagree();
            }
        } else if (view.getId() == R.id.btn_agree){
            dismiss();
            if (listener != null){
                listener.onAgree();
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
        // Outside touches are disabled and onKeyDown consumes the back key, so the user can close
        // the dialog only with its two buttons.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorCodes eventBean){
        // Only this one code dismisses the dialog, and every other ErrorCodes event is ignored.
        if (eventBean.code == 200031){
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down is swallowed. Repeated key-downs, with a repeat count above
        // 0, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //主动屏蔽了back键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the subscription alive only
        // while the dialog is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public interface AgreementListener{
        /**
         * 同意
         */
        void onAgree();

        /**
         * 不同意
         */
        void onDisagree();
    }
}
