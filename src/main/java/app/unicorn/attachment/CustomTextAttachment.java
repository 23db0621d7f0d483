/*
 * Custom chat message payload holding a text and an image URL, written to JSON under the
 * tag_string and tag_url keys.
 */
package app.unicorn.attachment;

import android.content.Context;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomTextAttachment implements MsgAttachment {

    public static final String TAG_STRING = "tag_string";
    public static final String TAG_URL = "tag_url";

    private String msgContent;
    private String imgUrl;

    @Override
    public String getContent(Context context) {
        return msgContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setImgUrl(String imgUrl){
        this.imgUrl = imgUrl;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * Builds the JSON afresh from the current fields on each call; with Android's JSONObject a
     * null value removes its key, so text "hi" with no image URL gives {"tag_string":"hi"}.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(TAG_STRING, getMsgContent());
            obj.put(TAG_URL, getImgUrl());
        } catch (JSONException e) {
        }
        return obj.toString();
    }

    /**
     * Returns false, so messages with this attachment are not counted toward unread.
     */
    @Override
    public boolean countToUnread() {
        return false;
    }
}
