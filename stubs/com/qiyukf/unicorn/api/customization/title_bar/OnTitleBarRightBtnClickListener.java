// Stand-in for Qiyu's OnTitleBarRightBtnClickListener: tap on the chat title bar's right button.
package com.qiyukf.unicorn.api.customization.title_bar;

import android.app.Activity;

public interface OnTitleBarRightBtnClickListener {
    void onClick(Activity activity);
}
