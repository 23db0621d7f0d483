/*
 * Binds each agreement item to one text view, showing its title wrapped in 《》 brackets and colored
 * with the theme's link color, which ColorUtils parses.
 */
package com.galdara.commonbase.function.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdara.commonbase.R;
import app.config.ThemeColors;
import com.galdara.commonbase.baselib.bean.AgreementBean;
import com.galdara.commonbase.baselib.utils.ColorUtils;

public class AgreementAdapter  extends BaseQuickAdapter<AgreementBean, BaseViewHolder> {

    public AgreementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AgreementBean item) {
        helper.setText(R.id.tv_text, item.getAgreementTitle());
        TextView  textView= helper.getView(R.id.tv_text );
        textView.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getLink()));
        // This replaces the plain title set a few lines above, so only the bracketed form is
        // shown.
        textView.setText("《"+item.getAgreementTitle()+"》");
    }
}
