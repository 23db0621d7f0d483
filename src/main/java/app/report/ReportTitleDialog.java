/*
 * Shows a full-width dialog of selectable title tags and returns the chosen title through a
 * listener. The layout is built in onCreate. Picking a tag records its position in the adapter and
 * enables the next button; pressing next hands the adapter's selected item to the SelectListener,
 * if one is set, and then dismisses. resetSelection puts the tags and button back in their
 * unselected look so the dialog can be shown again.
 */
package app.report;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdara.commonbase.element.adapter.TitleTagAdapter;

import com.galdara.commonbase.R;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReportTitleDialog extends Dialog {
    /**
     * The constructor's list replaces this initial empty one, and that same list object is handed
     * to adapter.setList.
     */
    private List<String> titles = new ArrayList<>();
    private Context context;
    private  TitleTagAdapter adapter;
    private Button btnNext;

    public ReportTitleDialog(Context context, List<String> titles) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.titles = titles;
    }

    private void initView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.report_title_dialog_layout, null);
        setContentView(view);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so with the decor padding set to zero the
        // dialog spans the full window width.
        lp.width = -1;
        window.setAttributes(lp);

        RecyclerView rvTitles = view.findViewById(R.id.rv_title);
        btnNext = view.findViewById(R.id.btn_next);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.context);
        layoutManager.setFlexDirection(0);  //设置主轴排列方式
        layoutManager.setFlexWrap(1);   //设置这些item排布在一行？还是多行
        layoutManager.setJustifyContent(2); //设置内容居中对齐
        rvTitles.setLayoutManager(layoutManager);

        adapter = new TitleTagAdapter(R.layout.report_title_content_layout);
        adapter.addChildClickViewIds(R.id.tv_title);
        rvTitles.setAdapter(adapter);
        adapter.setList(titles);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ba, View view, int p) {
                // Every tap selects, and nothing here deselects, so once enabled the button stays
                // enabled until resetSelection runs.
                adapter.setSelectedPosition(p);
                btnNext.setBackgroundResource(R.drawable.blue_shape_btn_bg);
                btnNext.setEnabled(true);
            }
        });

       btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the dialog still closes and the selection is dropped.
                if (listener != null && adapter != null){
                    listener.onSelected(adapter.getSelectedItem());
                }
                dismiss();
            }
        });
    }

    public void resetSelection(){
        if (adapter != null){
            adapter.setSelectedPosition(-1);
        }
        // btnNext is assigned only in initView, which onCreate runs, so this needs the dialog to
        // have been created first.
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(R.drawable.user_shape_login_btn_unclick_bg);
    }

    public interface SelectListener{
        void onSelected(String title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The listener is read only when next is pressed, so setting it after the dialog is shown
     * still takes effect.
     */
    private SelectListener listener;
    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }
}
