// Stand-in for Qiyu's IMMessage: one chat message, with its custom content.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

public interface IMMessage {
    MsgAttachment getAttachment();
}
