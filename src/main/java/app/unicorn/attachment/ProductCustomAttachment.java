/*
 * Attachment whose product text is parsed lazily from the raw JSON kept by the SDK base class and
 * cached in a field.
 */
package app.unicorn.attachment;

import android.text.TextUtils;

import com.qiyukf.unicorn.api.msg.attachment.UnicornAttachmentBase;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductCustomAttachment extends UnicornAttachmentBase {

    private String customProductString;

    public ProductCustomAttachment(String attachJson) {
        super(attachJson);
    }

    /**
     * Parses only while the cached value is null or empty: for attach {"productCustomField":"abc"}
     * the first call stores and returns "abc", and later calls return the cache. If the key is
     * missing or attach is not JSON, the exception is printed and the current value is returned.
     */
    public String getCustomProductString() {

        if (TextUtils.isEmpty(customProductString)) {

            try {

                JSONObject jsonObject = new JSONObject(attach);

                customProductString = jsonObject.getString("productCustomField");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return customProductString;
        }

        return customProductString;
    }

    public void setCustomProductString(String customProductString) {

        this.customProductString = customProductString;

    }

}
