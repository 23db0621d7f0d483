// Stand-in for Qiyu's OnBotEventListener: events of the chat bot (a link tapped).
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnBotEventListener {
    boolean onUrlClick(Context context, String url);
}
