// Stand-in for Qiyu's MsgAttachment: the content of a custom chat message.
package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;

public interface MsgAttachment {
    /** Summary text of the message, e.g. for the session list. */
    String getContent(Context context);

    String toJson(boolean send);

    boolean countToUnread();
}
