// Stand-in for Qiyu's UnicornAttachmentBase: a custom chat message kept as its attach JSON.
package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;

public class UnicornAttachmentBase implements MsgAttachment {
    protected String attach;

    public UnicornAttachmentBase(String attach) {
        this.attach = attach;
    }

    @Override
    public String getContent(Context context) {
        return attach;
    }

    @Override
    public String toJson(boolean send) {
        return attach;
    }

    @Override
    public boolean countToUnread() {
        return true;
    }
}
